package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.wicketRed
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily

// Shows "Need <runs> runs in <balls> balls" on one scrolling line, with the numbers highlighted.
@Suppress("ReusedModifierInstance")
@Composable
private fun NewRXBAnnotatedString(runs: String, balls: String) {
    // White at 60% alpha dims the fixed words so the highlighted numbers stand out.
    val textStyle = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    )

    // Only the color differs from textStyle, so the highlighted numbers keep the same size and
    // weight as the words around them.
    val highlightTextStyle = SpanStyle(
        color = primary300,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    )
    val annotatedString = buildAnnotatedString {
        append("Need ")
        withStyle(highlightTextStyle) {
            append(runs)
        }
        append(" runs in ")
        withStyle(highlightTextStyle) {
            append(balls)
        }
        append(" balls")
    }
    // With maxLines = 1, text too wide for the row scrolls endlessly through basicMarquee instead
    // of wrapping or being cut off.
    Text(
        text = annotatedString,
        style = textStyle,
        maxLines = 1,
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.small)
            .basicMarquee(iterations = Int.MAX_VALUE)
    )
}

// Renders digits larger and bolder than the other characters, in red when a wicket fell.
@Composable
private fun StyledDigitsText(primary: String, isWicket: Boolean, modifier: Modifier) {
    val digitStyle = SpanStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.W800,
        fontSize = MaterialTheme.fontSize.large,
        color = if (isWicket) wicketRed else materialWhite,
    )
    val separatorStyle = SpanStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = MaterialTheme.fontSize.medLarge,
        color = if (isWicket) wicketRed else materialWhite
    )
    val annotatedString = buildAnnotatedString {
        // Each character is styled on its own. In "120/3", the 1, 2, 0 and 3 get digitStyle and
        // "/" gets separatorStyle. An empty string gives empty text.
        primary.forEach { char ->
            if (char.isDigit()) {
                withStyle(digitStyle) {
                    append(char)
                }
            } else {
                withStyle(separatorStyle) {
                    append(char)
                }
            }
        }
    }
    // Unlike the marquee line, this text may wrap to a second line.
    Text(text = annotatedString, modifier = modifier, textAlign = TextAlign.Center, maxLines = 2)
}
