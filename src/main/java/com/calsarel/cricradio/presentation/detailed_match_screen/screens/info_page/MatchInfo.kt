/*
 * Renders the match info page of a match detail screen with Jetpack Compose: MatchInfoPage reads
 * match info state from MatchInfoViewModel and, through a Teams/Venue switch, shows either the
 * squad rows, the series, head-to-head, form and comparison sections, or the venue grid that
 * VenueInfo fills from VenueInfoViewModel. The Teams sections get the same Result object and
 * rebuild their display models (TeamSummary, TeamFormMatchesInfo, TeamFormInfo) from it on every
 * recomposition. The form, series, head-to-head and comparison sections each keep their own switch
 * selection in remembered local state, so changing one does not move the others. Small building
 * blocks such as TeamNameLogo, MultipleSwitch, InfoLabel, TeamsHeaderHTH and Umpire are shared
 * across the sections, and taps leave the page through the NavController for squads and series
 * fixtures.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import androidx.compose.material3.Text
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.data.di.dto.match_info.Result
import com.calsarel.cricradio.domin.utils.extension_functions.formatIsoTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.rotate
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.GreyText
import androidx.compose.foundation.layout.fillMaxHeight
import com.calsarel.cricradio.domin.utils.extension_functions.initials
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.data.di.dto.match_info.CurrentSeries
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.calsarel.cricradio.domin.utils.extension_functions.formatTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.LocalConfiguration
import com.calsarel.cricradio.data.di.dto.match_info.A
import com.calsarel.cricradio.data.di.dto.match_info.Comparison
import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.gray900
import androidx.compose.foundation.Image

/**
 * InfoGreen and InfoRed are the only two results of percentageColor: green for a whole-number win
 * percentage of 50 or more, red for blank input and for lower values down to -1000.
 */
private val InfoGreen = Color(0xff53AB29)
private val InfoRed = Color(0xffDE3730)
const val OVERALL = "Overall"
const val TEAMS = "Teams"
const val VENUE = "Venue"

const val TEST = "Test"
const val ODI = "ODI"
const val T20_I = "T20 I"
const val IPL = "IPL"

const val ALL = "All"
const val T20I = "T20I"

// Match info page: a "Teams"/"Venue" switch, with the squads, team form and
// comparison under "Teams" and the venue details under "Venue".
@Composable
fun MatchInfoPage(
    startDate: String?,
    navController: NavController,
    viewModel: MatchInfoViewModel = hiltViewModel()
) {
    // The context is read during composition so the LaunchedEffect lambda below can hand it to
    // logScreenAnalyticsEvent, which cannot read a CompositionLocal itself.
    val context = LocalContext.current
    // Keyed on Unit, the effect starts once when the page enters composition and is not restarted
    // by recompositions, so the screen event is logged once per visit; leaving and re-entering the
    // composition logs it again.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Match_Info_Screen")
    }
    // collectAsStateWithLifecycle collects the view model flow only while the lifecycle is at
    // least STARTED, and each new value recomposes the page; until matchInfo arrives, every value
    // derived below is null.
    val matchInfoResponse = viewModel.matchInfoResponse.collectAsStateWithLifecycle()
    val fullInfo = matchInfoResponse.value.matchInfo

    // Every step of this chain is null-safe, so a missing response, result or team block leaves
    // these values null and the sections below fall back to empty names and logos instead of
    // failing.
    val responseData = fullInfo?.responseData
    val result = responseData?.result
    val team1 = result?.teams?.a
    val team2 = result?.teams?.b
    // remember keeps the chosen tab across recompositions but does not save it, so recreating the
    // activity starts again on "Teams".
    var selectedOption by remember {
        mutableStateOf("Teams")
    }

    // Both flags compare against the same labels that PagesSwitch receives, so exactly one of the
    // two branches below is composed for either label; a value matching neither label would show
    // no content under the switch.
    val teamsClick = selectedOption == "Teams"
    val venueClick = selectedOption == "Venue"

    // matchKey goes into the squad route, while seriesKey and seriesName fall back to "0" when the
    // result has no season and are passed down to the fixtures navigation inside TeamsForm.
    val matchKey = result?.matchKey
    val seriesName = result?.season?.name ?: "0"
    val seriesKey = result?.season?.key ?: "0"
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // PagesSwitch gets the two labels and the current selection and reports the tapped label;
        // storing it in selectedOption recomposes the page onto the other branch.
        PagesSwitch(
            "Teams",
            "Venue",
            selectedOption
        ) { selected ->
            selectedOption = selected
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

        // Each branch creates its own rememberScrollState inside the conditional, so switching
        // tabs drops that branch from composition together with its scroll position, and returning
        // to it starts at the top.
        if (teamsClick) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                // Empty strings stand in for missing names and logos because SquadTeams and
                // TeamComparison take non-null String parameters.
                val team1Name = team1?.name ?: ""
                val team1Logo = team1?.logo ?: ""
                val team2Name = team2?.name ?: ""
                val team2Logo = team2?.logo ?: ""
                // SquadTeams reports "a" or "b" for the tapped row; for example, with matchKey
                // "m1" and the second row tapped, the route becomes SquadPreviewScreen.route
                // followed by "/b/m1".
                SquadTeams(
                    team1Name,
                    team1Logo,
                    team2Name,
                    team2Logo
                ) { clickedTeam ->
                    navController.navigate(
                        Screen.SquadPreviewScreen.route + "/$clickedTeam" + "/$matchKey"
                    )
                }

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))

                // TeamsForm receives the whole result rather than single fields, because it builds
                // the series header, head-to-head card and both form cards from different parts of
                // it.
                TeamsForm(
                    result = result,
                    navController = navController,
                    seriesKey = seriesKey,
                    seriesName = seriesName
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
                // The comparison header uses the teams' short names, while the squad rows above
                // show full names; the logos are the same values as in the squad rows.
                TeamComparison(
                    result?.comparison,
                    team1?.shortName ?: "",
                    team1Logo,
                    team2?.shortName ?: "",
                    team2Logo
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
            }
        }

        // VenueInfo gets its data from its own view model; startDate is only passed through and
        // displayed as the date and time entry.
        if (venueClick) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                VenueInfo(startDate)
            }
        }

    }
}

// Squad section: onClick receives "a" for the first team row and "b" for the second.
@Composable
fun SquadTeams(
    teamA: String, teamALogo: String, teamB: String, teamBLogo: String, onClick: (String) -> Unit
) {

    // The squad section stacks a label and two team rows; horizontal padding here keeps the rows
    // inset from the screen edges.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        InfoLabel(stringResource(id = R.string.squad))
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // Each row maps to a fixed side code, "a" for the first team and "b" for the second, which
        // MatchInfoPage turns into a path segment of the squad route.
        SquadTeamRow(name = teamA, logo = teamALogo) {
            onClick.invoke("a")
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        SquadTeamRow(name = teamB, logo = teamBLogo) {
            onClick.invoke("b")
        }
    }

}


@Composable
fun SquadTeamRow(
    name: String,
    logo: String,
    highlight: Boolean = false,
    onClicked: () -> Unit
) {

    // Modifier order matters here: clip, background and border share one rounded shape, the
    // padding sits inside the border, and because clickable comes after padding, taps register on
    // the padded inner area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.small))
            .background(
                if (highlight) Color(0xFF1A1C1E) else MaterialTheme.colorScheme.background,
                RoundedCornerShape(MaterialTheme.size.small)
            )
            .border(
                1.dp, color = if (highlight) Color.Transparent else {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2F)
                }, RoundedCornerShape(MaterialTheme.size.small)
            )
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.medSmall
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClicked
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamNameLogo(name = name, logo = logo)

        // The content description is built from the team name so screen readers name the team the
        // row opens.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos,
            contentDescription = "see $name team full info",
            modifier = Modifier
                .size(MaterialTheme.size.smallestIconSize)
                .clip(CircleShape),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5F)
        )
    }
}

