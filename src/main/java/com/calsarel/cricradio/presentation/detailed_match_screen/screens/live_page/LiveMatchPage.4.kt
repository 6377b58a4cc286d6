package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Pin, sound and weather buttons show only while expanded; the collapse toggle below them is
 * always shown.
 */
@Composable
fun GifCardControls(
    modifier: Modifier = Modifier,
    weatherLogo: String,
    isCollapsed: Boolean,
    volumeIcon: Int,
    isMute: Boolean,
    onPinClicked: () -> Unit,
    onSoundClicked: () -> Unit,
    onWeatherClicked: () -> Unit,
    onCollapsed: () -> Unit,
) {
    // No start padding. It is chained after the caller's modifier, so the caller's settings apply
    // first.
    val padding = Modifier.padding(
        top = MaterialTheme.spacing.small,
        end = MaterialTheme.spacing.small,
        bottom = MaterialTheme.spacing.small
    )
    // Circular radial glow drawn at 15% overall opacity, applied to the icons rather than the
    // buttons.
    val shadow = Modifier.background(
        Brush.radialGradient(
            listOf(
                MaterialTheme.colorScheme.primary.copy(alpha = 0.7F),
                MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
            )
        ),
        shape = CircleShape,
        alpha = 0.15F
    )
    val iconSize = Modifier.size(
        size = MaterialTheme.size.mediumIconSize
    )
    // Collapse arrow points up while the card is collapsed
    val rotation by animateFloatAsState(
        targetValue = if (isCollapsed) -180f else 0f,
        label = "label"
    )
    // Scale only changes drawing, so scaled buttons enlarge visually while keeping the iconSize
    // layout footprint.
    val scale = Modifier.scale(1.2f)

    Column(
        modifier = modifier.then(padding),
        verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the enter transition is set, so hiding uses the library's default exit. On expand
        // the fade waits 750 ms, then runs the default 300 ms tween, ending about 1050 ms after
        // expansion.
        AnimatedVisibility(
            visible = !isCollapsed,
            enter = fadeIn(
                animationSpec = tween(delayMillis = 750)
            )
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                IconButton(
                    onClick = onPinClicked,
                    modifier = iconSize.then(scale)
                ) {
                    pinIcon(shadow)
                }

                IconButton(
                    onClick = onSoundClicked,
                    modifier = iconSize.then(scale)
                ) {
                    soundIcon(
                        volumeIcon = volumeIcon,
                        modifier = shadow,
                        isMuted = isMute
                    )
                }

                // Unlike the other buttons, weather is neither scaled nor given the glow.
                IconButton(
                    onClick = onWeatherClicked,
                    modifier = iconSize
                ) {
                    weatherIcon(weatherLogo)
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(space = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onCollapsed,
                modifier = iconSize.then(Modifier.rotate(rotation)).then(scale)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.collapse_card_arrow),
                    contentDescription = stringResource(R.string.drop_down),
                    modifier = shadow,
                    tint = if (isCollapsed)
                        MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.background.copy(alpha = 0.9f)
                )
            }
        }
    }
}
