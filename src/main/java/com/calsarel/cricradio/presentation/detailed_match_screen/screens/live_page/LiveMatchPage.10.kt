package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.detailed_match_data.MarketData
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

private val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

@Composable
fun TestProbabilityOdds(marketData: MarketData) {
    // The border comes before the padding, so it traces the clipped outer edge and the padding
    // only insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(MaterialTheme.size.small))
            .background(darkGray2, RoundedCornerShape(MaterialTheme.size.small))
            .border(
                1.dp,
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                RoundedCornerShape(MaterialTheme.size.small)
            )
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-null shortName is used even when it is empty; otherwise name is used, and a
        // missing odds or team gives an empty label, so all three columns always render.
        LayBackColumn(
            team = marketData.odds?.teamA?.shortName ?: marketData.odds?.teamA?.name.orEmpty(),
            lay = marketData.odds?.teamA?.lay.orEmpty(), back = marketData.odds?.teamA?.back.orEmpty()
        )

        // SpaceBetween keeps team A at the left edge, team B at the right, and the draw column
        // between them.
        LayBackColumn(
            team = "Draw",
            lay = marketData.odds?.draw?.lay.orEmpty(), back = marketData.odds?.draw?.back.orEmpty()
        )

        LayBackColumn(
            team = marketData.odds?.teamB?.shortName ?: marketData.odds?.teamB?.name.orEmpty(),
            lay = marketData.odds?.teamB?.lay.orEmpty(), back = marketData.odds?.teamB?.back.orEmpty()
        )

    }
}

@Composable
fun LayBackColumn(
    modifier: Modifier = Modifier,
    team : String,
    lay : String,
    back : String,
) {
    val teamTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val teamPriceTextStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Text(
            text = team,
            style = if(team == "Draw") teamTextStyle else teamPriceTextStyle
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Row(
        ) {
            LayBackBoxes(
                lay = lay,
                back = back ,
                iconSize = MaterialTheme.size.defaultSmallIconSize
            )
        }
    }
}
