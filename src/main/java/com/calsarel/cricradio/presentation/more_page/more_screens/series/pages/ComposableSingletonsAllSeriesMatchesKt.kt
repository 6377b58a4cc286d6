package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Holds the spacer item lambda as a single instance, so every use of it shares one object instead
 * of building a new one.
 */
internal object ComposableSingletonsAllSeriesMatchesKt
{
	// Large vertical gap used as a list item in the all-series matches list
	internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
		Spacer(Modifier.height(MaterialTheme.spacing.large))
	}
}
