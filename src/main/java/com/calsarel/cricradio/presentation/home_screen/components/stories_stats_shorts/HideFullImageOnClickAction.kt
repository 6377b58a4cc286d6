/*
 * Click callback that clears the full-image flag by handing the shared state and false to
 * newsItemShowFullImage.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.runtime.MutableState

internal class HideFullImageOnClickAction(
    private val showFullImage: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        newsItemShowFullImage(showFullImage = showFullImage, value = false)
    }
}
