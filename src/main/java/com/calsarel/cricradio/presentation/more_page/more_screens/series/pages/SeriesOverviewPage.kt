/*
 * Builds the Compose UI for a cricket series overview tab, along with the small text, spacing and
 * card helpers it is assembled from. The pager-aware SeriesOverviewPage collects two view-model
 * state flows: response supplies the main overview and the loading flag, and responseByFormat
 * supplies the featured matches and venues. Tapping a FormatCard changes a remembered index, and a
 * LaunchedEffect keyed on that index passes the chosen format's name to viewModel.updateFormat.
 * The other SeriesOverviewPage overload takes a ready SeriesOverview and emits recent matches and
 * a squads grid straight into its caller's layout. Most sections share seriesHorizontalPadding, so
 * their edges line up.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.shape.CircleShape
import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.PlayerPreview
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.series_overview.SeriesFormat
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import com.calsarel.cricradio.domin.model.series_overview.FeaturedMatch
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamNameLogoMedium
import com.calsarel.cricradio.domin.model.series_overview.ManOfTheSeries
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.ContentScale
import com.calsarel.cricradio.domin.model.series_overview.Venue
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import com.calsarel.cricradio.domin.model.series_overview.TeamInfo
import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import com.calsarel.cricradio.domin.model.series_overview.RecentMatch
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamFormInfo
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamsMatchScoreItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.TextUnit
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamsHeaderHTH
import kotlinx.coroutines.launch

@Composable
fun AboutTheSeries(
    modifier : Modifier
){
    // Fixed caption text in a fixed amber colour; the caller supplies the padding, which the main
    // page sets to the series inset.
    Text(
        modifier = modifier,
        text = "ABOUT THE SERIES",
        style = TextStyle(
            color = Color(0xFFFAC86E),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun DateItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    // Label sits above value with a small gap, both start-aligned, so two DateItems placed side by
    // side line up at the top.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GreyText(label)
        VerticalSpacer(MaterialTheme.spacing.small)
        WhiteText(text = value)
    }
}
/**
 * One selectable format tile showing the logo, the format name, the match count and, when there is
 * more than one format, a checked or unchecked icon. A tap reports index through onSelected. The
 * card holds no selection state of its own, so the parent decides which card is highlighted.
 */
@Composable
fun FormatCard(
    modifier: Modifier = Modifier,
    seriesFormat: SeriesFormat,
    index: Int,
    isSingle: Boolean = false,
    isSelected: Boolean = false,
    onSelected: (Int) -> Unit
) {
    // Selection is only highlighted when there are several formats to choose from.
    val selectedColor = Color(0xFF6EAEFA)
    // Example: with two formats and this card selected, the border is the full blue at 1dp wide
    // and the fill is the same blue at 15% alpha. With a single format, both fall back to the
    // faint onSurface hairline border and the plain background colour.
    val borderColor = if (isSelected && !isSingle) selectedColor else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    val backgroundColor = if (isSelected && !isSingle) selectedColor.copy(alpha = 0.15f) else MaterialTheme.colorScheme.background
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null below, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before background and border, so all three share the 8dp rounded corners. The
    // clickable comes after the padding, so it covers the content area inside that padding.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = if (isSelected && !isSingle) 1.dp else Dp.Hairline,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .padding(MaterialTheme.spacing.medium)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelected(index) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = seriesFormat.logo,
            contentDescription = seriesFormat.format,
            modifier = Modifier
                .size(74.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        VerticalSpacer()

        WhiteText(
            text = seriesFormat.format,
            size = 14.sp
        )

        VerticalSpacer()
        GreyText(text = "${seriesFormat.matchesCount}Matches")

        // A single format can't be switched, so the checkbox icon is left out; a tap on that card
        // still reports index 0.
        if (!isSingle){
            VerticalSpacer()
            Image(
                painter = painterResource(
                    id = if (isSelected) R.drawable.checked  else R.drawable.unchecked
                ),
                contentDescription = "${seriesFormat.format} selected.",
                modifier = Modifier
                    .size(MaterialTheme.sizes.smallIconSize),
            )
        }
    }
}

