package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * The opt-in is needed for basicMarquee.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TotalRow(total: String, string: String) {
    val ts = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val ss = TextStyle(
        color = MaterialTheme.colorScheme.onSecondary,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // Only the bottom corners are rounded; the top edge stays square.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = MaterialTheme.size.small,
            bottomStart = MaterialTheme.size.small))
        .background(MaterialTheme.colorScheme.onPrimaryContainer)
        .padding(horizontal = MaterialTheme.spacing.medSmall,
            vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(modifier = Modifier.weight(3f),
            contentAlignment = Alignment.TopStart) {
            Text(
                text = "Total:",
                style = ts
            )
        }

        // The label gets weight 3 and this group 3.5, so the label takes 3/6.5 ≈ 46% of the width.
        // Inside, the 1:4 split gives the total about 11% and the text after it about 43%.
        Row(modifier = Modifier.weight(3.5f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            // With maxLines = 1 and basicMarquee, text that doesn't fit scrolls sideways instead
            // of wrapping, waiting 5000 ms between passes.
            Text(
                text = total,
                style = ss.copy(color = MaterialTheme.colorScheme.onBackground),
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(delayMillis = 5000)
            )

            Text(
                text = string,
                style = ss.copy(textAlign = TextAlign.End),
                maxLines = 1,
                modifier = Modifier
                    .weight(4f)
                    .basicMarquee(delayMillis = 5000)
            )
        }
    }
}
