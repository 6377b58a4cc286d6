package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import com.calsarel.cricradio.domin.model.series_overview.FeaturedMatch
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamNameLogoMedium

// Featured match card: both team logos with names, the match date between them
// and, when present, a scrolling message below.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeaturedMatches(modifier: Modifier = Modifier,match:FeaturedMatch){
    // Modifier order matters here. The first padding sits outside the card as a margin. clip comes
    // before background so the fill gets rounded corners. The last padding, after fillMaxWidth,
    // spaces the content inside the border.
    Column(
        modifier = modifier
            .padding(horizontal = seriesHorizontalPadding())
            .clip(RoundedCornerShape(MaterialTheme.size.small))
            .background(Color.DarkGray.copy(0.3f))
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(0.2f)
                ),
                RoundedCornerShape(MaterialTheme.size.small)
            )
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.medium,
                horizontal = MaterialTheme.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three slots takes weight(1f), so the row splits into equal thirds. The
            // date stays centred however long the team names are, and SpaceBetween has no spare
            // width left to share out.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ){
                TeamNameLogoMedium(
                    teamName = match.firstTeam.teamShortName,
                    image = match.firstTeam.teamLogo
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GreyText(text = match.date)
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ){
                TeamNameLogoMedium(
                    teamName = match.secondTeam.teamShortName,
                    image = match.secondTeam.teamLogo,
                    end = true
                )
            }
        }
        // A blank or whitespace-only message skips both the spacer and the marquee, so no empty
        // gap is left under the row.
        if (match.message.isNotBlank()){
            VerticalSpacer(MaterialTheme.spacing.medium)
            // basicMarquee only scrolls when the text is wider than its space. Int.MAX_VALUE
            // iterations keeps it looping for as long as the card is shown.
            LightGreyText(modifier = Modifier
                .basicMarquee(iterations = Int.MAX_VALUE)
                ,text = match.message)
        }
    }
}