// Featured match card: both team logos with names, the match date between them
// and, when present, a scrolling message below.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeaturedMatches(modifier: Modifier = Modifier,match:FeaturedMatch){
    // Padding is applied twice: the outer horizontal inset separates the card from the screen
    // edge, and the inner padding sits inside the clipped, bordered background.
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
        // The three children each take weight 1f, so each team and the date get a third of the
        // width. The team boxes pin their content to the start and end edges, which keeps the date
        // centred whatever the name lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ){
                TeamNameLogoMedium(
                    name = match.firstTeam.teamShortName,
                    logo = match.firstTeam.teamLogo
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
                    name = match.secondTeam.teamShortName,
                    logo = match.secondTeam.teamLogo,
                    isFlipped = true
                )
            }
        }
        // Blank messages, including whitespace-only ones, add neither the spacer nor the text.
        if (match.message.isNotBlank()){
            VerticalSpacer(MaterialTheme.spacing.medium)
            // basicMarquee animates only when the text is wider than the space it gets;
            // Int.MAX_VALUE iterations keeps it scrolling for as long as it is shown.
            LightGreyText(modifier = Modifier
                .basicMarquee(iterations = Int.MAX_VALUE)
                ,text = match.message)
        }
    }
}

// Card with the player's name and team on top and the player's stats below.
@Composable
fun ManOfTheSeries (
    modifier: Modifier = Modifier,
    manOfTheSeries: ManOfTheSeries
) {
    val cardColor = Color.DarkGray.copy(0.3f)
    // The header row and the stats row each round only their outer corners (top for the first,
    // bottom for the second) and share one border stroke. Stacked together, they read as a single
    // card with a darker top half.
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
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(.2f)
    val stroke = BorderStroke(1.dp, borderColor)

    Column(modifier = modifier.padding(horizontal = seriesHorizontalPadding()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WhiteText(text = "Man of the Series")
        VerticalSpacer(MaterialTheme.spacing.medium)
        Row(modifier = modifier.clip(topCornerShape).background(cardColor).border(stroke, shape = topCornerShape).fillMaxWidth().padding(MaterialTheme.spacing.medLarge, MaterialTheme.spacing.medium), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            BlueText(manOfTheSeries.name, 14.sp)
            TeamNameLogoMedium(manOfTheSeries.team.teamName, manOfTheSeries.team.teamLogo)
        }
        Row(modifier = modifier.clip(bottomCornerShape).background(MaterialTheme.colorScheme.background).border(stroke, shape = bottomCornerShape).fillMaxWidth().padding(MaterialTheme.spacing.medLarge, MaterialTheme.spacing.medium), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Values are shown exactly as the model's strings; the third label covers both catches
            // and stumpings with the single catches value.
            HorizontalLabelValue("Runs", manOfTheSeries.runs)
            HorizontalLabelValue("Wickets", manOfTheSeries.wickets)
            HorizontalLabelValue("Catches/Stumps", manOfTheSeries.catches)
        }
    }
}

@Composable
fun SeriesVenues(venues: List<Venue>) {
    // A heading above a horizontally scrolling row of venue cards.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WhiteText(
            text = "Venues",
            modifier = Modifier
                .padding(horizontal = seriesHorizontalPadding())
        )
        VerticalSpacer(space = MaterialTheme.spacing.medium)
        // contentPadding, rather than padding on the modifier, insets the first and last cards
        // while still letting cards scroll out to the screen edges.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = seriesHorizontalPadding()),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            // Every venue passed in is shown; the main page drops blank-named venues before
            // calling this.
            items(venues) { venue ->
                Venue(venue = venue)
            }
        }
    }
}

