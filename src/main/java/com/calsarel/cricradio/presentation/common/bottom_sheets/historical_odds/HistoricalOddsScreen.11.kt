package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PickersHeader(
    label: String,
    xTranslation: Dp = (-3).dp
) {
    // The shift happens only when drawing, so layout and neighbours are unaffected; the default
    // moves the label 3dp left.
    Text(
        text = label, modifier = Modifier.graphicsLayer { translationX = xTranslation.toPx() },
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f), fontSize = MaterialTheme.typography.bodyMedium.fontSize
    )
}
