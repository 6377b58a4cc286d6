package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/*
 * Row that shows an "Extras:" label beside the extras value and a
 * single-line, scrolling detail text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExtrasRow(
    extra: String,
    string: String,
) {
    // Base style shared by both value texts. Each copy changes only the colour or the alignment.
    val textStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onSecondary,
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.Center,
        )
    // The label box and the value row split the width 3 : 3.5, so the label gets 3/6.5 ≈ 46% and
    // the values ≈ 54%.
    Row(
        modifier =
        Modifier
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.small,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier =
            Modifier
                .weight(3f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Extras:",
                style =
                TextStyle(
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontFamily = manropeFontFamily,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Inside this row the extras value and the detail split 1 : 4. That gives the value about
        // 11% of the full row and the detail about 43%.
        Row(
            modifier =
            Modifier
                .weight(3.5f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses onBackground rather than the base onSecondary, so the value matches the label's
            // colour.
            Text(
                text = extra,
                modifier =
                Modifier
                    .weight(1f),
                style =
                textStyle.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                ),
            )
            // The detail is kept to one line so long text scrolls sideways instead of wrapping.
            // The marquee moves only when the text is wider than its slot, and it waits 5000 ms
            // before scrolling.
            Text(
                text = string,
                modifier =
                Modifier
                    .weight(4f)
                    .basicMarquee(
                        delayMillis = 5000,
                        spacing = MarqueeSpacing(MaterialTheme.spacing.medLarge),
                    ),
                style = textStyle.copy(textAlign = TextAlign.End),
                maxLines = 1,
            )
        }
    }
}