@Composable
fun Venue(modifier: Modifier = Modifier, venue: Venue) {
    // Logs the venue at debug level each time this card composes.
    Log.d("Venue", venue.toString())
    // Venue card: a 150 by 80dp image cropped to fill its rounded box, with the name and location
    // beneath it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = venue.logo,
            contentDescription = venue.name,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .width(150.dp)
                .height(80.dp),
            contentScale = ContentScale.Crop
        )
        VerticalSpacer()
        WhiteText(
            text = venue.name,
        )
        VerticalSpacer(space = MaterialTheme.spacing.extraSmall)
        GreyText(
            text = venue.location
        )
    }
}

@Composable
fun TeamsDisplay(modifier: Modifier = Modifier, teams: List<TeamInfo>) {

    // The heading and grid appear only when the list has teams; an empty list leaves just this
    // padded, empty column.
    Column(
        modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (teams.isNotEmpty()) {
            WhiteText(text = "Teams")
            VerticalSpacer(MaterialTheme.spacing.medSmall)

            // A lazy vertical grid inside the page's verticalScroll column would receive an
            // unbounded maximum height, which Compose rejects at runtime. heightIn(max = 6400.dp)
            // gives the grid a finite bound while still letting it wrap a short list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier
                    .heightIn(max = 6400.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Teams are shown once per trimmed short name
                val uniqueTeams = teams
                    .distinctBy { it.teamShortName.trim() }

                // distinctBy keeps the first team for each key, so "XYZ" followed by "XYZ " yields
                // one cell showing the first entry's name and logo. With seven unique teams, the
                // fixed three columns fill rows of 3, 3 and 1.
                items(uniqueTeams) { teamInfo ->
                    TeamNameDetailsMedium(
                        modifier = Modifier,
                        teamName = teamInfo.teamShortName,
                        teamLogo = teamInfo.teamLogo,
                        weight = 1f,
                        fontColor = Color.DarkGray
                    )
                }

            }
        }
    }
}

