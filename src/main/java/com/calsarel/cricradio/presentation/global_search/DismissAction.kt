/*
 * Wraps onDismiss as a no-argument action that just forwards the call.
 */
package com.calsarel.cricradio.presentation.global_search

private class DismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() = onDismiss()
}
