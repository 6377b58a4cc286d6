/*
 * Wraps a dismiss callback as a function object that forwards each call.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

class DismissSheetAction(
    private val onDismissBS: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissBS()
    }
}