// When flipped, the name is shown before the logo instead of after it.
@Composable
fun TeamNameLogo(
    name : String,
    logo : String,
    scaleDown : Boolean = false,
    isFlipped : Boolean = false
) {
    // scaleDown switches every size at once: alpha 0.5 instead of 0.8, labelSmall instead of
    // labelLarge, and the medSmall image size instead of defaultIconSize; TeamsMatchScoreItem uses
    // the scaled-down form.
    val color =  MaterialTheme.colorScheme.onSurface.copy(alpha = if(scaleDown)0.5f else 0.8f)
    val style = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.run { if(scaleDown) labelSmall else labelLarge }.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
    )
    val imageSize = if(scaleDown) MaterialTheme.size.medSmall else MaterialTheme.size.defaultIconSize
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // Exactly one of the two Text branches runs, so the name is shown once, before the logo
        // when flipped and after it otherwise.
        if(isFlipped){
            Text(
                text = name,
                style = style
            )
        }
        // Coil's AsyncImage loads the logo model; the placeholder drawable shows while loading,
        // the error drawable replaces a failed load, and Crop fills the circular clip.
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(imageSize),
            model =logo,
            contentDescription = name,
            placeholder = painterResource(R.drawable.ic_launcher_background),
            error = painterResource(R.drawable.ic_launcher_background),
            contentScale = ContentScale.Crop,
        )
        if(!isFlipped){
            Text(
                text = name,
                style = style
            )
        }
    }
}

@Composable
fun TeamNameLogoMedium(
    name : String,
    logo : String,
    scale : Float = 1f,
    isFlipped : Boolean = false,
) {
    // Unlike TeamNameLogo, this variant has fixed half-alpha labelMedium text and the
    // smallIconSize image; only scale and flip order vary.
    val color =  MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    val style = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
    )
    val imageSize = MaterialTheme.size.smallIconSize
    // Modifier.scale scales only the drawing around its center, so the row keeps its unscaled
    // layout size and its neighbours are placed as if no scale were applied.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        modifier = Modifier
            .scale(scale)
    ) {
        if(isFlipped){
            // maxLines = 2 lets a long team name wrap to a second line and clips anything beyond
            // that.
            Text(
                text = name,
                maxLines = 2,
                style = style
            )
        }
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(imageSize),
            model =logo,
            contentDescription = name,
            placeholder = painterResource(R.drawable.ic_launcher_background),
            error = painterResource(R.drawable.ic_launcher_background),
            contentScale = ContentScale.Crop,
        )
        if(!isFlipped){
            Text(
                text = name,
                maxLines = 2,
                style = style
            )
        }
    }
}

