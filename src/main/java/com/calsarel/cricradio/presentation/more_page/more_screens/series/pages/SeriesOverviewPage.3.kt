package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.domin.model.series_overview.ManOfTheSeries
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamNameLogoMedium

// Card with the player's name and team on top and the player's stats below.
@Composable
fun ManOfTheSeries (
    modifier: Modifier = Modifier,
    manOfTheSeries: ManOfTheSeries
) {
    val cardColor = Color.DarkGray.copy(0.3f)
    // Only the top corners are rounded here and only the bottom ones below, so the two rows meet
    // at a square joint and read as one card.
    val topCornerShape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    val smallSize = MaterialTheme.size.small
    val bottomCornerShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = smallSize,
        bottomEnd = smallSize
    )
    // Tied to onSurface at 20% alpha so the border follows the theme.
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(.2f)
    val stroke = BorderStroke(1.dp, borderColor)

    Column(modifier = modifier.padding(horizontal = seriesHorizontalPadding()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WhiteText(s = "Man of the Series")
        VerticalSpacer(MaterialTheme.spacing.medium)
        // Clip comes before background so the fill follows the rounded top corners, and padding
        // comes last so it insets the content inside the filled, bordered area.
        Row(modifier = modifier.clip(topCornerShape).background(cardColor).border(stroke, shape = topCornerShape).fillMaxWidth().padding(MaterialTheme.spacing.medLarge, MaterialTheme.spacing.medium), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            BlueText(manOfTheSeries.name, 14.sp)
            TeamNameLogoMedium(manOfTheSeries.team.teamName, manOfTheSeries.team.teamLogo)
        }
        // Uses the screen background instead of cardColor, so the stats row contrasts with the
        // gray header while sharing its border.
        Row(modifier = modifier.clip(bottomCornerShape).background(MaterialTheme.colorScheme.background).border(stroke, shape = bottomCornerShape).fillMaxWidth().padding(MaterialTheme.spacing.medLarge, MaterialTheme.spacing.medium), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            HorizontalLabelValue("Runs", manOfTheSeries.runs)
            HorizontalLabelValue("Wickets", manOfTheSeries.wickets)
            HorizontalLabelValue("Catches/Stumps", manOfTheSeries.catches)
        }
    }
}