@Composable
fun TournamentWinner(winner: TeamInfo) {
    // A heading plus a rounded, translucent card holding the winning team's name and logo.
    val contentColor = Color.DarkGray.copy(alpha = 0.3f)
    val cardShape = RoundedCornerShape(MaterialTheme.size.small)
    // Unlike the other sections, this padding applies to all four sides, so the winner section
    // also gets the inset above and below.
    Column(
        modifier = Modifier
            .padding(seriesHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WhiteText(text = "Tournament Winner")

        VerticalSpacer(MaterialTheme.spacing.medium)
        // The row has a single child, so SpaceBetween simply places the team at the start.
        Row(
            modifier = Modifier
                .clip(cardShape)
                .background(contentColor)
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medLarge, vertical = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamNameLogoMedium(
                name = winner.teamName,
                logo = winner.teamLogo
            )
        }
    }
}

/**
 * Lays out recent matches and a squads grid for a given overview. It has no container of its own,
 * so its children go directly into whatever layout the caller provides.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun SeriesOverviewPage(seriesOverView: SeriesOverview) {
    // screenWidthDp is the current configuration's width in dp; reading it through
    // LocalConfiguration recomposes this code when the configuration changes, such as on rotation.
    val squadContainerWidth = LocalConfiguration.current.screenWidthDp
    // Integer arithmetic splits the width into four cells, minus a quarter of three gaps. If the
    // width were 360 and medium were 16dp: 360 / 4 = 90, 16 * 3 = 48, 48 / 4 = 12, giving 78dp per
    // cell.
    val squadItemWidth = (squadContainerWidth / 4) - (MaterialTheme.spacing.medium.value.toInt() * 3) / 4


    // Sections with empty lists emit nothing, not even their headings.
    if (seriesOverView.recentMatches.isNotEmpty()) {
        NormalHeading(text = stringResource(id = R.string.recent_matches))
        VerticalSpacer(space = MaterialTheme.spacing.smaller)

        // The last match gets isLast = true, so RecentMatch drops its trailing divider; the extra
        // spacer is likewise added only between matches.
        seriesOverView.recentMatches.forEachIndexed() { index, recentMatches ->
            RecentMatch(recentMatches, index == seriesOverView.recentMatches.size - 1)

            if (index != seriesOverView.recentMatches.size - 1) {
                VerticalSpacer(space = MaterialTheme.spacing.smaller)
            }
        }

        VerticalSpacer(space = MaterialTheme.spacing.medium)
    }


    if (seriesOverView.squadPlayersList.isNotEmpty()) {
        NormalHeading(text = stringResource(id = R.string.squads))
        VerticalSpacer(space = MaterialTheme.spacing.smaller)


        // The height is two cells plus one smaller gap, and GridCells.Adaptive, with one cell as
        // its minimum, then fits two rows. In the 78dp example, the grid is 156dp plus that gap,
        // and players fill each column top to bottom as the grid scrolls sideways.
        LazyHorizontalGrid(
            rows = GridCells.Adaptive(squadItemWidth.dp),
            modifier = Modifier.height(((squadItemWidth * 2) + MaterialTheme.spacing.smaller.value.toInt()).dp),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller)
        ) {
            items(seriesOverView.squadPlayersList) { squadPlayer ->
                SquadPlayer(squadPlayer)
            }
        }
    }
}

// One recent match: both teams' scores with the result and venue/date between them,
// followed by a divider unless it is the last item.
@Composable
fun RecentMatch(match: RecentMatch, isLast: Boolean) {
    // The domain match is copied into the TeamFormInfo shape that TeamsMatchScoreItem takes, with
    // the full team name used for both of its name fields.
    val firstTeamInfo = TeamFormInfo(
        teamName = match.firstTeam.teamName,
        shortName = match.firstTeam.teamName,
        logo = match.firstTeam.teamLogo,
        score = match.firstTeam.score,
        overs = match.firstTeam.overs
    )
    val secondTeamInfo = TeamFormInfo(
        teamName = match.secondTeam.teamName,
        shortName = match.secondTeam.teamName,
        logo = match.secondTeam.teamLogo,
        score = match.secondTeam.score,
        overs = match.secondTeam.overs
    )

    Column {
        // The row has a fixed 50dp height. The middle column is measured first at its natural
        // width, and the two weighted score items then share what is left equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamsMatchScoreItem(match = firstTeamInfo, modifier = Modifier.weight(1f))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LightBlueText(text = match.message)
                VerticalSpacer(space = MaterialTheme.spacing.extraSmall)
                GreyText(text = "${match.relatedName}, ${match.date}")
            }

            TeamsMatchScoreItem(true, secondTeamInfo, Modifier.weight(1f))
        }

        // The divider block sits inside the same column, so its spacing above and below travels
        // with the match it follows.
        if (!isLast) {
            VerticalSpacer(space = MaterialTheme.spacing.small)
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f))
            VerticalSpacer(space = MaterialTheme.spacing.smallest)
        }
    }
}

/**
 * Renders the label and a colon in normal-weight grey, then two spaces, then the value in white,
 * on one vertically centred row. For example, ("Runs", "412") reads Runs:  412.
 */
@Composable
fun HorizontalLabelValue(
    label: String, value: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        GreyText(
            text = "$label:  ",
            fontWeight = FontWeight.Normal
        )

        WhiteText(
            text = value
        )
    }
}

@Composable
fun seriesHorizontalPadding(): Dp {
    return MaterialTheme.spacing.medium
}


/**
 * A row with a white label on the left and a tappable link text with an arrow on the right that
 * calls onNavigate.
 */
