/*
 * Draws a two-team selector in which each team has a pair of segments, so one tap picks a team and
 * an innings together. TestMatchSwitch offers 1st Inn and 2nd Inn per team; SuperOverSwitch offers
 * 1st Inn and Super over. Both are stateless: they highlight the segment whose label equals
 * selectedInning and whose team equals selectedTeam, and they report a tap as onTeamChange
 * followed by onInningChange. The caller has to feed those values back in for the highlight to
 * move. SwitchBox draws one segment with an animated background, and a private content lambda and
 * a preview show the switches with fixed team names.
 */
package com.calsarel.cricradio.presentation.common.inning_switch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Only the innings is held locally. onTeamChange does nothing and selectedTeam stays IndW, so a
 * tap in the PakW column changes the innings but the highlight stays in the IndW column.
 */
private val pagesSwitchContent: @Composable () -> Unit = {
    var selectedOption by remember { mutableStateOf("1st Inn") }
    val bgColor = MaterialTheme.colorScheme.background
    Box(
        modifier = Modifier
            .background(bgColor)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        TestMatchSwitch(
            firstTeam = "IndW",
            secondTeam = "PakW",
            selectedInning = selectedOption,
            selectedTeam = "IndW",
            onInningChange = {
                selectedOption = it
            },
            onTeamChange = {},
        )
    }
}

@Preview
@Composable
fun Preview() {
    // Both switches get fixed selections and empty callbacks, so taps change nothing here and each
    // shows Team1's 1st Inn segment highlighted.
    CricRadioTheme(true) {
        TestMatchSwitch(
            firstTeam = "Team1",
            secondTeam = "Team2",
            selectedInning = "1st Inn",
            selectedTeam = "Team1",
            onInningChange = {},
            onTeamChange = {},
        )

        SuperOverSwitch(
            firstTeam = "Team1",
            secondTeam = "Team2",
            selectedInning = "1st Inn",
            selectedTeam = "Team1",
            onInningChange = {},
            onTeamChange = {},
        )
    }
}

/**
 * The default unselectedColor paints the strip behind each team's pair of segments. The segments
 * themselves are transparent when unselected, so that strip shows through them.
 */
@Composable
fun TestMatchSwitch(
    firstTeam : String,
    secondTeam : String,
    selectedInning: String,
    selectedTeam: String,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    unselectedColor: Color = Color(0xFF10171E),
    onInningChange: (String) -> Unit,
    onTeamChange: (String) -> Unit
) {
    // One shape is used for the outer clip, the team columns and every segment, so the rounded
    // corners match across the whole switch.
    val boxShape = RoundedCornerShape(MaterialTheme.size.small)
    val selectedColor = primary700
    // All four segments share this remembered source and pass indication = null, so a press shows
    // no ripple on any segment.
    val clickInteractionSource = remember {
        MutableInteractionSource()
    }
    // Team names use the onBackground colour at bodySmall size; the font weight is set per name
    // below.
    val quicksandStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = manropeFontFamily
    )
    Box(
        contentAlignment = Alignment.TopStart ,
    ) {
        // With IntrinsicSize.Min the row is as tall as the taller column, and Bottom alignment
        // lines the two segment strips up along its bottom edge, next to the divider.
        Row(
            modifier = Modifier
                .padding(padding)
                .height(IntrinsicSize.Min)
                .clip(boxShape)
                .background(color = Color.Transparent),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) on both columns splits the row into equal halves, which puts the
            // BottomCenter divider between them.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.Transparent, shape = boxShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val teamName = firstTeam
                // The name is bold whenever it equals selectedTeam, whichever innings is chosen.
                Text(
                    text = teamName ,
                    modifier = Modifier.padding(MaterialTheme.spacing.small),
                    fontWeight = if(teamName == selectedTeam) FontWeight.Bold else FontWeight.Normal,
                    style = quicksandStyle
                )
                Row(
                    modifier = Modifier
                        .background(unselectedColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A segment lights only when both the innings label and the team match, so at
                    // most one of the four lights when the two names differ; if firstTeam equals
                    // secondTeam, the matching segment lights in both columns. A tap reports the
                    // team first and the innings second.
                    SwitchBox(
                        text = "1st Inn",
                        isSelected = selectedInning == "1st Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("1st Inn")
                        }
                    )

                    SwitchBox(
                        text = "2nd Inn",
                        isSelected = selectedInning == "2nd Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor =Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("2nd Inn")
                        }
                    )
                }
            }

            // This column mirrors the first one for secondTeam, with the same comparisons and
            // callbacks.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.Transparent, shape = boxShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val teamName = secondTeam
                Text(
                    text = teamName,
                    modifier = Modifier.padding(MaterialTheme.spacing.small),
                    fontWeight = if(teamName == selectedTeam) FontWeight.Bold else FontWeight.Normal,
                    style = quicksandStyle
                )
                Row(
                    modifier = Modifier
                        .background(unselectedColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SwitchBox(
                        text = "1st Inn",
                        isSelected = selectedInning == "1st Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("1st Inn")
                        }
                    )
                    SwitchBox(
                        text = "2nd Inn",
                        isSelected = selectedInning == "2nd Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("2nd Inn")
                        }
                    )
                }
            }
        }
        // The divider is placed by the Box, not the Row. It is aligned to the bottom centre, is 20
        // dp tall and is lifted 6 dp, so it sits between the two strips at the middle of the
        // switch.
        VerticalDivider(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .height(20.dp)
                .align(
                    alignment = Alignment.BottomCenter ,

                ),
            color = Color.DarkGray.copy(alpha = 0.5f)
        )
    }
}