@Composable
fun TeamsForm(
    result: Result?,
    navController: NavController,
    seriesKey: String,
    seriesName: String
) {
    // Both strings are read from resources in composition so they follow the device locale.
    val teamForm = stringResource(id = R.string.team_form)
    val lastTenMatches = stringResource(id = R.string.last_ten_matches)

    // The Overall/Venue choice for the form cards starts on "Overall" and survives recompositions;
    // switchesList is rebuilt each time but always holds the same two labels.
    var selectedSwitch by remember { mutableStateOf("Overall") }
    val switchesList = mutableListOf("Overall" ,"Venue")

    // The form data follows the selected switch: overall or venue.
    val isOverall = selectedSwitch == "Overall"
    // selectedForm is the overall or venue form block; its a and b entries feed the first and
    // second team cards, and any missing level leaves t1Form or t2Form null.
    val selectedForm = if (isOverall) result?.form?.overall else result?.form?.venue
    val t1Form = selectedForm?.a
    val t2Form = selectedForm?.b

    // Won, lost and no-result counts stay strings and become "" when absent; the win percentage
    // goes through formatToDecimalPlaces with "%.1f", whose handling of a null receiver is defined
    // by that extension.
    val t1Summary = TeamSummary(
        teamName = result?.teams?.a?.name ?: "",
        teamLogo = result?.teams?.a?.logo?: "",
        winPercentage = t1Form?.winPercentage.formatToDecimalPlaces("%.1f"),
        won = t1Form?.won ?: "",
        lost = t1Form?.lost ?: "",
        nr = t1Form?.nr ?: ""
    )

    val t2Summary = TeamSummary(
        teamName = result?.teams?.b?.name ?: "",
        teamLogo = result?.teams?.b?.logo?: "",
        winPercentage = t2Form?.winPercentage.formatToDecimalPlaces("%.1f"),
        won = t2Form?.won ?: "",
        lost = t2Form?.lost ?: "",
        nr = t2Form?.nr ?: ""
    )

    // Each recent match becomes one display row; a side with runs 245 and wickets 7 gets the score
    // "245 - 7", missing values give "0 - 0" and overs "0.0", and a missing timestamp or season
    // uses fixed fallback text. The currentTeamWon and currentTeamLost flags are copied to both
    // sides, so TeamsMatchRow reads the same flags whichever side it picks. win is true when the
    // winning side's full name equals t1Summary.teamName: with winningTeam "a" it compares
    // match.a's name, with any other value match.b's name.
    val t1FullForm = t1Form?.matches?.map { match ->
        TeamFormMatchesInfo(
            teamA = TeamFormInfo(
                teamName = match.a?.name ?: "",
                score ="${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                overs = match.a?.overs ?: "0.0",
                logo = match.a?.logo ?: "",
                currentTeamWon = match.currentTeamWon ?: false,
                currentTeamLost = match.currentTeamLost ?: false,
                shortName = match.a?.shortName
            ),
            teamB = TeamFormInfo(
                teamName = match.b?.name ?: "",
                score ="${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                overs = match.b?.overs ?: "0.0",
                logo = match.b?.logo ?: "",
                currentTeamWon = match.currentTeamWon ?: false,
                currentTeamLost = match.currentTeamLost ?: false,
                shortName = match.b?.shortName
            ),
            win = if (match.winningTeam == "a") match.a?.name == t1Summary.teamName else match.b?.name == t1Summary.teamName ,
            matchDate = match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024",
            season = match.season?.name ?: "2nd ODI"
        )
    }

    // The second team's rows differ from the first team's in two ways: teamName holds the short
    // names, and win is checked from the other side, comparing match.b's name to
    // t2Summary.teamName when winningTeam is "b" and match.a's name otherwise.
    val t2FullForm = t2Form?.matches?.map { match ->
        TeamFormMatchesInfo(
            teamA = TeamFormInfo(
                teamName = match.a?.shortName ?: "",
                score = "${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                overs = match.a?.overs ?: "0.0",
                logo = match.a?.logo ?: "",
                currentTeamWon = match.currentTeamWon ?: false,
                currentTeamLost = match.currentTeamLost ?: false,
                shortName = match.a?.shortName
            ),
            teamB = TeamFormInfo(
                teamName = match.b?.shortName ?: "",
                score = "${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                overs = match.b?.overs ?: "0.0",
                logo = match.b?.logo ?: "",
                currentTeamWon = match.currentTeamWon ?: false,
                currentTeamLost = match.currentTeamLost ?: false,
                shortName = match.b?.shortName
            ),
            win = if (match.winningTeam == "b") match.b?.name == t2Summary.teamName else match.a?.name == t2Summary.teamName ,
            matchDate = match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024",
            season = match.season?.name ?: "2nd ODI"
        )
    }

    // The head-to-head block follows the same isOverall switch as the form cards, which is
    // independent of the switch shown inside HeadToHead itself.
    val h2hMatches = if (isOverall) result?.headToHead?.overall else result?.headToHead?.venue

    // h2hForm is null when there is no head-to-head block or it has no match list; an empty list
    // is still non-null, so the head-to-head section is shown for it.
    val h2hForm = h2hMatches?.matches?.map { match ->
        TeamFormMatchesInfo(
            teamA = TeamFormInfo(
                teamName = match.a?.name ?: "",
                score = "${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                overs = match.a?.overs ?: "0.0",
                logo = match.a?.logo ?: ""
            ),
            teamB = TeamFormInfo(
                teamName = match.b?.name ?: "",
                score = "${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                overs = match.b?.overs ?: "0.0",
                logo = match.b?.logo ?: ""
            ),
            win = "a" == match.winningTeam,
            matchDate = match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024",
            season = match.season?.name ?: "2nd ODI"
        )
    }

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // matchesPlayed is passed as null, so the series header shows no "played" line under its
        // scores.
        ThisSeriesHTH(null, result?.currentSeries, result = result)
        Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
        // The head-to-head section is shown only when head-to-head matches are present.
        if (h2hForm != null) {
            // HeadToHead reads result again and keeps its own Overall/Venue switch, so its
            // selection does not follow the Team Form switch below.
            HeadToHead(null, matchInfo = result, navController = navController, seriesKey = seriesKey, seriesName = seriesName)
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))

        // SpaceBetween keeps the section label at the start and the Overall/Venue switch at the
        // end of the same row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            InfoLabel(teamForm, lastTenMatches)
            // Picking an option stores it in selectedSwitch, which recomposes TeamsForm and
            // rebuilds both summaries and match lists from the other form block.
            MultipleSwitch(
                switchesList,
                selectedSwitch,
                onSelected = { selectedSwitch = it },
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

        // Each card appears only when its team has a match list; "a" or "b" tells TeamsMatchRow
        // which side's result flags to show, and false makes the card start collapsed.
        if (t1FullForm != null) {
            TeamFullForm(
                t1Summary,
                t1FullForm,
                false,
                "a",
                navController,
                seriesKey,
                seriesName,
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        if (t2FullForm != null) {
            TeamFullForm(
                t2Summary,
                t2FullForm,
                false,
                "b",
                navController,
                seriesKey,
                seriesName,
            )
        }
    }
}

/*
 * Expandable team form card: a team header with an expand toggle, summary figures,
 * and the list of recent matches that appears when the card is opened.
 */
@Composable
fun TeamFullForm(
    teamSummary: TeamSummary,
    teamMatches: List<TeamFormMatchesInfo>,
    expanded : Boolean = false,
    team : String,
    navController: NavController,
    seriesKey: String,
    seriesName : String
) {
    // remember reads expanded only on the first composition; later changes to the argument are
    // ignored, and opening or closing is tracked locally from then on.
    var isExpanded by remember { mutableStateOf(expanded) }

    // Color definitions
    val onSurface = MaterialTheme.colorScheme.onSurface
    // The primary400 and primary700 theme colors are kept under local names for the link text and
    // the open-state border.
    val ember400 = primary400
    val ember700 = primary700
    val background = MaterialTheme.colorScheme.background

    // A translucent dark gray tints the header row behind the team name and the arrow.
    val darkGray = Color.DarkGray.copy(alpha = 0.3f)

    val onSurface80 = onSurface.copy(alpha = 0.8f)
    val onSurface20 = onSurface.copy(alpha = 0.2f)
    val onSurface10 = onSurface.copy(alpha = 0.1f)

    val name = teamSummary.teamName
    val logo = teamSummary.teamLogo

    // The angle animates toward 180 when opened and back to 0 when closed, turning the arrow to
    // point up while the list is visible.
    val angle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "expanding team $name"
    )

    val cornerRadius = MaterialTheme.size.small
    val shape = RoundedCornerShape(cornerRadius)

    // The card border turns primary700 while open and returns to the faint onSurface outline when
    // closed.
    val borderStroke = BorderStroke(1.dp, if(isExpanded) ember700 else onSurface20)

    // One remembered interaction source serves the "See All Fixtures" link, so it keeps the same
    // instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Reusable text style for "See All Fixtures" text
    val seeFixturesStyle = TextStyle(
        color = ember400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // clip, border and background use one shape so the corners match, and animateContentSize
    // smooths the height change when AnimatedVisibility adds or removes the match list.
    Column(
        modifier = Modifier
            .clip(shape)
            .border(borderStroke , shape)
            .background(background)
            .animateContentSize(),

    ) {

        // Header Row with team name/logo and expand/collapse icon
        Row(
            modifier = Modifier
                .background(darkGray)
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.small
                ),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Team name & logo composable
            TeamNameLogo(name = name, logo = logo)

            // The arrow itself is the toggle; clickable comes after clip, so touch feedback stays
            // inside the circular bounds, and each tap flips isExpanded.
            Icon(
                imageVector = Icons.Sharp.KeyboardArrowDown,
                contentDescription = "Expand team $name info.",
                modifier = Modifier
                    .size(MaterialTheme.size.smallIconSize)
                    .rotate(angle)
                    .clip(CircleShape)
                    .clickable { isExpanded = !isExpanded },
                tint = onSurface80
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = onSurface20
        )
        // Summary row with Win %, Won, Lost and NR
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.medSmall
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Win %
            SummaryRowItem(
                label = "Win",
                value = "${teamSummary.winPercentage.formatToDecimalPlaces("%.1f")}%",
                color = percentageColor(teamSummary.winPercentage)
            )

            // The win item shows the percentage with "%" appended, for example "Win : 66.7%" in
            // green; percentageColor gets the raw summary value, so "40.0" is drawn red.
            SummaryRowItem(label = "Won", value = teamSummary.won)
            SummaryRowItem(label = "Lost", value = teamSummary.lost)
            SummaryRowItem(label = "NR", value = teamSummary.nr)

            // The trailing spacer takes the last SpaceBetween slot, keeping the NR item away from
            // the card's right edge.
            Spacer(modifier = Modifier.width(MaterialTheme.size.medium))
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = onSurface20
        )

        //Expandable Matches List with AnimatedVisibility for smooth transition
        AnimatedVisibility(visible = isExpanded,) {
            Column {
                // A divider goes between consecutive rows but not after the last; with three
                // matches, dividers follow indexes 0 and 1, and an empty list draws no rows, only
                // the closing divider and the link.
                teamMatches.forEachIndexed { index, match ->
                    TeamsMatchRow(match = match, team = team)
                    if (index != teamMatches.lastIndex)
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.medSmall,
                                    top = MaterialTheme.spacing.default,
                                    end = MaterialTheme.spacing.medSmall,
                                )
                                .fillMaxWidth(),
                            color = onSurface10
                        )
                }
                // The closing divider uses primary700 to match the open-state border colour above
                // it.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = ember700
                )
                // See all fixtures text to navigate to detailed series screen
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = MaterialTheme.spacing.small,
                            vertical = MaterialTheme.spacing.medSmall
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The link navigates to Screen.SeriesMatch with the series key and name; when
                    // the result had no season both are "0", and the navigation still runs with
                    // those values.
                    Text(
                        text = "See All Fixtures >",
                        modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                navController.navigate(Screen.SeriesMatch(seriesKey,seriesName))
                            },
                        style = seeFixturesStyle
                    )
                }
            }
        }
    }
}

