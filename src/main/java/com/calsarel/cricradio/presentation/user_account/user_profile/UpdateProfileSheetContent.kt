/*
 * Renders the edit-profile bottom sheet in a column scope from stored profile fields, showing "-"
 * for any null one.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class UpdateProfileSheetContent(
    private val userName: String?,
    private val dateOfBirth: String?,
    private val userEmail: String?,
    private val viewModel: UserProfileViewModel,
    private val onDismissBS: () -> Unit
) {

    @Composable
    fun ColumnScope.Content() {
        EditProfileBottomSheet(
            userName ?: "-",
            dateOfBirth ?: "-",
            userEmail ?: "-",
            viewModel,
            remember(onDismissBS) { DismissSheetNestedAction(onDismissBS) }
        )
    }
}
