/*
 * Renders the signup modal bottom sheet once the surrounding AnimatedVisibility shows it, caps its
 * height and ties dismissal back to the shared showSignup flag. The sheet body comes from
 * CreateAccountSheetContent, which gets the same view models, snackbar state, scope and flag.
 * Swiping the sheet away and closing it from inside the page both end by setting showSignup to
 * false.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content shown inside the animated visibility for the Animated Bottom Sheet.
 */
internal class AnimatedSheetContent(
    private val bottomSheetState: SheetState,
    private val windowInsets: WindowInsets,
    private val showSignup: MutableState<Boolean>,
    private val viewModel: UserAccountViewModel,
    private val snackbarState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val userProfileViewModel: UserProfileViewModel,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val configuration = LocalConfiguration.current
        // Caps the sheet at three quarters of the screen height in dp; an 800 dp tall screen gives
        // a 600 dp maximum.
        val modalHeight = configuration.screenHeightDp.dp * 3f / 4f
        // remember keeps one dismiss callback across recompositions; it only clears showSignup,
        // which hides the enclosing AnimatedVisibility.
        val onDismiss = remember { HideSignupSheet(showSignup) }
        val sheetContent = CreateAccountSheetContent(
            viewModel,
            snackbarState,
            scope,
            userProfileViewModel,
            showSignup
        )

        ModalBottomSheet(
            modifier = Modifier.heightIn(max = modalHeight),
            sheetState = bottomSheetState,
            onDismissRequest = onDismiss,
            windowInsets = windowInsets,
            content = { with(sheetContent) { Content() } },
        )
    }
}