@Composable
fun NavigationLabel(
    modifier: Modifier = Modifier,
    label: String,
    navText: String = "See All",
    onNavigate: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Only the inner link row is clickable; tapping the label on the left does nothing.
    Row(
        modifier = modifier
            .padding(horizontal = seriesHorizontalPadding())
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WhiteText(
            text = label
        )

        // The navigation row has no ripple indication.
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onNavigate
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // navText is uppercased for display only. The default therefore shows SEE ALL, while
            // the icon's contentDescription keeps the original case.
            BlueText(
                text = navText.uppercase()
            )

            // The auto-mirrored arrow flips direction under right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = navText,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(12.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * Light-weight onBackground text with no default modifier, so callers must pass one; the main page
 * uses it for the series description.
 */
@Composable
fun LightWhiteText(
    modifier: Modifier,
    text: String,
    size: TextUnit = 12.sp
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = size,
            fontWeight = FontWeight.Light,
            fontFamily = manropeFontFamily
        )
    )
}

// Composable text helpers: grey, light grey, white and blue text styled with the app theme.
@Composable
fun GreyText(
    text: String,
    size: TextUnit = 11.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // The grey is onSurface at 40% alpha; paddingValues wraps the text, so callers can pad it
    // without a modifier parameter.
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            fontSize = size,
            fontWeight = fontWeight,
            fontFamily = manropeFontFamily
        )
    )
}

@Composable
fun LightGreyText(
    modifier :Modifier =Modifier, text : String,  size: TextUnit = 11.sp,fontWeight:FontWeight = FontWeight.Medium
){
    // Same styling as GreyText but at 70% alpha. It takes a modifier instead of padding values,
    // which lets FeaturedMatches attach the marquee.
    Text(modifier=modifier,text=text, style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = manropeFontFamily
    ))
}

/**
 * Centred alignment is the default; it is only visible when the text gets more width than it
 * needs, for example when it wraps onto several lines.
 */
@Composable
fun WhiteText(modifier: Modifier =Modifier,text: String,size:TextUnit = 12.sp,color:Color = MaterialTheme.colorScheme.onBackground,fontWeight: FontWeight = FontWeight.Normal,textAlign:TextAlign =TextAlign.Center){
    Text(modifier=modifier,text=text, style = TextStyle(
        color = color,
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = manropeFontFamily,
        textAlign = textAlign
    ))
}

/**
 * Takes no modifier, so callers can't pad or size it; underLine switches the underline decoration
 * on.
 */
@Composable
fun BlueText(text: String, size: TextUnit = 12.sp,underLine: Boolean=false,color:Color=MaterialTheme.colorScheme.primary){
    Text(text=text,  style = TextStyle(
        color = color,
        fontSize = size,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textDecoration = if(underLine) TextDecoration.Underline else TextDecoration.None)
    )
}

/**
 * A fixed light blue rather than a theme colour; RecentMatch uses it for each match's result
 * message.
 */
@Composable
fun LightBlueText(
    modifier: Modifier = Modifier,
    text: String,
    size: TextUnit = 12.sp,
    underLine: Boolean = false,
    weight: FontWeight = FontWeight.Normal
) {
    val decoration = if (underLine) TextDecoration.Underline
    else TextDecoration.None

    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF8BBEFB),
            fontSize = size,
            fontWeight = weight,
            fontFamily = manropeFontFamily,
            textDecoration = decoration
        )
    )
}

/**
 * Expression-bodied wrappers around Spacer. The default gaps differ: medium for vertical space and
 * small for horizontal space.
 */
@Composable
fun VerticalSpacer(
    space: Dp = MaterialTheme.spacing.medium
) = Spacer(Modifier.height(space))


@Composable
fun HorizontalSpacer(
    space: Dp = MaterialTheme.spacing.small
) = Spacer(Modifier.width(space))


/**
 * A faint line at 10% alpha, inset by the series padding; the main page uses it between the
 * description and the dates.
 */
@Composable
fun SeriesHorizontalDivider() {
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = seriesHorizontalPadding()
            )
            .fillMaxWidth(),
        color = color
    )
}

