/*
 * Function object that forwards each invocation to the wrapped dismiss callback.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

class DismissSheetNestedAction(
    private val onDismissBS: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissBS()
    }
}
