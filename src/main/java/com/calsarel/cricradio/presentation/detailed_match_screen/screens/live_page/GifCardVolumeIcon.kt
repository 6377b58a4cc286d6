/*
 * Draws the sound icon for a card by wrapping the drawable id, modifier and mute flag in a
 * composable function object; soundIcon builds one and invokes it at once inside the caller's
 * composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed

private class GifCardVolumeIcon(
    private val volumeIcon: Int,
    private val shadowModifier: Modifier,
    private val isMute: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When muted the tint is liveRed; otherwise it is the theme background at 70% alpha, so it
        // follows the current color scheme.
        Icon(
            painter = painterResource(volumeIcon),
            contentDescription = stringResource(R.string.sound_icon_desc),
            modifier = shadowModifier,
            tint = if (isMute) liveRed
            else MaterialTheme.colorScheme.background.copy(alpha = 0.7f)
        )
    }
}

@Composable
fun soundIcon(volumeIcon: Int, modifier: Modifier, isMuted: Boolean) = GifCardVolumeIcon(volumeIcon, modifier, isMuted)()
