/*
 * Function object that forwards each invocation to the wrapped onClick lambda.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

private class NewsItemDetailsClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
