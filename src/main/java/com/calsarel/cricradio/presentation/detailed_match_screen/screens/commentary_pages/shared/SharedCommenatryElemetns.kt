/*
 * Draws an expandable commentary card in two pieces: a header row that toggles its own expanded
 * flag and reports each change upward, and a body that lays out run rates, batting and bowling
 * lines and a boxed value. The header keeps the flag locally with remember, seeded from index, and
 * never draws the body itself, so showing or hiding the body rests with whoever handles
 * onExpandChange. Header background, arrow rotation and text tint all follow that one boolean. The
 * body keeps no state and builds its strings from Bowler and BatsmanPair on every recomposition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.shared

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.odds_commentary_data.BatsmanPair
import com.calsarel.cricradio.domin.model.odds_commentary_data.Bowler
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

const val NEW_COMMENTARY_TAG = "NEW_COMMENTARY_TAG"

/**
 * headerTitle and headerMetaData share a style whose color switches with expansion, while
 * headerList keeps a fixed dimmer style; index matters only for the initial state, and later
 * changes to it do not reset a card already composed.
 */
@Composable
fun CommentaryCardHeader(
    headerTitle: String,
    headerList: List<String>,
    headerMetaData: String,
    index: Int,
    onExpandChange: (Boolean) -> Unit,
) {
    // Only the top corners are rounded, so the header's bottom edge stays square.
    val headerShape =
        RoundedCornerShape(
            topStart = MaterialTheme.size.small,
            topEnd = MaterialTheme.size.small,
        )
    val headerListStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
            fontSize = MaterialTheme.typography.labelMedium.fontSize,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.Center,
        )

    // Only the first card starts expanded
    var isExpanded by remember { mutableStateOf(index == 0) }

    // Rebuilt on every recomposition from isExpanded, so the text color switches at once on a tap
    // while the background color animates.
    val headerMetData =
        TextStyle(
            color =
                if (isExpanded) {
                    MaterialTheme.colorScheme.onSecondary
                } else {
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f)
                },
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.Center,
        )

    val headerIcon = Icons.Sharp.ArrowDropDown

    // The arrow turns to 180 degrees when expanded and back to 0 when collapsed; the medium-bouncy
    // damping ratio is below 1, so the turn overshoots slightly before settling.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec =
            spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow,
            ),
        label = "",
    )

    val targetColor =
        if (isExpanded) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            MaterialTheme.colorScheme.background
        }
    // Uses the default animation spec, so the header fades between primaryContainer and background
    // rather than jumping.
    val animatedColor by animateColorAsState(
        targetValue = targetColor,
        label = "",
    )

    // Paired with indication = null below, taps produce no ripple or other visual feedback.
    val source = remember { MutableInteractionSource() }

    // clip comes before background so the fill takes the rounded shape, and clickable comes after
    // padding, so only the area inside the padding takes taps.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(headerShape)
                .background(animatedColor)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small,
                ).clickable(interactionSource = source, indication = null) {
                    // The flag flips before the callback runs, so the callback gets the new value:
                    // a collapsed card that is tapped sets true and then calls
                    // onExpandChange(true).
                    isExpanded = isExpanded.not()
                    onExpandChange(isExpanded)
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Limited to one line, so a long title is cut instead of growing the header's height.
        Text(
            text = headerTitle,
            modifier = Modifier.padding(start = MaterialTheme.spacing.small),
            maxLines = 1,
            style = headerMetData,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items are joined with two spaces, so ["4", "1", "W"] shows as "4  1  W"; an empty
            // list shows an empty string.
            Text(
                text = headerList.joinToString(separator = "  "),
                maxLines = 1,
                style = headerListStyle,
            )
            Text(
                text = headerMetaData,
                maxLines = 1,
                style = headerMetData,
            )
            Icon(
                imageVector = headerIcon,
                contentDescription = stringResource(R.string.expand_card),
                modifier =
                    Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .rotate(rotationAngle),
            )
        }
    }
}

/**
 * Takes crr, rrr and st as finished strings and shows them verbatim; their labels come from string
 * resources, and nothing here parses or checks the numbers.
 */
