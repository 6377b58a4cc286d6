package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Shows the back and lay values side by side, each in its own coloured box.
@Composable
fun LiveLayBackBoxes(
    lay: String,
    back: String,
    spacing: Dp = MaterialTheme.spacing.medSmall
){
    // The back box comes first even though lay is the first parameter, so back always sits on
    // primary700 and lay on backRed.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(primary700),
    ){
        Text(
            text = back,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = manropeFontFamily
            )
        )
    }

    // There is no Row here. The boxes and this spacer go into the caller's layout, so they only
    // sit side by side inside a Row. The spacer sets a width, so in a Column it adds no vertical
    // gap.
    Spacer(modifier = Modifier.width(spacing))

    // The clip comes before background, so the fill follows the rounded corners. Both boxes have
    // the same fixed size whatever text they show.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(backRed),
    ){
        Text(
            text = lay,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = manropeFontFamily
            )
        )
    }
}

@Composable
private fun BatsmanRuns(
    striker: Striker,
    nonstriker: Nonstriker,
    currentPartnership: String,
    lastWicket: String,
    matchKey: String,
    currentInnings: String,
    navController: NavController
){
    // The border uses onSurface at 20% alpha as a faint outline. Only the body gets the match key,
    // innings and navController.
    BaseInformativeFields(
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), RoundedCornerShape(MaterialTheme.size.small)),
        label = { Text(text = stringResource(id = R.string.batsman)) },
        body = { BatsmanBody(striker, nonstriker, matchKey, currentInnings, navController) },
        footer = { BatsmanFooter(currentPartnership, lastWicket) }
    )
}