@Composable
fun SummaryRowItem(
    label: String,
    value: String,
    color: Color = primary400
) {
    // Label and value share one half-alpha labelMedium style, and only the value is recoloured, by
    // default to primary400.
    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.5f),
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.labelMedium.fontSize
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is drawn with a spaced colon, so label "Won" with value "5" reads "Won : 5".
        Text(
            text = "$label : ",
            style = style,

            )
        Text(
            text = "$value",
            style = style.copy(color = color),
        )
    }
}

@Composable
fun TeamsMatchRow(match: TeamFormMatchesInfo, team: String) {
    // The middle score item shows the result from the point of view of the selected team.
    val team = if (team == "a") match.teamA else match.teamB
    // The season line sits above the score row, both centred horizontally in the column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GreyText(match.season, paddingValues = PaddingValues(top = 8.dp))
        // IntrinsicSize.Min gives the row the height of its tallest child, so the score items that
        // use fillMaxHeight stretch to match; the weights 1, 1.5 and 1 give the middle badge the
        // widest share.
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.medSmall,
                    end = MaterialTheme.spacing.medSmall,
                    top = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.medSmall
                )
                .background(MaterialTheme.colorScheme.background)
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left item is not flipped and the right one is, so the two teams mirror each
            // other around the result badge.
            TeamsMatchScoreItem(
                false,
                match.teamA,
                modifier = Modifier.weight(1f),

                )
            // The badge takes the won and lost flags of the side chosen by the team code, with the
            // match date under it.
            MatchScoreItem(
                team.currentTeamWon,
                team.currentTeamLost,
                match.matchDate,
                modifier = Modifier.weight(1.5f)
            )
            TeamsMatchScoreItem(
                true,
                match.teamB,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Team score item: a column with the team logo and name, and a row
// with the score and overs.
@Composable
fun TeamsMatchScoreItem(
    isFlipped: Boolean = false,
    match: TeamFormInfo,
    modifier: Modifier
) {
    val theme = MaterialTheme.colorScheme
    val labelSmall = MaterialTheme.typography.labelSmall
    val labelMedium = MaterialTheme.typography.labelMedium

    val onSurface60 = theme.onSurface.copy(alpha = 0.5f)
    val onSurface30 = theme.onSurface.copy(alpha = 0.3f)

    val scoreSubTitleStyle = TextStyle(
        color = onSurface60,
        fontSize = labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // fillMaxHeight fills the intrinsic row height set by the caller, Arrangement.Bottom pins the
    // content to the bottom, and flipped items align to the end; the caller's modifier is appended
    // with then so its weight still applies.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = if (isFlipped) Alignment.End else Alignment.Start,
        modifier = Modifier
            .padding(vertical = MaterialTheme.spacing.extraSmall)
            .fillMaxHeight()
            .then(modifier)
    ) {
        // The short name is preferred; without one, the full name goes through initials() and is
        // upper-cased.
        val teamName = match.shortName ?: match.teamName.initials().uppercase()
        // The positional true is scaleDown, giving the smaller logo and text, and isFlipped places
        // the name before the logo on the right-hand side.
        TeamNameLogo(
            teamName,
            match.logo,
            true,
            isFlipped
        )
        Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Score and overs sit side by side, the overs drawn smaller and lighter; the 1dp top
            // padding lines the score text up with the smaller overs text.
            Text(
                text = match.score,
                style = scoreSubTitleStyle,
                modifier = Modifier
                    .padding(top = 1.dp)
            )
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            Text(
                text = match.overs,
                style = scoreSubTitleStyle.copy(
                    color = onSurface30,
                    fontSize = labelSmall.fontSize,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

// MatchScoreItem composable from the match info page.
// It shows a circular win, loss or no-result badge above the match date text.

@Composable
fun MatchScoreItem(isWin: Boolean, isLost: Boolean, matchDate: String, modifier: Modifier) {
    val matchInfoStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.26f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val winScoreColor = Color(0xFF378D0D)
    val lostScoreColor = Color(0xFFDE3730)

    // The badge is green only when isWin is true; every other case, including a no-result where
    // neither flag is set, gets the red background.
    val backgroundColor = if (isWin) winScoreColor else lostScoreColor

    // Worked cases: won true and lost false gives "W", won false and lost true gives "L", and both
    // false or both true give "NR".
    val scoreText = when {
        isWin && !isLost -> "W"
        !isWin && isLost -> "L"
        else -> "NR"
    }

    // The caller's modifier carries the 1.5 weight from TeamsMatchRow, so the badge column takes
    // the middle share of the row.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier
            .padding(bottom = MaterialTheme.spacing.small)
            .clip(CircleShape)
            .background(backgroundColor)
            .size(MaterialTheme.sizes.medLarge), contentAlignment = Alignment.Center
        ) {
            Text(
                text = scoreText,
                style = matchInfoStyle.copy(color = MaterialTheme.colorScheme.onSurface)
            )
        }

        // The date may wrap to two centred lines under the badge.
        Text(
            text = matchDate,
            style = matchInfoStyle,
            maxLines = 2,
            textAlign = TextAlign.Center
        )
    }

}

// Header of the "this series" section: the format switch and both teams' series figures.
@Composable
fun ThisSeriesHTH(
    matchesPlayed: String?,
    series: CurrentSeries?,
    result: Result?
) {
    // A missing format becomes "", which matches none of the checks in the effect below, so the
    // selection stays on "Test".
    val format: String = result?.format ?: ""
    val thisSeries = stringResource(R.string.this_series)
    val switches = mutableListOf("Test", "ODI", "T20 I")
    // The remembered selection starts on "Test"; the effect below reruns only when format changes,
    // so a user's choice is replaced only when a new format arrives.
    val selectedButton = remember { mutableStateOf("Test") }
    // Preselect the switch matching the match's own format
    LaunchedEffect(format) {
        // format is lower-cased before the checks, so "T20" selects "T20 I", "ODI" or "odi"
        // selects "ODI", and "Test" selects "Test"; any other format leaves the current selection.
        if (format.lowercase() == "t20") {
            selectedButton.value = "T20 I"
        }
        if (format.lowercase() == "odi") {
            selectedButton.value = "ODI"
        }
        if (format.lowercase() == "test") {
            selectedButton.value = "Test"
        }
    }
    val matchInfo = if (selectedButton.value == "Overall")
        result?.form?.overall else
        result?.form?.venue
    val teamAOverall = matchInfo?.a
    val teamBOverall = matchInfo?.b
    // Both summaries use the teams' short names; the header call further down reads the name and
    // logo from them.
    val teamA = TeamSummary(
        teamName = result?.teams?.a?.shortName ?: "",
        teamLogo = result?.teams?.a?.logo ?: "",
        winPercentage = teamAOverall?.winPercentage?.formatToDecimalPlaces() ?: "",
        won = teamAOverall?.won ?: "",
        lost = teamAOverall?.lost ?: "",
        nr = teamAOverall?.nr ?: ""
    )
    val teamB = TeamSummary(
        teamName = result?.teams?.b?.shortName ?: "",
        teamLogo = result?.teams?.b?.logo ?: "",
        winPercentage = teamBOverall?.winPercentage?.formatToDecimalPlaces() ?: "",
        won = teamBOverall?.won ?: "",
        lost = teamBOverall?.lost ?: "",
        nr = teamBOverall?.nr ?: ""
    )
    // The value shown for each team comes from the series field for the selected format: "T20 I"
    // reads t20, "Test" reads test and "ODI" reads oneDay. For example, with "ODI" selected and
    // a.oneDay "5", the left score is "5"; a null field becomes "0" at the header call.
    val teamARunRate = when (selectedButton.value) {
        "T20 I" -> series?.a?.t20
        "Test" -> series?.a?.test
        "ODI" -> series?.a?.oneDay
        else -> "0"
    }
    val teamBRunRate = when (selectedButton.value) {
        "T20 I" -> series?.b?.t20
        "Test" -> series?.b?.test
        "ODI" -> series?.b?.oneDay
        else -> "0"
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            InfoLabel(
                label = thisSeries
            )
            // The switch writes the tapped label straight into selectedButton, which recomposes
            // this header with the other format's values.
            MultipleSwitch(switches, selectedButton.value) {
                selectedButton.value = it
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        TeamsHeaderHTH(
            teamA = teamA.teamName,
            teamALogo = teamA.teamLogo,
            teamAScore = teamARunRate ?: "0",
            teamB = teamB.teamName,
            teamBLogo = teamB.teamLogo,
            teamBScore = teamBRunRate ?: "0",
            matchesPlayed = matchesPlayed
        )
    }
}

@Composable
fun HeadToHead(
    matchesPlayed: String?,
    matchInfo: Result?,
    navController: NavController,
    seriesKey :String,
    seriesName :String,
) {
    // One expansion flag drives the card border, the arrow rotation, the match list visibility,
    // the toggle text and the fixtures link.
    val isTeamHeaderExpanded = remember { mutableStateOf(false) }
    val lastTenMatches = stringResource(id = R.string.last_ten_matches)
    val hth = stringResource(id = R.string.hth)
    val switchesList = mutableListOf("Overall", "Venue")
    // The selection starts on the first label, and the comparisons below use switchesList[0], so
    // "Overall" picks the overall blocks and "Venue" the venue blocks.
    val selectedTabMatchInfo = remember {
        mutableStateOf(switchesList[0])
    }
    val fontStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // The value animates between 0 and 180 degrees as the card opens or closes and rotates the
    // toggle arrow.
    val infiniteTransition = animateFloatAsState(
        targetValue = if (isTeamHeaderExpanded.value) 180f else 0f, label = ""
    )

    val defaultBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val matchInfoScreenBg = MaterialTheme.colorScheme.background
    val shape = RoundedCornerShape(MaterialTheme.size.small)

    // The card border turns primary700 while the details are open and returns to the faint outline
    // when they close.
    val strokeBorder = BorderStroke(
        1.dp,
        if (isTeamHeaderExpanded.value) primary700 else defaultBorderColor
    )
    // The form block is used here only to build the two team summaries, whose short names and
    // logos head the card.
    val inningsSummary = if (selectedTabMatchInfo.value == switchesList[0]) {
        matchInfo?.form?.overall
    } else {
        matchInfo?.form?.venue
    }


    val teamsWinPercent = inningsSummary?.a
    val teamsmatchSummary = inningsSummary?.b
    val teamA = TeamSummary(
        matchInfo?.teams?.a?.shortName ?: "",
        matchInfo?.teams?.a?.logo ?: "",
        teamsWinPercent?.winPercentage.formatToDecimalPlaces("%.1f"),
        teamsWinPercent?.won ?: "", teamsWinPercent?.lost ?: "",
        teamsWinPercent?.nr ?: ""
    )

    val teamB = TeamSummary(
        matchInfo?.teams?.b?.shortName ?: "",
        matchInfo?.teams?.b?.logo ?: "",
        teamsmatchSummary?.winPercentage.formatToDecimalPlaces("%.1f"),
        teamsmatchSummary?.won ?: "", teamsmatchSummary?.lost ?: "",
        teamsmatchSummary?.nr ?: ""
    )

    // The head-to-head block follows the same switch; its a.won and b.won values become the header
    // scores, so a.won "3" and b.won "2" read "3   -   2", and a missing count shows "0".
    val headToHeadResultsObj = if (selectedTabMatchInfo.value == switchesList[0]) {
        matchInfo?.headToHead?.overall
    } else {
        matchInfo?.headToHead?.venue
    }
    // Missing runs and wickets show as 0 and missing overs as "0.0", so a row with no score reads
    // "0 - 0" in "0.0" overs. A side is the winner only when winningTeam equals its side code.
    val headToHeadResults = headToHeadResultsObj?.matches?.map {
        // The timestamp is parsed with toLongOrNull before formatTimestamp, so a missing or
        // non-numeric timestamp shows fallback text; when no match list exists the result is an
        // empty list and the expanded area shows only its closing divider.
        TeamFormMatchesInfo(
            teamA = TeamFormInfo(
                it.a?.name ?: "",
                "${it.a?.runs ?: 0} - ${it.a?.wickets ?: 0}",
                it.a?.overs ?: "0.0",
                it.a?.logo ?: "",
                isWinner = it.winningTeam == "a",
                shortName = it.a?.shortName
            ),
            teamB = TeamFormInfo(
                it.b?.name ?: "",
                "${it.b?.runs ?: 0} - ${it.b?.wickets ?: 0}",
                it.b?.overs ?: "0.0",
                it.b?.logo ?: "",
                isWinner = it.winningTeam == "b",
                shortName = it.b?.shortName
            ),
            win = "a" == it.winningTeam,
            matchDate = it.timestamp?.toLongOrNull()?.formatTimestamp(true) ?: "23 Jul 2024",
            season = it.season?.name ?: "2nd ODI"
        )
    } ?: listOf()

    // The remembered interaction source is shared by the toggle row and the fixtures link, neither
    // of which shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            InfoLabel(hth, lastTenMatches)
            MultipleSwitch(switchesList, selectedTabMatchInfo.value) {
                selectedTabMatchInfo.value = it
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // clip, border and background share one shape, and animateContentSize animates the card's
        // height when the match list appears or disappears.
        Column(
            modifier = Modifier
                .clip(shape)
                .border(strokeBorder, shape)
                .background(matchInfoScreenBg)
                .animateContentSize()
        ) {
            // roundBottom is false, so the header has flat bottom corners and no outline of its
            // own, leaving the card's border as the frame; matchesPlayed null hides the "played"
            // line.
            TeamsHeaderHTH(
                teamA.teamName,
                teamA.teamLogo,
                headToHeadResultsObj?.a?.won ?: "0",
                teamB.teamName,
                teamB.teamLogo,
                headToHeadResultsObj?.b?.won ?: "0",
                matchesPlayed,
                false
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = defaultBorderColor
            )

            // The match list is composed only while expanded, and AnimatedVisibility animates its
            // entry and exit.
            AnimatedVisibility(
                visible = isTeamHeaderExpanded.value
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default)
                ) {
                    headToHeadResults.forEachIndexed { index, teamFormMatchesInfo ->
                        val isLastIndex = (index + 1) == headToHeadResults.size
                        // when(true) takes the first branch whose condition is true, so teamA is
                        // checked before teamB, and null means neither side is marked as winner.
                        val isWin = when (true) {
                            teamFormMatchesInfo.teamA.isWinner -> teamFormMatchesInfo.teamA
                            teamFormMatchesInfo.teamB.isWinner -> teamFormMatchesInfo.teamB
                            else -> null
                        }
                        // With teamB marked as winner and short name "AUS", the heading reads "AUS
                        // WON", otherwise "No Result". The margin line uses the result message of
                        // the same index, which lines up because map keeps the order and size of
                        // the matches. Text after the first "by" is kept and trimmed, so "Team X
                        // won by 5 wickets" gives "5 wickets"; a message without "by" is kept
                        // whole by substringAfter, and the result is passed through truncateTo
                        // with 30.
                        TeamsMatchesHTH(teamFormMatchesInfo,

                            teamFormMatchesInfo.season,

                            if (isWin == null) "No Result" else "${isWin.shortName} WON",

                            (headToHeadResultsObj?.matches?.getOrNull(index)?.msgs?.result?.substringAfter("by")?.trim() ?: "").truncateTo(
                                30))
                        // Inner dividers use the border colour at very low alpha, so rows are
                        // separated only faintly.
                        if (!isLastIndex)
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(
                                        start = MaterialTheme.spacing.medSmall,
                                        top = MaterialTheme.spacing.default,
                                        end = MaterialTheme.spacing.medSmall
                                    )
                                    .fillMaxWidth(),
                                color = defaultBorderColor.copy(alpha = 0.05f)
                            )
                    }
                    // The primary700 divider closes the expanded list, matching the open-state
                    // border.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = primary700
                    )
                }
            }
        }

        // The box holds the toggle and the fixtures link on one line below the card.
        Box(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medSmall)
                .fillMaxWidth()

        ) {
            // Collapsed, the toggle sits centred; expanded, it moves to the start so the fixtures
            // link at the end has room.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Tapping flips the shared flag, which opens or closes the card and
                        // changes the toggle text and link.
                        isTeamHeaderExpanded.value = !isTeamHeaderExpanded.value
                    }
                    .align(if (isTeamHeaderExpanded.value) Alignment.CenterStart else Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label follows the flag, reading "See Details" while closed and "Hide
                // Details" while open.
                Text(
                    text = if (isTeamHeaderExpanded.value) "Hide Details" else "See Details",
                    style = fontStyle
                )
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))

                Icon(
                    imageVector = Icons.Sharp.KeyboardArrowDown,
                    contentDescription = "See more head to head",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallestIconSize)
                        .rotate(infiniteTransition.value),
                    tint = primary400
                )

            }
            // The column fills the box height and aligns to the end so the fixtures link sits
            // vertically centred on the right.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.Center
            ) {
                // The link fades in after a 500 ms delay, letting the card start expanding first,
                // and fades out when closed.
                AnimatedVisibility(
                    visible = isTeamHeaderExpanded.value,
                    enter = fadeIn(tween(delayMillis = 500)),
                    exit = fadeOut()
                ) {
                    Text(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            seeAllFixtures(navController, seriesKey, seriesName)
                        },
                        text = "See All Fixtures >",
                        style = fontStyle.copy(color = if (isTeamHeaderExpanded.value) primary400 else Color.Transparent)
                    )
                }

            }
        }
    }


}


