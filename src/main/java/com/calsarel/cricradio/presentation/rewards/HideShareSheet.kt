/*
 * A callable action that hides the share sheet by clearing its shared visibility flag.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.compose.runtime.MutableState

class HideShareSheet(
    private val isShowShareSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowShareSheet.value = false
    }
}
