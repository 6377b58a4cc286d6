package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BreakData
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700
import com.calsarel.cricradio.presentation.common.ui.theme.RobotFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.TeamChartGreen
import com.calsarel.cricradio.presentation.common.ui.theme.TeamChartPurple
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/**
 * Process-wide single slot holding the last value written to it, shared by every graph that reads
 * or writes it; it stays null until first assigned.
 */
object markerSelectedEntry {
    var data: GraphDisplayData? = null
}

@Composable
private fun WicketBadge(
    badge: String,
    isWicket: Boolean,
    isBreak: Boolean
) {

    val wicketColor = MaterialTheme.colorScheme.error
    val wicketTextColor = MaterialTheme.colorScheme.background

    val regularTextColor = MaterialTheme.colorScheme.onSurface

    val badgeSize = MaterialTheme.size.mediumIconSize

    // Longer badge labels use the smaller font size
    var fontSize = MaterialTheme.typography.bodyMedium.fontSize
    if (badge.length > 2) {
        fontSize = MaterialTheme.typography.bodySmall.fontSize
    }

    var badgeColor = Primary700
    var textColor = regularTextColor
    if (isWicket) {
        badgeColor = wicketColor
        textColor = wicketTextColor
    }
    // Checked after the wicket case, so a ball that is both keeps the gray fill, but its text
    // keeps the wicket text color set above.
    if (isBreak) {
        badgeColor = Color.Gray
    }

    val style = TextStyle(
        color = textColor,
        fontSize = fontSize,
        textAlign = TextAlign.Center
    )

    Box(
        modifier = Modifier
            .size(badgeSize)
            .clip(CircleShape)
            .background(badgeColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // One line only, so a label too long for the fixed circle is cut off rather than wrapped.
        Text(text = badge, style = style, maxLines = 1)
    }
}

@Composable
fun HighlightedTeamName(
    teamName: String,
    isFirst: Boolean
) {
    val teamColor = if (isFirst) TeamChartGreen else TeamChartPurple
    val teamStyle = TextStyle(
        color = teamColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = RobotFontFamily
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier.width(MaterialTheme.size.medium),
            color = teamColor
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.smallest))
        Text(
            text = teamName,
            style = teamStyle
        )
    }
}

@Composable
fun generateMarkerMap(
    graphData: List<GraphDisplayData>,
    breaks: List<BreakData>?
): Map<Float, CartesianMarker> {
    // Keys are x positions; a later write at the same x replaces an earlier one, so a break marker
    // placed after a wicket at that x wins.
    val markerMap = mutableMapOf<Float, CartesianMarker>()

    graphData.forEach { data ->
        val wicketMarker = rememberWicketMarker()
        val breakMarker = rememberBreakMarker()

        data.ballIndex.toIntOrNull()?.let { ballIndex ->
            // When a wicket occurred
            if (!data.wicketName.isNullOrBlank()) {
                markerMap[ballIndex.toFloat()] = wicketMarker
            }

            // Handle breaks
            breaks?.forEach { breakTime ->
                val start = breakTime.start.toFloatOrNull() ?: 0f
                // A start or end that is not a number lands on x = 0.
                val end = breakTime.end.toFloatOrNull() ?: 0f

                markerMap[start] = breakMarker
                markerMap[end] = breakMarker
            }
        }
    }
    return markerMap
}



// Preprocess the data to create a map of entry index to GraphDisplayData
fun preprocessData(
    balls: BallByBallsOddsData,
): Map<Float, GraphDisplayData> {

    Log.d(
        "GRAPH_TAG_DEBUG",
        "preprocessData(${balls.oddsData?.displayData?.size})"
    )

    try {
        // associateBy keeps the last entry for a repeated key, and every ballIndex that does not
        // parse shares key 0f, so only the last of those survives. Example: "12" maps to 12.0f.
        return balls.oddsData?.displayData?.associateBy {
            it.ballIndex.toFloatOrNull() ?: 0.0f
        } ?: emptyMap()
    } catch (e: Exception) {
        e.printStackTrace()
        return emptyMap()
    }
}

