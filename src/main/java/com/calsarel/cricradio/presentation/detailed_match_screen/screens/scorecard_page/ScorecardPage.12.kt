package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.calsarel.cricradio.presentation.common.ui.theme.gray400
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WicketsField(
    falls: List<String>,
    onClickFow: (String) -> Unit,
) {
    // Only the bottom corners are rounded.
    val small = MaterialTheme.size.small
    // With two items per row and SpaceBetween, entries sit at the left and right edges. An odd
    // last entry stays at the start.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(bottomEnd = small, bottomStart = small))
            .background(color = MaterialTheme.colorScheme.background)
            .padding(
                horizontal = MaterialTheme.spacing.small
            )
            .padding(
                start = MaterialTheme.spacing.extraSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 2
    ) {
        for (fow in falls) {
            // Each entry is split as "numeric(name, overs)"
            val numeric = fow.substringBefore("(")
            // If an entry has no "(" or ", ", substringAfter/substringBefore return the whole
            // string, so every part falls back to the full entry instead of failing. For example,
            // "45-2(X, 8.3)" gives "45-2", "X" and "8.3".
            val name = fow.substringAfter("(").substringBefore(", ")
            // Every ")" is removed, not only the last one.
            val overs = fow.substringAfter(", ").replace(")", "")
            // The callback gets the raw unsplit entry, not the parsed parts.
            AnnotatedFallOfWicketsText(
                numeric = numeric,
                name = name,
                overs = overs,
                onClick = {
                    onClickFow(fow)
                }
            )
        }
    }
}

@Composable
fun AnnotatedFallOfWicketsText(numeric: String, name: String, overs: String, onClick: () -> Unit) {
    val defaultStyle = SpanStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )

    val boldStyle = SpanStyle(
        color = gray400,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val linkStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline
    )

    val textLink = buildAnnotatedString {
        withStyle(style = defaultStyle) {
            append(numeric)
        }
        withStyle(style = boldStyle) {
            append("(")
        }
        // The annotation starts after "(" and is popped after ")", so the name, overs and closing
        // bracket are tappable while the score and opening bracket are not.
        pushStringAnnotation(tag = "STATS_SOURCE_TAG", annotation = "STATS_SOURCE_TAG")
        withStyle(style = linkStyle) {
            append("$name, $overs")
        }
        withStyle(style = boldStyle) {
          append(")")
        }
        pop()
    }
    ClickableText(
        text = textLink,
        style = TextStyle(color = Color.Gray, textAlign = TextAlign.Start),
        onClick = { offset ->
                  textLink.getStringAnnotations(tag = "STATS_SOURCE_TAG", offset, offset)
                      .firstOrNull()?.let {
                          onClick()
                      }
        }
    )
}

@Composable
fun CustomDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.small
            ),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    )
}
