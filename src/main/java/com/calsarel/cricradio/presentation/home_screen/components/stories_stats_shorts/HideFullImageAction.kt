/*
 * Callback that clears the full-image flag by passing the shared state and false to
 * newsItemShowFullImage.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.runtime.MutableState

private class HideFullImageAction(
    private val showFullImage: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        newsItemShowFullImage(showFullImage = showFullImage, value = false)
    }
}
