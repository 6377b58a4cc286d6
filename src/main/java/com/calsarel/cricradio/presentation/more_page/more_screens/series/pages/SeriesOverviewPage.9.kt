package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun LightBlueText(
    modifier: Modifier = Modifier,
    text: String,
    size: TextUnit = 12.sp,
    underLine: Boolean = false,
    weight: FontWeight = FontWeight.Normal
) {
    val decoration = if (underLine) TextDecoration.Underline
    else TextDecoration.None

    // The color is a fixed ARGB value rather than a theme color, so it stays the same in every
    // theme.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF8BBEFB),
            fontSize = size,
            fontWeight = weight,
            fontFamily = manropeFontFamily,
            textDecoration = decoration
        )
    )
}

@Composable
fun VerticalSpacer(
    space: Dp = MaterialTheme.spacing.medium
) = Spacer(Modifier.height(space))


/**
 * Defaults to small spacing, while VerticalSpacer defaults to medium.
 */
@Composable
fun HorizontalSpacer(
    space: Dp = MaterialTheme.spacing.small
) = Spacer(Modifier.width(space))


@Composable
fun SeriesHorizontalDivider() {
    // At 10% opacity of onSurface, the divider follows the light or dark theme and stays faint
    // against either surface.
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    // Padding comes before fillMaxWidth, so the line fills only the width left inside
    // seriesHorizontalPadding on each side instead of spanning edge to edge.
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = seriesHorizontalPadding()
            )
            .fillMaxWidth(),
        color = color
    )
}
