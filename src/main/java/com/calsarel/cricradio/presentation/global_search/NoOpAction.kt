/*
 * Function object that does nothing, for handlers that need no action.
 */
package com.calsarel.cricradio.presentation.global_search

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