@Composable
fun CommentaryCardBody(
    bodyTopTitle: String,
    crr: String,
    rrr: String,
    st: String,
    bowler: Bowler,
    batsmanPair: BatsmanPair,
) {
    val bodyBackGroundColor = MaterialTheme.colorScheme.tertiaryContainer
    // Dimmer style used for labels and stat lines, against the stronger bpTextStyle used for names
    // and values.
    val bcTextStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            fontSize = MaterialTheme.typography.labelMedium.fontSize,
            fontFamily = manropeFontFamily,
        )
    val bpTextStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f),
            fontSize = MaterialTheme.typography.labelMedium.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily,
        )

    val bowlerShape = RoundedCornerShape(
        MaterialTheme.size.small,
    )

    val bcPlayerName = batsmanPair.firstBatsman.name
    // Two leading spaces set the stats apart from the name shown just before them: 34 runs off 21
    // balls becomes "  34(21)".
    val bcStatLine =
        "  ${batsmanPair.firstBatsman.runs}(${batsmanPair.firstBatsman.balls})"
    // A name made only of whitespace counts as empty, and the row for that batsman is left out.
    val isBcEmpty = batsmanPair.firstBatsman.name.trim().isBlank()

    val bpPlayerName = batsmanPair.secondBatsman.name
    val bpStatLine =
        "  ${batsmanPair.secondBatsman.runs}(${batsmanPair.secondBatsman.balls})"
    val isBpEmpty = batsmanPair.secondBatsman.name.trim().isBlank()

    val bowlerPlayerName = bowler.name
    // Overs, wickets, runs and extras in that order with " - " between them: 4, 1, 28 and 2 become
    // "  4 - 1 - 28 - 2".
    val bowlerStarLine =
        "  ${bowler.overs} - ${bowler.wickets} - ${bowler.runs} - ${bowler.extras}"
    val isBowlerEmpty = bowler.name.trim().isBlank()

    Column(
        modifier =
            Modifier
                .background(bodyBackGroundColor)
                .padding(
                    horizontal = MaterialTheme.spacing.default,
                    vertical = MaterialTheme.spacing.small,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top row puts the title on the left and the CRR and RRR label-value pairs on the
        // right, pushed apart by SpaceBetween.
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.medSmall,
                        vertical = MaterialTheme.spacing.small,
                    )
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = bodyTopTitle,
                style = bcTextStyle,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.crr_label),
                        style = bcTextStyle,
                    )
                    Text(
                        text = crr,
                        style = bpTextStyle,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.rrr_label),
                        style = bcTextStyle,
                    )
                    Text(
                        text = rrr,
                        style = bpTextStyle,
                    )
                }
            }
        }

        // Separates the run-rate row from the player lines below it.
        OverlayDivider()

        // The lower row holds the player column on the left and the shadowed box on the right.
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.medSmall,
                        vertical = MaterialTheme.spacing.small,
                    )
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    MaterialTheme.spacing.extraSmall,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each of the three rows is checked on its own; if all three names are blank the
                // column is empty, but the box on the right still shows.
                if (!isBcEmpty) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = bcPlayerName,
                            style = bpTextStyle,
                        )
                        Text(
                            text = bcStatLine,
                            style = bcTextStyle,
                        )
                    }
                }
                if (!isBpEmpty) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = bpPlayerName,
                            style = bpTextStyle,
                        )
                        Text(
                            text = bpStatLine,
                            style = bcTextStyle,
                        )
                    }
                }
                if (!isBowlerEmpty) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = bowlerPlayerName,
                            style = bpTextStyle,
                        )
                        Text(
                            text = bowlerStarLine,
                            style = bcTextStyle,
                        )
                    }
                }
            }
            // shadow comes before clip so the shadow is drawn outside the rounded shape instead of
            // being cut off, and the padding is applied last so it sits inside the background.
            Box(
                modifier =
                    Modifier
                        .shadow(
                            5.dp,
                            bowlerShape,
                            spotColor = MaterialTheme.colorScheme.onSurface,
                        )
                        .clip(bowlerShape)
                        .background(MaterialTheme.colorScheme.background)
                        .padding(
                            MaterialTheme.spacing.medium,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label from R.string.st sits above the st value, both centered in the
                    // box.
                    Text(
                        text = stringResource(R.string.st),
                        style = bcTextStyle,
                    )
                    Text(
                        text = st,
                        style = bpTextStyle,
                    )
                }
            }
        }
    }
}
