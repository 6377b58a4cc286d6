/*
 * A callable action that shows the share sheet by setting its shared visibility flag.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.compose.runtime.MutableState

class ShowShareSheet(
    private val isShowShareSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowShareSheet.value = true
    }
}