// Missing or blank percentages count as red; the value is truncated to a whole number first.
fun percentageColor(percentage: String?): Color {
    // Null or blank input is red. Otherwise the text is parsed as a float, unparseable text counts
    // as 0, and toInt truncates toward zero. Worked cases: "72.5" gives 72 and green, "49.99"
    // gives 49 and red, "abc" gives 0 and red.
    return if (!percentage.isNullOrBlank()) {
        val value = (percentage.toFloatOrNull() ?: 0.0f).toInt()
        // Whole values from -1000 up to 49 are red; 50 and above are green.
        if (value < 50 && value >= -1000) InfoRed
        else InfoGreen
    } else {
        InfoRed
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamsMatchesHTH(
    match: TeamFormMatchesInfo,
    league: String,
    wonResult: String,
    winRuns: String
) {
    // Three text styles: a faint small one for the date line, a bold small one for the margin, and
    // a larger secondary400 one for the winner heading.
    val smallTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    val smallHeadingTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val mediumTextStyle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medSmall, vertical = MaterialTheme.spacing.small)
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The season and date share one line; basicMarquee scrolls the text when it overflows that
        // single line, and the opt-in is required because basicMarquee is an experimental
        // foundation API.
        Row {
            Text(
                text = "$league, ${match.matchDate}",
                modifier = Modifier.basicMarquee(),
                maxLines = 1,
                style = smallTextStyle
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left score item keeps the default unflipped layout, with the logo before the
            // name.
            TeamsMatchScoreItem(
                modifier = Modifier.weight(1f),
                match = match.teamA
            )
            Column(
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The winner heading sits above the margin line, which always starts with "by ",
                // so an empty margin still shows "by".
                Text(
                    text = wonResult,
                    style = mediumTextStyle
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
                Text(
                    text = "by $winRuns",
                    style = smallHeadingTextStyle
                )
            }
            // isFlipped mirrors this item against the right edge, opposite teamA.
            TeamsMatchScoreItem(
                isFlipped = true,
                modifier = Modifier.weight(1f),
                match = match.teamB
            )
        }
    }
}

@Composable
fun TeamsHeaderHTH(
    teamA: String,
    teamALogo: String,
    teamAScore: String,
    teamB: String,
    teamBLogo: String,
    teamBScore: String,
    matchesPlayed: String?,
    roundBottom: Boolean = true,
    padding: PaddingValues = PaddingValues(),
    border: Boolean = true,
) {
    // A translucent dark gray fills the header behind both teams and the scores.
    val backgroundColor = Color.DarkGray.copy(alpha = 0.3f)
    // Shared by the clip and the border so both follow the same outline
    val shape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small, bottomStart = if (roundBottom) {
            MaterialTheme.size.small
        } else MaterialTheme.size.default,
        bottomEnd = if (roundBottom) {
            MaterialTheme.size.small
        } else MaterialTheme.size.default
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    // The outline is 1dp in the faint onSurface colour only when border and roundBottom are both
    // true; every other combination gives a 0dp transparent stroke, so the flat-bottom header used
    // by HeadToHead has no outline.
    val stroke = BorderStroke(
        width = if (border) {
            if (roundBottom) {
                1.dp
            } else 0.dp
        } else {
            0.dp
        },
        color = if (border) {
            if (roundBottom) {
                borderColor
            } else Color.Transparent
        } else {
            Color.Transparent
        }
    )

    // The padding argument comes first, so it spaces the header from outside its clip and
    // background; the inner padding after the border spaces the logos and scores from the edges.
    Row(
        modifier = Modifier
            .padding(padding)
            .clip(shape)
            .background(backgroundColor)
            .border(stroke, shape)
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.medium,
                horizontal = MaterialTheme.spacing.medLarge
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // All three children carry weight 2, so the two teams and the score each take a third of
        // the row width.
        TeamNameLogoHTH(
            logo = teamALogo,
            name = teamA,
            modifier = Modifier.weight(2f)
        )
        MatchScoresHTH(
            modifier = Modifier.weight(2f), // Equal weight for balance
            aScore = teamAScore,
            bScore = teamBScore,
            playedMatchesCount = matchesPlayed
        )
        TeamNameLogoHTH(
            logo = teamBLogo,
            name = teamB,
            modifier = Modifier.weight(2f)
        )
    }

}

// Draws the head-to-head score line and, when given, the played-matches count beneath it.
@Composable
fun MatchScoresHTH(
    modifier: Modifier,
    aScore: String,
    bScore: String,
    playedMatchesCount: String?
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.headlineSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    val playedTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            // The scores are joined with spaced dashes, so "3" and "2" render as "3   -   2" in
            // headlineSmall.
            Text(
                text = "$aScore   -   $bScore",
                style = textStyle
            )
            // The "played" line appears only for a non-null count; both headers built in TeamsForm
            // receive null, so it does not appear there.
            if (playedMatchesCount != null) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                Text(
                    text = "$playedMatchesCount played",
                    style = playedTextStyle
                )
            }
        }
    }
}

