/*
 * Draws one news image full-screen so it can be pinch-zoomed and rotated, and closes the view when
 * the surrounding area is tapped. The caller supplies the TransformableState, which turns gestures
 * into changes, and the scale and rotation float states, which newsItemScale and newsItemRotation
 * read to set the drawn transform. The same showFullImage state that the caller uses to show this
 * view is passed to HideFullImageOnClickAction, which clears it on a tap.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.home_news.News

/**
 * All fields come from the caller; scale and rotation are expected to be the states that the given
 * TransformableState updates, or gestures would not change the drawing.
 */
private class NewsItemContent(
    private val interactionSource: MutableInteractionSource,
    private val showFullImage: MutableState<Boolean>,
    private val news: News,
    private val state: TransformableState,
    private val scale: MutableFloatState,
    private val rotation: MutableFloatState
) {
    @Composable
    operator fun invoke() {
        // The box fills the screen and takes taps with no ripple, because indication is null; any
        // tap on it hides the full image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = HideFullImageOnClickAction(
                        showFullImage = showFullImage
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Both scale axes read the same value, so zoom keeps the aspect ratio; transformable
            // comes after graphicsLayer in the chain. One placeholder drawable covers loading, a
            // failed load and a null imageUrl.
            AsyncImage(
                model = news.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer(
                        scaleX = newsItemScale(scale),
                        scaleY = newsItemScale(scale),
                        rotationZ = newsItemRotation(rotation)
                    )
                    .transformable(
                        state = state
                    ),
                placeholder = painterResource(id = R.drawable.scorecard_placeholder),
                error = painterResource(id = R.drawable.scorecard_placeholder),
                fallback = painterResource(id = R.drawable.scorecard_placeholder),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
