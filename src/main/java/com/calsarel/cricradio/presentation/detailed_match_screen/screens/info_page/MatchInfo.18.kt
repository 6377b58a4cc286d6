package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.gray900
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Header row comparing the innings labels of two sides on the match info page.
@Composable
fun ComparisonSecondaryRowHeader(
    firstValue: String, firstSub: String, secondValue: String, secondSub: String
) {
    // The background is applied before padding, so the tint covers the padded area. SpaceBetween
    // pins the two labels to opposite edges.
    Row(
        modifier = Modifier
            .background(gray900.copy(.4f))
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.medSmall
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        ComparisonInnLabel(firstValue, firstSub)

        ComparisonInnLabel(secondValue, secondSub)

    }
}


/**
 * Always renders "1st Inn (value)" then "2nd Inn (sub)", whichever side it labels.
 */
@Composable
fun ComparisonInnLabel(value: String, sub: String) {


    val highlightStyle = TextStyle(
        fontFamily = manropeFontFamily,
        color = primary600,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium
    )
    // The fixed labels drop to 20% alpha of onSurface so only the bracketed values, in primary600,
    // stand out.
    val normalStyle = TextStyle(
        fontFamily = manropeFontFamily,
        color = MaterialTheme.colorScheme.onSurface.copy(0.2f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium
    )

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "1st Inn ",
                style = normalStyle
            )

            Text(
                text = "(${value})",
                style = highlightStyle
            )
        }


        // Start padding is the only gap between the two innings groups; the other sides stay at
        // zero so the group sits flush in the outer row.
        Row(
            modifier = Modifier.padding(start = MaterialTheme.spacing.small, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "2nd Inn ",
                style = normalStyle
            )

            // The second-innings slot shows `sub`, so an empty `sub` still renders as "()".
            Text(
                text = "(${sub})",
                style = highlightStyle
            )
        }

    }
}
