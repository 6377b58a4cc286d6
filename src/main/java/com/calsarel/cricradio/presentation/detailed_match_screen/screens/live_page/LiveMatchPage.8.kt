package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

private val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

@Composable
fun LiveMatchPage(
    matchStats: LiveMatchState,
    modifier: Modifier = Modifier,
    onGraphsClick: (excludedRunSixes: Boolean) -> Unit,
) {

    // Survives configuration changes and starts true, so the first Graphs click asks for the view
    // without highlighted sixes.
    var excludeHighlightedSixes by rememberSaveable { mutableStateOf(true) }
    val isVisible:Boolean = false

    val configuration = LocalConfiguration.current
    // Widths of 600dp or more count as a tablet, which gets larger divider gaps and no
    // bottom-pushing spacer.
    val isTablet = configuration.screenWidthDp >= 600

    Column(
        modifier = modifier
            .padding(horizontal = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {


        HorizontalDivider(
            color = darkGray,
            modifier = modifier.padding(
                bottom = if (!isTablet) MaterialTheme.spacing.small else MaterialTheme.spacing.large,
            )
        )


        HorizontalDivider(
            color = darkGray,
            modifier = modifier.padding(
                bottom = if (!isTablet) MaterialTheme.spacing.small else MaterialTheme.spacing.large,
                top = if(isVisible)MaterialTheme.spacing.medium else MaterialTheme.spacing.none
            )
        )



        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            modifier = modifier.align(Alignment.CenterHorizontally)
        ) {
            // A blank or whitespace-only commentary leaves this row empty rather than showing an
            // empty line.
            when (matchStats.commentary.isNotBlank()) {
                false -> {}

                true -> {
                    // Crossfades only when the commentary string itself changes; the same text on
                    // recomposition does not animate.
                    AnimatedContent(
                        targetState = matchStats.commentary,
                        transitionSpec = {
                            fadeIn() togetherWith fadeOut()
                        },
                        label = "commentary_transition"
                    ) { commentary ->
                        Text(
                            text = commentary,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                }
            }
        }

        // On phones this takes the leftover column height, pinning the buttons to the bottom; on
        // tablets they sit directly under the commentary.
        if (!isTablet) Spacer(Modifier.weight(1f))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {

            // Sends the current toggle value, so the graphs reflect whatever the second button
            // last set.
            GraphsIconButton(
                painter = painterResource(R.drawable.info_outline),
                text = stringResource(R.string.graphs),
                modifier = Modifier
                    .weight(1f),
                onClick = {
                    onGraphsClick(excludeHighlightedSixes)
                },
                isGrey = !excludeHighlightedSixes,
            )

            // Enabled only when at least one run event scored exactly 6.
            GraphsIconButton(
                painter = painterResource(R.drawable.ic_wicket),
                text = stringResource(R.string.without_highlights),
                modifier = Modifier
                    .weight(1f),
                enabled = matchStats.runsEvents.any { it.runs == 6 },
                isGrey = !excludeHighlightedSixes,
                onClick = {
                    excludeHighlightedSixes = !excludeHighlightedSixes
                }
            )
        }


    }
}




@Composable
private fun GraphsIconButton(
    painter: Painter,
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    isGrey: Boolean ,
    onClick: () -> Unit = {}
){

    // Disabled buttons use the same colour at 40% alpha for both icon and text.
    val color = if(enabled)MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.4f)

    val textStyle = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val borderStroke = BorderStroke(
        width = 1.dp, color = Color.DarkGray.copy(alpha = 0.4f)
    )

    // Clip comes before clickable so the ripple stays inside the rounded shape. Padding sits
    // inside the click area, so the whole padded box responds. The caller's modifier, such as
    // weight, is applied last.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(shape)
            .background(if (!isGrey)darkGray2 else Color.DarkGray.copy(alpha = 0.3f), shape)
            .then(Modifier.border(borderStroke, shape))
            .clickable(onClick = onClick)
            .padding(
                PaddingValues(
                    horizontal = MaterialTheme.spacing.small,
                    vertical = MaterialTheme.spacing.small
                )
            )
            .then(modifier)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            Icon(
                painter = painter,
                contentDescription = text,
                modifier = Modifier.size(MaterialTheme.size.smallestIconSize),
                tint = color
            )
            Text(
                text = text,
                modifier = Modifier,
                style = textStyle
            )
        }
    }
}