/**
 * This uses the same layout and selection rule as TestMatchSwitch, but each team's second segment
 * is Super over and the row aligns its columns to the top instead of the bottom.
 */
@Composable
fun SuperOverSwitch(
    firstTeam : String,
    secondTeam : String,
    selectedInning: String,
    selectedTeam: String,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    unselectedColor: Color = Color(0xFF10171E),
    onInningChange: (String) -> Unit,
    onTeamChange: (String) -> Unit
) {
    val boxShape = RoundedCornerShape(MaterialTheme.size.small)
    val selectedColor = primary700
    val clickInteractionSource = remember {
        MutableInteractionSource()
    }
    val quicksandStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = manropeFontFamily
    )
    Box(
        contentAlignment = Alignment.TopStart ,
    ) {
        // With Top alignment the two columns line up by their team names rather than by their
        // segment strips.
        Row(
            modifier = Modifier
                .padding(padding)
                .height(IntrinsicSize.Min)
                .clip(boxShape)
                .background(color = Color.Transparent),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.Transparent, shape = boxShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val teamName = firstTeam
                Text(
                    text = teamName ,
                    modifier = Modifier.padding(MaterialTheme.spacing.small),
                    fontWeight = if(teamName == selectedTeam) FontWeight.Bold else FontWeight.Normal,
                    style = quicksandStyle
                )
                Row(
                    modifier = Modifier
                        .background(unselectedColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Selection again needs both the innings label and the team to match;
                    // selectedInning must equal Super over exactly, including case and spacing,
                    // for the second segment to light.
                    SwitchBox(
                        text = "1st Inn",
                        isSelected = selectedInning == "1st Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("1st Inn")
                        }
                    )

                    SwitchBox(
                        text = "Super over",
                        isSelected = selectedInning == "Super over" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor =Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("Super over")
                        }
                    )
                }
            }

            // The second team column makes the same checks against secondTeam.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.Transparent, shape = boxShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val teamName = secondTeam
                Text(
                    text = teamName,
                    modifier = Modifier.padding(MaterialTheme.spacing.small),
                    fontWeight = if(teamName == selectedTeam) FontWeight.Bold else FontWeight.Normal,
                    style = quicksandStyle
                )
                Row(
                    modifier = Modifier
                        .background(unselectedColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SwitchBox(
                        text = "1st Inn",
                        isSelected = selectedInning == "1st Inn" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("1st Inn")
                        }
                    )
                    SwitchBox(
                        text = "Super over",
                        isSelected = selectedInning == "Super over" && selectedTeam == teamName,
                        selectedColor = selectedColor,
                        unselectedColor = Color.Transparent,
                        shape = boxShape,
                        interactionSource = clickInteractionSource,
                        onClick = {
                            onTeamChange(teamName)
                            onInningChange("Super over")
                        }
                    )
                }
            }
        }
        // The divider is placed the same way as in TestMatchSwitch, bottom centre and lifted 6 dp.
        VerticalDivider(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .height(20.dp)
                .align(
                    alignment = Alignment.BottomCenter ,

                ),
            color = Color.DarkGray.copy(alpha = 0.5f)
        )
    }
}



/**
 * SwitchBox is a RowScope extension so each segment can take weight(1f) and share its strip
 * equally with its sibling.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RowScope.SwitchBox(
    text: String,
    isSelected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    shape: RoundedCornerShape,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) {
    // The background animates between the two colours whenever isSelected flips, so moving the
    // selection fades one segment out while another fades in.
    val animatedColor by animateColorAsState(targetValue = if (isSelected) selectedColor else unselectedColor, label = "")
    // Unselected labels use onSurface at 60% alpha with medium weight; selected labels use it at
    // full strength and bold.
    val textColor = if (isSelected) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    }

    val style = TextStyle(
        color = textColor,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = if(isSelected) FontWeight.Bold else FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // clip comes before background so the animated colour fills only the rounded shape; taps go
    // through the shared interaction source with no visual indication.
    Row(
        modifier = Modifier
            .weight(1f)
            .clip(shape)
            .background(color = animatedColor)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // maxLines = 1 with basicMarquee keeps a long label such as Super over on one line and
        // scrolls it when it is wider than its half of the strip.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.small)
                .basicMarquee(),
            maxLines = 1,
            style = style
        )
    }
}
