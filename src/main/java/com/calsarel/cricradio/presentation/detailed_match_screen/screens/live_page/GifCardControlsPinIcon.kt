/*
 * Draws the pin icon with its localized description, the caller's shadow modifier and the theme
 * background color at 70 percent alpha. pinIcon builds a new instance and invokes it at once
 * within the calling composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.calsarel.cricradio.R

class GifCardControlsPinIcon(private val shadowModifier: Modifier) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.pin_icon),
            contentDescription = stringResource(R.string.pin_match),
            modifier = shadowModifier,
            tint = MaterialTheme.colorScheme.background.copy(0.7f)
        )
    }
}

@Composable
fun pinIcon(shadow: Modifier) = GifCardControlsPinIcon(shadow)()
