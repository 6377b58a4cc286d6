package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Header row for the team partnerships card, with the filter and collapse controls above the
 * partnership list.
 */
@Composable
fun TeamPartnershipHeader(
    isCollapsed : Boolean,
    matchKey : String,
    selectedPartnershipInning: String,
    isGrey: Boolean,
    onCollapsed: () -> Unit,
    onSettingsClicked: () -> Unit,
    viewModel: TeamPartnershipViewModel = hiltViewModel(),
) {
    val teamPartnershipState by viewModel.response.collectAsStateWithLifecycle()
    val partnerships = teamPartnershipState.data?.partnerships

    // Partnership data is only loaded while the card is expanded
    LaunchedEffect(isCollapsed, selectedPartnershipInning) {
        // The effect restarts whenever either key changes, so expanding or picking another inning
        // fetches again, while collapsing fetches nothing and leaves the last response in place.
        if (!isCollapsed) {
            viewModel.getTeamPartnershipData(matchKey, selectedPartnershipInning)
        }
    }

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // The arrow points at 0° when collapsed and flips to -180° when expanded, animating between
    // the two on each toggle.
    val iconAngel by animateFloatAsState(targetValue = if (isCollapsed) 0f else -180f, label = "")

    val borderShape = RoundedCornerShape(8.dp)
    val clipShape = RoundedCornerShape(8.dp)
    val greyBackground = Color.DarkGray.copy(alpha = 0.3f)
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)
    val borderModifier = Modifier.border(BorderStroke(1.dp, borderColor), borderShape)

    Column {
        // Clipping comes before the grey background so the fill keeps the rounded corners; the
        // border is drawn only in grey mode, and the vertical padding applies inside it.
        Row(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.default)
                .fillMaxWidth()
                .clip(clipShape)
                .background(if (!isGrey) Color.Transparent else greyBackground, clipShape)
                .then(if (isGrey) borderModifier else Modifier)
                .padding(vertical = MaterialTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.team_partnerships),
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),
                style = textStyle
            )
            // Grey mode has its own border and fill, so the end inset shrinks to extraSmall there.
            Row(
                modifier = Modifier.padding(
                    end = if (isGrey) MaterialTheme.spacing.extraSmall else MaterialTheme.spacing.default
                ),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While collapsed the filter button is disabled and its icon tinted transparent
                // rather than removed, so it still takes its slot and the arrow does not shift
                // sideways on toggle.
                IconButton(
                    onClick = { onSettingsClicked() },
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
                    enabled = !isCollapsed
                ) {
                    Icon(
                        painter = painterResource(R.drawable.filter_ios_icon),
                        contentDescription = null,
                        tint = if (isCollapsed) Color.Transparent else MaterialTheme.colorScheme.onSurface
                    )
                }
                IconButton(
                    onClick = onCollapsed,
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize1)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.drop_down_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(iconAngel)
                            .size(MaterialTheme.size.mediumIconSize1),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        // Nothing shows below the header until a response with partnerships arrives; collapsed
        // state is passed down with the data.
        partnerships?.let {
            TeamPartnershipFields(it, isCollapsed)
        }
    }
}
