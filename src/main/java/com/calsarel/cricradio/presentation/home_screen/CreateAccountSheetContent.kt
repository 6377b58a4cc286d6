/*
 * Lays out the body of the signup sheet: the CreateAccountPage with a SnackbarHost stacked over
 * its lower edge in one Box. Messages the page sends go through SnackbarMessageHandler, which
 * launches a snackbar on the given scope into the same snackbarState that this host displays. The
 * page's close action hides the sheet and refreshes the user profile.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.authentication.CreateAccountPage
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the account creation bottom sheet
 * containing the CreateAccountPage and a SnackbarHost.
 */
internal class CreateAccountSheetContent(
    private val viewModel: UserAccountViewModel,
    private val snackbarState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val userProfileViewModel: UserProfileViewModel,
    private val showSignup: MutableState<Boolean>,
) {

    @Composable
    fun ColumnScope.Content() {
        // Box stacks its children, so the SnackbarHost drawn after the page sits on top of it
        // rather than below it.
        Box(contentAlignment = Alignment.TopStart) {
            CreateAccountPage(
                viewModel = viewModel,
                snackbarEvents = SnackbarMessageHandler(scope, snackbarState),
                close = SignupDismissAndRefresh(userProfileViewModel, showSignup),
            )

            val spacing = MaterialTheme.spacing

            // Aligned to the bottom centre and inset by the theme's medium and large spacing, so
            // snackbars float over the page's lower part inside the sheet.
            SnackbarHost(
                hostState = snackbarState,
                modifier = Modifier
                    .padding(
                        horizontal = spacing.medium,
                        vertical = spacing.large,
                    )
                    .align(Alignment.BottomCenter),
                snackbar = { snackbarData ->
                    Snackbar(snackbarData = snackbarData)
                },
            )
        }
    }
}
