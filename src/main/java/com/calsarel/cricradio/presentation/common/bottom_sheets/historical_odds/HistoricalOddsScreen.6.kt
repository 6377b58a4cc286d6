package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Draws one single-line row in the order over, back, lay, although the parameters list lay before
 * back.
 */
@Composable
private fun RunSessionDisplay(
    over: String,
    lay: String,
    back: String,
    modifier: Modifier,
) {

    // Define a common text style for all text elements
    val style = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight(700),
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // Over gets weight 1.5 and back and lay get 1 each, so after the fixed spacers the remaining
    // width splits 1.5/3.5 ≈ 43% for over and ≈ 29% each for back and lay.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text area for over
        Text(
            text = "$over ov",
            style = style,
            modifier = Modifier.weight(1.5f),
            color = MaterialTheme.colorScheme.onSurface.copy(.6f),
            maxLines = 1
        )

        // Fixed-width gaps are measured before the weighted texts share the leftover width.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.avgMedium))

        // Text area for back
        Text(
            text = back,
            style = style,
            modifier = Modifier
                .padding(MaterialTheme.spacing.smallest)
                .weight(1f),
            color = secondary200,
            maxLines = 1
        )


        // The gap between back and lay is narrower than the gap after over.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // Text area for lay
        Text(
            text = lay,
            style = style,
            modifier = Modifier
                .padding(MaterialTheme.spacing.smallest)
                .weight(1f),
            color = primary400,
            maxLines = 1
        )

    }

}
