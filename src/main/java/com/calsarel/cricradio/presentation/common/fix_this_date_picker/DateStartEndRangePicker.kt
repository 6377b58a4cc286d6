package com.calsarel.cricradio.presentation.common.fix_this_date_picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this be passed as content to a slot that lays out inside a Row.
 */
private val doneLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Done", fontSize = 14.sp)
}
