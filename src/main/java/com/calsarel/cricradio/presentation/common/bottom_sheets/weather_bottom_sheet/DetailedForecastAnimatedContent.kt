package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calsarel.cricradio.domin.model.weather_data.Hour
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Animated content composable for detailed forecast.
 */
internal fun detailedForecastAnimatedContent(
  expandedColor: Color,
  detailedForecast: List<Hour>,
  forecastSize: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  LazyColumn(
    modifier = Modifier
      .background(color = expandedColor)
      .fillMaxWidth()
      .padding(
        horizontal = MaterialTheme.spacing.avgSmall,
        vertical = MaterialTheme.spacing.small,
      ),
    content = DetailedForecastListBuilder(detailedForecast, forecastSize),
  )
}
