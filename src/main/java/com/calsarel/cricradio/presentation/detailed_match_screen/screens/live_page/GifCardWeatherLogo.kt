/*
 * Shows a weather image loaded from a URL string through Coil's AsyncImage; weatherIcon builds the
 * wrapper and invokes it inside the caller's composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size

private class GifCardWeatherLogo(private val weatherLogo: String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The same placeholder drawable is shown while loading and when loading fails, so the slot
        // is never empty; size comes from the theme's mediumIconSize.
        AsyncImage(
            model = weatherLogo,
            contentDescription = stringResource(R.string.weather),
            modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
            placeholder = painterResource(R.drawable.weather_placeholder),
            error = painterResource(R.drawable.weather_placeholder)
        )
    }
}

@Composable
fun weatherIcon(weatherLogo: String) = GifCardWeatherLogo(weatherLogo)()
