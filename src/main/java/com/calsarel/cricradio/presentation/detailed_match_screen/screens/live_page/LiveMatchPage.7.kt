package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.shadowColor
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Single-line "Need X runs in Y balls" text with the numbers highlighted.
@Composable
fun RXBAnnotatedString(
    runs: String,
    balls: String
) {
    // maxLines = 1 cuts long values off rather than wrapping onto a second line.
    Text(
        text = buildAnnotatedString {
            // Spaces are appended outside the styled spans so they keep the base style; only the
            // runs and balls values are highlighted.
            append("Need")
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = Primary400,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily
                )
            ) {
                append(runs)
            }
            append(" ")
            append("runs in")
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = Primary400,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily
                )
            ) {
                append(balls)
            }
            append(" ")
            append("balls")
        },
        maxLines = 1,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(.6f),
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily
        )
    )
}

// Row of graph buttons; each opens the graphs pager at its own page index.
@Composable
fun ButtonsRow(navController: NavController, matchKey: String, teamsPair: String="", matchFormat:String="", isGrey: Boolean){
    val graphsIconGraph = painterResource(id = R.drawable.graph)
    val graphText = stringResource(id = R.string.graph)
    val graphsIconProbability = painterResource(id = R.drawable.probability_graph)
    val probabilityText = stringResource(id = R.string.probability)
    val scrollState = rememberScrollState()
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Both buttons take weight 1f, so any width the row hands out is split evenly between
        // them.
        GraphsIconButton(
            painter = graphsIconGraph,
            text = graphText,
            modifier = Modifier.weight(1f),
            isGrey = isGrey
        ) {
            // Route segments are matchKey, page index 0, teamsPair and matchFormat, joined by "/"
            // without escaping, so a "/" inside any value would shift the segments the pager route
            // reads.
            navController.navigate(
                route = Screen.GraphsPagerScreen.route + "/" + matchKey + "/" + 0 + "/" + teamsPair + "/" + matchFormat
            ) {
                // launchSingleTop keeps repeated taps from stacking a second pager copy when it is
                // already on top of the back stack.
                launchSingleTop = true
            }
        }
        // This spacer adds to the spacedBy gap, so grey buttons sit two extraSmall gaps apart
        // instead of one.
        if(isGrey){
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
        }
        GraphsIconButton(
            painter = graphsIconProbability,
            text = probabilityText,
            modifier = Modifier.weight(1f),
            isGrey = isGrey
        ) {
            // Same route as the graph button, but page index 1 opens the probability page instead.
            navController.navigate(
                route = Screen.GraphsPagerScreen.route + "/" + matchKey + "/" + 1 + "/" + teamsPair + "/" + matchFormat
            ) {
                launchSingleTop = true
            }
        }
    }
}

@Composable
fun MoreButton(modifier: Modifier = Modifier, onClick: () -> Unit){
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(size = 8.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface),
    ) {
        // clickable comes before padding, so the padded edge also takes taps; IntrinsicSize.Max
        // sizes the weighted icon box against the label height, with 40dp as the floor.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .height(IntrinsicSize.Max)
                .clickable { onClick() }
                .padding(MaterialTheme.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
        ) {
            // The icon box takes 1 part of 9 of the row width, and aspectRatio keeps it square.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .height(24.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary300.copy(alpha = .4f),
                                MaterialTheme.colorScheme.primary400.copy(alpha = .4f),
                                MaterialTheme.colorScheme.shadowColor.copy(alpha = .4f),
                            )
                        ),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(MaterialTheme.spacing.extraSmall)
            ){
                // The icon gets its own spoken label, apart from the "more" text beside it.
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "more",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            // The label takes the other 8 parts; for example, 90dp left after gaps gives 10dp to
            // the icon and 80dp to the label.
            Text(
                text = stringResource(id = R.string.more),
                style = TextStyle(
                    fontWeight = MaterialTheme.typography.bodySmall.fontWeight,
                    fontFamily = manropeFontFamily,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                ),
                modifier = Modifier
                    .weight(8f)
                    .padding(MaterialTheme.spacing.nano)
            )
        }
    }
}