// Team logo shown above the team name, centered in a row.
@Composable
fun TeamNameLogoHTH(logo:String,name:String,modifier: Modifier){

    Row(modifier=modifier, horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.Top) {
        Column(verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.CenterHorizontally) {
            // The logo is a large2 circle cropped to fill, with the loading and error drawables as
            // fallbacks, placed above a single-line name.
            AsyncImage(
                model = logo,
                contentDescription =name,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.small)
                    .clip(CircleShape)
                    .size(MaterialTheme.sizes.large2),
                placeholder = painterResource(R.drawable.ic_launcher_background),
                error = painterResource(R.drawable.ic_launcher_background),
                contentScale = ContentScale.Crop, // Defines how the image fits within the bounds

            )
            Text(text = name, maxLines = 1, style= TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = ManropeFontFamily
            )
            )
        }
    }

}

// Team comparison card: a switch between overall and venue statistics, the two team
// headers and a height-limited list of comparison rows.
@Composable
fun TeamComparison(
    comparisonData: Comparison?,
    nameA: String,
    logoA: String,
    nameB: String,
    logoB: String
) {
    val title = stringResource(R.string.team_comparison)
    val switchesList = mutableListOf("Overall", "Venue")
    var selectedSwitch by remember { mutableStateOf("Overall") }
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val backgroundColor = MaterialTheme.colorScheme.background
    val headerColor = Color.DarkGray.copy(alpha = 0.3f)
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val stroke = BorderStroke(1.dp, borderColor)
    // The screen height in dp caps the comparison list below.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Despite its name, overall holds the venue block when "Venue" is selected; teamA and teamB
    // are its a and b entries.
    val overall = if (selectedSwitch == "Overall") comparisonData?.overall else comparisonData?.venue
    val teamA = overall?.a
    val teamB = overall?.b
    // Copies of both teams' stats with the win percentage rounded to one decimal place
    val comparison = ComparisonOverall(
        A(
            teamA?.ballFirstMatches,
            teamA?.ballFirstWins,
            teamA?.batFirstMatches,
            teamA?.batFirstWins,
            teamA?.battingFirst,
            teamA?.battingSecond,
            teamA?.highestChased,
            teamA?.lowestDefended,
            teamA?.played,
            teamA?.winPercentage?.formatToDecimalPlaces("%.1f")
        ),
        A(
            teamB?.ballFirstMatches,
            teamB?.ballFirstWins,
            teamB?.batFirstMatches,
            teamB?.batFirstWins,
            teamB?.battingFirst,
            teamB?.battingSecond,
            teamB?.highestChased,
            teamB?.lowestDefended,
            teamB?.played,
            teamB?.winPercentage.formatToDecimalPlaces("%.1f")
        )
    )

    // The whole comparison section is inset by the medium horizontal spacing.
    Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            InfoLabel(title)
            MultipleSwitch(switchesList, selectedSwitch, onSelected = { selectedSwitch = it })
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // clip, border and background share one rounded shape, and animateContentSize smooths size
        // changes when the switch changes the content.
        Column(
            modifier = Modifier
                .clip(shape)
                .fillMaxWidth()
                .border(stroke, shape)
                .background(backgroundColor)
                .animateContentSize()
        ) {
            // The header places team A at the start and team B at the end; B is flipped so its
            // logo sits on the outer edge.
            Row(
                modifier = Modifier
                    .background(headerColor)
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.medSmall,
                        vertical = MaterialTheme.spacing.small
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamNameLogoMedium(nameA, logoA)
                TeamNameLogoMedium(nameB, logoB, isFlipped = true)
            }
            // The LazyColumn sits inside MatchInfoPage's verticalScroll column, which gives it
            // unbounded height; heightIn(max = screenHeight) gives it a finite bound, because a
            // lazy list measured with unbounded height in its scroll direction throws.
            LazyColumn(modifier = Modifier.heightIn(max = screenHeight)) {
                // The three rows show matches played, win percentage and highest chased, team A on
                // the left and team B on the right, with "-" for any missing value; team A's win
                // percentage stays null and shows "-" when absent, while team B's goes through
                // formatToDecimalPlaces even when null.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = comparison.a?.played ?: "-")
                        Text(text = "Matches Played")
                        Text(text = comparison.b?.played ?: "-")
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = comparison.a?.winPercentage ?: "-")
                        Text(text = "Win %")
                        Text(text = comparison.b?.winPercentage ?: "-")
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = comparison.a?.highestChased ?: "-")
                        Text(text = "Highest Chased")
                        Text(text = comparison.b?.highestChased ?: "-")
                    }
                }
            }
        }
    }
}

