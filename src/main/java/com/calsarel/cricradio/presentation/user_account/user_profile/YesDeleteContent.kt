/*
 * Supplies fixed row content for confirming a delete: the text "Yes, Delete." in light weight at
 * 12sp, usable wherever a composable lambda with a RowScope receiver is expected.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val YesDeleteContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Yes, Delete.",
        fontSize = 12.sp,
        fontWeight = FontWeight.Light
    )
}