/**
 * Overview tab of a series: about text, dates, formats, winner or score header,
 * featured matches, man of the series, venues and teams, with a loader while loading.
 */
@Composable
fun SeriesOverviewPage(
    pagerState: PagerState,
    viewModel: SeriesOverviewViewModel = hiltViewModel()
) {
    // Featured matches and venues come from responseByFormat, not from response. A null overview
    // there yields empty lists, and venues with blank names are dropped before display.
    val formatResponse by viewModel.responseByFormat.collectAsStateWithLifecycle()
    val overview = formatResponse.seriesOverview
    val featuredMatches = overview?.featuredMatches ?: emptyList()
    val venues = overview?.venues.orEmpty().filter { it.name.isNotBlank() }

    // response drives the main body and the loading indicator; collectAsStateWithLifecycle stops
    // collecting while the lifecycle is below STARTED.
    val response by viewModel.response.collectAsStateWithLifecycle()
    val seriesOverview = response.seriesOverview
    // A scope tied to this composition, used to run the suspending pager scroll from a click
    // handler.
    val coroutineScope = rememberCoroutineScope()

    // Only the possible loader is drawn until response has an overview. Because selectedIndex is
    // remembered inside this block, it resets to 0 if the overview becomes null and then returns.
    seriesOverview?.let { so ->
        var selectedIndex by remember { mutableIntStateOf(0) }
        // htNature and awayNature are the scorecard's first and second teams; each is null when
        // the scorecard or that team is missing.
        val htNature = so.scoreCard?.firstTeam
        val awayNature = so.scoreCard?.secondTeam
        val isTournamentOver = so.isComplete

        // LaunchedEffect to update format when the selected index changes
        LaunchedEffect(selectedIndex) {
            // Only the first three formats can be selected
            val selectedFormatObj = when (selectedIndex) {
                // The effect also runs on first composition with index 0, so the first format's
                // name reaches updateFormat right away. Tapping the second of two formats reruns
                // it with so.format[1].format. Tapping the already-selected card leaves the key
                // unchanged and starts nothing. getOrNull yields null for an index past the end of
                // the list.
                0 -> so.format.getOrNull(0)
                1 -> so.format.getOrNull(1)
                2 -> so.format.getOrNull(2)
                else -> null
            }
            selectedFormatObj?.let {
                viewModel.updateFormat(it.format)
            }
        }

        Column(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medium)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // About the Series
            AboutTheSeries(Modifier.padding(horizontal = seriesHorizontalPadding()))
            VerticalSpacer()
            // The check is isNotEmpty, so whitespace-only about text is shown unchanged; only an
            // empty string becomes "--".
            LightWhiteText(
                modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
                text = if (so.about.isNotEmpty()) so.about else "--",
            )

            VerticalSpacer()
            SeriesHorizontalDivider()
            VerticalSpacer()

            Row(
                modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // substringBefore returns the whole string when there is no "T", so a plain date
                // passes through unchanged. For a value shaped like yyyy-MM-ddThh:mm:ss, only the
                // date part remains. A value starting with "T" gives an empty result, so its first
                // ten characters are shown instead, and an empty value shows "--".
                val startDate = so.startDate.substringBefore("T")
                DateItem(label = "Start Date", value = startDate.ifEmpty { so.startDate.take(10).ifEmpty { "--" } })
                HorizontalSpacer(MaterialTheme.spacing.medium)
                val endDate = so.endDate.substringBefore("T")
                DateItem(label = "End Date", value = endDate.ifEmpty { so.endDate.take(10).ifEmpty { "--" } })
            }

            // series formats
            VerticalSpacer(MaterialTheme.spacing.medLarge)

            Row(
                modifier = Modifier
                    .padding(horizontal = seriesHorizontalPadding())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                // isSingle is true only when there is exactly one format. isSelected compares each
                // card's index with the remembered selection. onSelected writes the tapped index
                // back, which recomposes the cards and restarts the effect above.
                so.format.forEachIndexed { index, item ->
                    FormatCard(
                        seriesFormat = item,
                        index = index,
                        isSingle = so.format.size == 1,
                        isSelected = selectedIndex == index,
                        onSelected = { selectedIndex = it }
                    )
                }
            }

            // tournament winner card
            if (isTournamentOver) {
                // A completed series shows the winner card only when a winner exists; it never
                // falls back to the head-to-head header.
                so.winner?.let {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    TournamentWinner(winner = it)
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            } else {
                // For a series still in progress, the head-to-head header needs both teams; if
                // either is missing, neither the header nor its spacers appear.
                if (htNature != null && awayNature != null) {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    TeamsHeaderHTH(
                        teamA = htNature.teamName,
                        teamALogo = htNature.teamLogo,
                        teamAScore = htNature.score,
                        teamB = awayNature.teamName,
                        teamBLogo = awayNature.teamLogo,
                        teamBScore = awayNature.score,
                        matchesPlayed = so.scoreCard?.matchesPlayed ?: "",
                        padding = PaddingValues(horizontal = seriesHorizontalPadding())
                    )
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            }

            // featured matches
            AnimatedVisibility(featuredMatches.isNotEmpty()) {
                // AnimatedVisibility animates this block in or out when the featured list changes
                // between empty and non-empty.
                Column {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    NavigationLabel(
                        label = "Featured Matches",
                        onNavigate = {
                            // go to fixtures page
                            coroutineScope.launch {
                                // The literal page index 1 is the target. animateScrollToPage
                                // suspends until the animation ends, so it runs inside the
                                // remembered scope.
                                val fixturesPage = 1
                                pagerState.animateScrollToPage(fixturesPage)
                            }
                        }
                    )
                    VerticalSpacer(MaterialTheme.spacing.medium)
                    // Each featured match is a full card followed by a small gap. The list is not
                    // lazy, so every match is composed at once.
                    featuredMatches.forEach {
                        FeaturedMatches(match = it)
                        VerticalSpacer(MaterialTheme.spacing.extraSmall)
                    }
                }
            }

            // Shown only for a non-null entry with a non-blank name; the large spacer after it is
            // added either way.
            so.manOfTheSeries?.let {
                if (it.name.isNotBlank()) {
                    ManOfTheSeries(manOfTheSeries = it)
                }
            }
            VerticalSpacer(MaterialTheme.spacing.large)

            // venue map
            AnimatedVisibility(venues.isNotEmpty()) {
                Column {
                    SeriesVenues(venues)
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            }

            // teams display
            TeamsDisplay(teams = so.teams)
            VerticalSpacer(MaterialTheme.spacing.large)
        }
    }

    // The indicator is emitted after the overview body, so both appear together when an overview
    // exists and isLoading is also true.
    if (response.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            PaginationProgressIndicator(true)
        }
    }
}

/**
 * Section heading of the overview, in the series' horizontal padding.
 */
@Composable
fun NormalHeading(text: String) {
    WhiteText(
        modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
        text = text,
        size = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * One player of the squads grid; a tap does nothing here.
 */
@Composable
fun SquadPlayer(player: PlayersData) {
    PlayerPreview(player) { }
}

/**
 * A team's logo above its name, as one cell of the teams grid; weight scales the logo.
 */
@Composable
fun TeamNameDetailsMedium(
    modifier: Modifier = Modifier,
    teamName: String,
    teamLogo: String,
    weight: Float = 1f,
    fontColor: Color = MaterialTheme.colorScheme.onSurface
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is a circle sized at smallIconSize times weight. With the grid's weight of 1f
        // it stays at the theme's small icon size, and Crop fills the circle without letterboxing.
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(MaterialTheme.size.smallIconSize * weight),
            model = teamLogo,
            contentDescription = teamName,
            contentScale = ContentScale.Crop,
        )
        WhiteText(text = teamName, color = fontColor)
    }
}