// Draws one comparison row: two values with an optional sub-label each, a centred label and
// an optional divider below.
@Composable
fun ComparisonRegularRow(
    firstValue: String,
    firstSub: String? = null,
    label: String,
    secondValue: String,
    secondSub: String? = null,
    firstColor: Color = MaterialTheme.colorScheme.onSurface,
    secondColor: Color = MaterialTheme.colorScheme.onSurface,
    isLast: Boolean = false
) {
    // Divider and label colours are onSurface at 0.2 and 0.5 alpha; sub-values use primary600 in a
    // smaller size.
    val lineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)
    val labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .5f)
    val labelStyle = TextStyle(
        color = labelColor,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val valueStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val subTextStyle = TextStyle(
        color = primary600,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row splits its width 2:3:2, giving the centred label three sevenths and each value
        // two sevenths.
        Row(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.medSmall, horizontal = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // first teams details
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The first value is followed by its sub-value in parentheses, for example "152"
                // and "3" render as "152(3)" with a small gap.
                Text(
                    text = firstValue,
                    style = valueStyle.copy(color = firstColor)
                )
                firstSub?.let {
                    Text(
                        text = "($it)",
                        style = subTextStyle,
                        modifier = Modifier.padding(start = MaterialTheme.spacing.smallest)
                    )
                }
            }
            // title 
            Text(
                text = label,
                style = labelStyle,
                modifier = Modifier.weight(3f)
            )
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // On the right the sub-value comes before the value, mirroring the left side so
                // both values sit at the outer edges.
                secondSub?.let {
                    Text(
                        text = "($it)",
                        style = subTextStyle,
                        modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall)
                    )
                }
                Text(
                    text = secondValue,
                    style = valueStyle.copy(color = secondColor)
                )
            }
        }
        // Every row except the last gets a faint divider beneath it.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = lineColor
            )
        }
    }
}

// Header row comparing the innings labels of two sides on the match info page.
@Composable
fun ComparisonSecondaryRowHeader(
    firstValue: String, firstSub: String, secondValue: String, secondSub: String
) {
    // The header has a translucent gray900 background and places the two innings labels at
    // opposite ends.
    Row(
        modifier = Modifier
            .background(gray900.copy(.4f))
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.medSmall
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        ComparisonInnLabel(firstValue, firstSub)

        ComparisonInnLabel(secondValue, secondSub)

    }
}


