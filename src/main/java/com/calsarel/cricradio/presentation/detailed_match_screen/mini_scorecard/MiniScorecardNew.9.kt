package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
private fun NewUpdatedBlueDividerNewItem(
    label: String,
    value: String
) {
    val dividerLabelStyle = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )

    val dividerValueStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The space before the value in the next Text renders as "label : value".
        Text("$label :", style = dividerLabelStyle)
        Text(" $value", style = dividerValueStyle)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ScorecardFooterAnnouncements(
    isSecondInningsStarted: Boolean,
    announcement: String
) {
    val announcementStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )

    // collect every run of digits in the announcement as a number
    val range1 = Regex("\\D+").split(announcement)
        .filter { it.isNotEmpty() }
        .map { it.toInt() }

    // pull out the two (or default to 0)
    val firstRcb = range1.getOrNull(0) ?: 0
    // For "Need 45 from 30 balls" the list is [45, 30], so firstRcb is 45 and firstXi is 30. An
    // empty or digit-free announcement yields 0 for both.
    val firstXi = range1.getOrNull(1) ?: 0

    val rcb = firstRcb.toString()
    val xi = firstXi.toString()

    val annotatedString = AnnotatedString(announcement)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The "won" check ignores case and matches anywhere in the text. Once a result is
        // announced, the full text is shown instead of the two numbers, even in the second
        // innings.
        if (isSecondInningsStarted && !announcement.lowercase().contains("won")) {
            // Only the first two digit runs reach this call; any later numbers in the announcement
            // are not shown.
            NewRXBAnnotatedString(rcb, xi)
        } else {
            // Int.MAX_VALUE iterations keep a long announcement scrolling for the life of the
            // screen.
            Text(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.smallest)
                    .clip(RoundedCornerShape(80.dp))
                    .basicMarquee(iterations = Int.MAX_VALUE),
                text = annotatedString,
                style = announcementStyle
            )
        }
    }
}
