package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Shows the back and lay odds of the current run, with "-" for missing values.
@Composable
fun ProbableCurrentRunOdds(back: String?, lay: String?) {
    val spaces = MaterialTheme.spacing
    Column(
        modifier = Modifier.padding(
            start = spaces.small,
            bottom = spaces.medium,
            end = spaces.small
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Missing odds become "-" so both boxes always render and the layout stays stable.
            RunsLayBackBoxes(back ?: "-", lay ?: "-")
        }
    }
}

/**
 * Emits the back box, a spacer and the lay box with no container of its own, so the caller's Row
 * lays them out side by side; inside a Column they would stack.
 */
@Composable
fun RunsLayBackBoxes(
    back: String,
    lay: String,
    spacing: Dp = MaterialTheme.spacing.medSmall,
) {
    // Text uses the theme background colour so it contrasts with the coloured box fills.
    val titleTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val shape = RoundedCornerShape(MaterialTheme.size.smallest)
    // Clip comes before background so the fill takes the rounded shape. Both boxes share one fixed
    // size, so back and lay line up whatever their text length.
    Box(
        modifier = Modifier
            .clip(shape)
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(primary400),
        contentAlignment = Alignment.Center
    ) {
        Text(text = back, style = titleTextStyle)
    }
    // The gap defaults to medSmall spacing.
    Spacer(modifier = Modifier.width(spacing))
    Box(
        modifier = Modifier
            .clip(shape)
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(secondary200),
        contentAlignment = Alignment.Center
    ) {
        Text(text = lay, style = titleTextStyle)
    }
}
