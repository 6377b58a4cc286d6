/*
 * Gates the signup sheet on the showSignup flag. While the flag is true, AnimatedVisibility
 * composes an AnimatedSheetContent built from this class's constructor arguments and calls its
 * Content inside the visibility scope.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content with AnimatedVisibility
 * and animated enter/exit transitions.
 */
internal class BottomSheetContent(
    private val showSignup: MutableState<Boolean>,
    private val bottomSheetState: SheetState,
    private val windowInsets: WindowInsets,
    private val viewModel: UserAccountViewModel,
    private val snackbarState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val userProfileViewModel: UserProfileViewModel,
) {

    @Composable
    fun ColumnScope.Content() {
        // Setting showSignup to false, from the sheet's dismiss request or the page's close
        // callback, runs the exit transition and then removes the sheet from composition; setting
        // it true brings the sheet back with the enter transition.
        AnimatedVisibility(
            visible = showSignup.value,
            content = {
                val animatedSheet = AnimatedSheetContent(
                    bottomSheetState,
                    windowInsets,
                    showSignup,
                    viewModel,
                    snackbarState,
                    scope,
                    userProfileViewModel
                )

                with(animatedSheet) {
                    // Content is an extension on AnimatedVisibilityScope, so it can only be called
                    // with the scope that this content lambda receives.
                    Content()
                }
            }
        )
    }
}