// Get data for an entry from the cached map
fun getDataForEntry(
    entryX: Float,
    graphDataMap: Map<Float, GraphDisplayData>
): GraphDisplayData? {
    Log.d(
        "GRAPH_TAG_DEBUG",
        "getDataForEntry($entryX)"
    )
    // Exact Float key match: entryX must equal the parsed ballIndex, so 12.0f finds "12" but 12.5f
    // finds nothing unless an index was "12.5".
    return graphDataMap[entryX]
}

private fun String.removeInningsString(): String {
    // Strips both labels wherever they appear and trims the ends, e.g. "IND 1st Inn" becomes
    // "IND".
    return this.replace("1st Inn", "").replace("2nd Inn", "").trim()
}

private fun String.getInning(): String {
    // Any text without "2nd Inn", including an empty string, counts as the first innings.
    return if (this.contains("2nd Inn")) {
        "2nd Inn"
    } else {
        "1st Inn"
    }
}



@Composable
internal fun DropdownBox(
    title: String,
    options: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {

    var isDropdownOpen by remember { mutableStateOf(false) }
    var arrowDegree by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .background(Primary700, shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clip(shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clickable {
                // The whole box, header and list alike, toggles the list open or closed.
                isDropdownOpen = !isDropdownOpen
            }
    ) {
        Column(
            modifier = Modifier.animateContentSize(spring()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ){
            Box(
                modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Spacer(modifier = Modifier.size(MaterialTheme.spacing.extraSmall))
                    Icon(
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .rotate(arrowDegree)
                            .padding(MaterialTheme.spacing.smallest),
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown",
                        tint = Color.White
                    )
                }
            }

            if (isDropdownOpen){
                // Set during composition while the list is shown; only choosing an option puts it
                // back to 0.
                arrowDegree = 180f
                Column {
                    options.forEach { option ->

                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = Color.White
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(MaterialTheme.spacing.extraSmall)
                                .clickable {
                                    onSelect(option)
                                    // Choosing an option reports it and closes the list in the
                                    // same tap.
                                    isDropdownOpen = false
                                    arrowDegree = 0f
                                }
                        ) {
                            Text(
                                modifier = Modifier,
                                text = option,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun DropdownBoxWithSlider(
    title: String,
    options: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {

    var isDropdownOpen by remember { mutableStateOf(false) }
    var arrowDegree by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .background(Primary700, shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clip(shape = RoundedCornerShape(size = MaterialTheme.size.extraSmall))
            .clickable {
                isDropdownOpen = !isDropdownOpen
            }
    ) {
        Column(
            modifier = Modifier.animateContentSize(spring()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ){
            Box(
                modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // The header is a draggable picker seeded with title; dragging and picking
                    // from the list both report through onSelect.
                    DraggableStopsValue(
                        selectedValue = title,
                        onValueChange = {
                            onSelect(it)
                        },
                        values = options,
                        modifier = Modifier.background(Color.Transparent)
                    )
                    Spacer(modifier = Modifier.size(MaterialTheme.spacing.extraSmall))
                    Icon(
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .rotate(arrowDegree)
                            .padding(MaterialTheme.spacing.smallest),
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown",
                        tint = Color.White
                    )
                }
            }

            if (isDropdownOpen){
                // Set during composition while the list is shown; only choosing an option puts it
                // back to 0.
                arrowDegree = 180f
                Column {
                    options.forEach { option ->

                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = Color.White
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(MaterialTheme.spacing.extraSmall)
                                .clickable {
                                    onSelect(option)
                                    isDropdownOpen = false
                                    arrowDegree = 0f
                                }
                        ) {
                            Text(
                                modifier = Modifier,
                                text = option,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