@Composable
fun ComparisonInnLabel(value: String, sub: String) {


    // The bracketed values use primary600, while the "1st Inn" and "2nd Inn" prefixes are drawn at
    // 0.2 alpha.
    val highlightStyle = TextStyle(
        fontFamily = manropeFontFamily,
        color = primary600,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium
    )
    val normalStyle = TextStyle(
        fontFamily = manropeFontFamily,
        color = MaterialTheme.colorScheme.onSurface.copy(0.2f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium
    )

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The first label wraps value in brackets, so value "160" reads "1st Inn (160)".
            Text(
                text = "1st Inn ",
                style = normalStyle
            )

            Text(
                text = "(${value})",
                style = highlightStyle
            )
        }


        // The second group starts after a small gap, so sub "145" reads "2nd Inn (145)" next to
        // the first.
        Row(
            modifier = Modifier.padding(start = MaterialTheme.spacing.small, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "2nd Inn ",
                style = normalStyle
            )

            Text(
                text = "(${sub})",
                style = highlightStyle
            )
        }

    }
}

// One comparison row: a value and sub-value on each side, a centred label between
// them, and a divider below unless this is the last row.
@Composable
fun ComparisonSecondaryRow(
    firstValue: String,
    firstSub: String,
    label: String,
    secondValue: String,
    secondSub: String,
    isLast: Boolean = false,
) {
    val colorSecondaryContainer = MaterialTheme.colorScheme.onSurface.copy(alpha = .20f)
    val sub = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.5f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val primary = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall, vertical = MaterialTheme.spacing.medSmall
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer row splits into equal thirds, and each side splits its third evenly
            // between value and sub-value.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Each number keeps only the part before the first dot and at most five
                // characters: "152.38" becomes "152", "123456" becomes "12345", and text without a
                // dot is only capped.
                Text(
                    modifier = Modifier.weight(1f),
                    text = firstValue.substringBefore(".").take(5),
                    style = primary,
                )
                Text(
                    modifier = Modifier.padding(start = MaterialTheme.spacing.default)
                        .weight(1f),
                    text = firstSub.substringBefore(".").take(5),
                    style = primary,
                )
            }
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = sub,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The right-hand pair is end-aligned so its numbers line up against the row's
                // right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = secondValue.substringBefore(".").take(5),
                    style = primary.copy(textAlign = TextAlign.End),
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = secondSub.substringBefore(".").take(5),
                    style = primary.copy(textAlign = TextAlign.End)
                )
            }
        }
        // The divider is drawn under every row except the last.
        if (!isLast)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = colorSecondaryContainer
            )
    }
}

@Composable
fun MultipleSwitch(
    switchesList: List<String>,
    selectedSwitch: String? = null,
    onSelected: (String) -> Unit
) {

    // An empty list composes nothing, not even an empty row.
    if (switchesList.isNotEmpty()) {

        // One remembered interaction source serves every option; with indication null, taps show
        // no ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The component holds no selection of its own: an option is checked when it equals
            // selectedSwitch, a tap only reports the label through onSelected, and the caller must
            // store it. A null selectedSwitch leaves every option unchecked, and duplicate labels
            // are checked together.
            switchesList.forEach { switch ->

                val isSelected = switch == selectedSwitch

                // The checked or unchecked drawable marks the selection alongside the alpha change
                // on the label.
                val checkIcon =
                    if (isSelected)
                        R.drawable.checked
                    else R.drawable.unchecked

                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onSelected(switch)
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
                ) {

                    // Unselected labels drop to 0.6 alpha, so the selected one stands out at full
                    // opacity.
                    val textAlpha =
                        if (isSelected)
                            1F
                        else
                            0.6F

                    val labelStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(textAlpha),
                        fontSize =
                            MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily
                    )

                    Image(
                        painter = painterResource(id = checkIcon),
                        contentDescription = "${switch} selected.",
                        modifier = Modifier
                            .size(MaterialTheme.size.smallestIconSize)
                    )

                    Text(
                        text = switch,
                        style = labelStyle
                    )

                }

            }

        }

    }

}

@Composable
fun InfoLabel(
    label: String,
    subtitle: String? = null
) {

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize =
            MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = label,
            style = textStyle
        )

        // The subtitle is drawn only when it is not null; an empty string still adds the padded
        // Text.
        if (subtitle != null) {

            // The subtitle reuses the label style at half alpha and the smaller labelSmall size.
            val subtitleStyle = textStyle.copy(
                color = MaterialTheme.colorScheme
                    .onSurface.copy(0.5F),
                fontSize = MaterialTheme.typography
                    .labelSmall.fontSize
            )

            Text(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.small
                    ),
                text = subtitle,
                style = subtitleStyle
            )
        }

    }

}

@Composable
fun Umpire(title: String, name: String?, modifier: Modifier = Modifier) {
    // The caller's modifier, often a weight, comes first and the padding is applied inside it;
    // title and value are stacked with a small gap.
    Column(
        modifier = modifier.padding(MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = MaterialTheme.typography.labelMedium.fontSize,
                fontFamily = manropeFontFamily
            )
        )
        // A null or blank value shows "-", so missing venue fields never leave an empty slot.
        Text(
            text = if (name.isNullOrBlank()) "-" else name,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodySmall.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = manropeFontFamily
            )
        )
    }
}

@Composable
fun VenueInfo(startDate: String?, viewModel: VenueInfoViewModel = hiltViewModel()) {
    // The venue state comes from VenueInfoViewModel, separate from the match info view model used
    // by the Teams tab.
    val state by viewModel.venueInfoResponse.collectAsStateWithLifecycle()
    // The early return composes nothing until the venue result exists, so the tab stays empty
    // while loading or when the response has no result.
    val venue = state.venueInfo?.responseData?.result ?: return
    // The batting-first and batting-second stats feed the last two rows; either may be null, and
    // then its entries show "-".
    val first = venue.venueStats?.battingFirst
    val second = venue.venueStats?.battingSecond
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Top
    ) {
        // Each row gives its entries equal weight, so two entries take half the width each and
        // three take a third each.
        Row {
            Umpire("Venue", venue.venue, Modifier.weight(1f))
            Umpire("Date & Time", startDate, Modifier.weight(1f))
        }
        Row {
            Umpire("Toss", venue.toss?.str, Modifier.weight(1f))
            Umpire("Weather", venue.weather?.condition?.text, Modifier.weight(1f))
        }
        Row {
            // listOfNotNull drops missing umpires before joining, so two names read "X, Y", one
            // name shows alone, and none gives "" which Umpire shows as "-".
            Umpire("Umpires", listOfNotNull(venue.firstUmpire, venue.secoundUmpire).joinToString(", "), Modifier.weight(1f))
            Umpire("Third Umpire", venue.thirdUmpire, Modifier.weight(1f))
        }
        // The match referee sits on its own line, outside any row, without a weight.
        Umpire("Match Referee", venue.matchReferee)
        Row {
            // The first stats row reads only batting-first values: average, highest and lowest
            // score.
            Umpire("Avg 1st Inn", first?.averageScore, Modifier.weight(1f))
            Umpire("Highest", first?.highestScore, Modifier.weight(1f))
            Umpire("Lowest", first?.lowestScore, Modifier.weight(1f))
        }
        Row {
            // The second row mixes the batting-second average with the pace and spin wicket
            // counts, all taken from battingSecond.
            Umpire("Avg 2nd Inn", second?.averageScore, Modifier.weight(1f))
            Umpire("Pace Wkts", second?.paceWickets, Modifier.weight(1f))
            Umpire("Spin Wkts", second?.spinWickets, Modifier.weight(1f))
        }
    }
}
