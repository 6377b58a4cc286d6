/*
 * Builds the Compose UI for a player's overview page from a nullable Player. PlayerOverview turns
 * the player and its personal info into display strings, then stacks a header card, rankings,
 * recent form, personal details, teams and a biography in one vertically scrolling column. Each
 * value falls back to a default when the player or a nested field is null, so the screen can draw
 * before any data arrives. RecentForm keeps its own selected format and filters the form list
 * again whenever that choice or the input list changes. The bio section keeps a collapsed or
 * expanded flag and shows a shortened preview until the text is tapped.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.calsarel.cricradio.data.di.dto.detailed_player.Form
import com.calsarel.cricradio.data.di.dto.detailed_player.Player
import com.calsarel.cricradio.data.di.dto.detailed_player.Rank
import com.calsarel.cricradio.domin.utils.extension_functions.limit
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.primary800
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.MultipleSwitch
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.GoldColor
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.SurfaceColor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun PlayerOverview(
    player: Player?
) {
    // Player
    val playerName = player?.name ?: ""
    // playerImage may stay null; it is passed straight to AsyncImage as the model.
    val playerImage = player?.playerImage
    val playerCountry = player?.country ?: "not available"
    // Age is cut out of the born string: for "March 5, 1990 (34 years)", the text after "(" is "34
    // years)" and the text before " years)" is "34". A null player, info or born value gives "--".
    val playerAge = player?.personalInfo?.born?.substringAfter("(")?.substringBefore(" years)") ?: "--"
    // The suffix is added with no space, so "34" becomes "34Yrs" and a missing age becomes
    // "--Yrs".
    val age = "${playerAge}Yrs"

    val birthPlace = player?.personalInfo?.birthPlace ?: ""
    // Date of birth is the part of born before " (", so the example above gives "March 5, 1990";
    // if that marker is absent the whole string is kept.
    val dob = player?.personalInfo?.born?.substringBefore(" (") ?: ""
    val height = player?.personalInfo?.height ?: ""
    val playerBio = player?.playerBio ?: ""
    val battingStyle = player?.personalInfo?.battingStyle ?: ""
    val bowlingStyle = player?.personalInfo?.bowlingStyle ?: ""
    // Teams arrive as one string separated by a comma and a space, so "India, Delhi" becomes two
    // TeamPlayed entries built from the name alone. A null teams value gives an empty list, and
    // the section then shows no chips.
    val teamsPlayed = player?.personalInfo?.teams?.split(", ")?.map {
        TeamPlayed(teamName = it)
    } ?: emptyList()
    val ranks = player?.ranks
    // The nickname is the first space-separated word of the name, or the whole name when it has no
    // space; an empty name gives an empty nickname.
    val nickName = playerName.substringBefore(" ")

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        content = {
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            PlayerCard(
                playerName = playerName,
                playerCountry = playerCountry,
                playerImage = playerImage,
                playerAge = age,
                battingStyle = battingStyle,
                bowlingStyle = bowlingStyle
            )
            Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
            Column(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.default)
            ) {
                // The ranking heading and its spacer are skipped together when ranks is null or
                // empty, so no empty label is left on screen.
                if (!ranks.isNullOrEmpty()) {
                    Ranking(ranks)
                    Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
                }
                // The raw form list is passed in unfiltered, and RecentForm applies the format
                // filter itself.
                RecentForm(playerForm = player?.form)
                Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
                // Birth puts the place and the date on two lines; when both are missing it is just
                // a newline.
                PersonalInfo(
                    name = playerName,
                    birth = "$birthPlace\n$dob",
                    // A blank height or "0" means the height is not known
                    height = height.ifBlank { "Unknown" }.let {
                        // Trimming first means a padded value such as " 0 " is treated the same as
                        // "0".
                        if (it.trim() == "0") "Unknown" else it
                    },
                    nationality = playerCountry,
                    nickname = nickName
                )
                Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
                TeamsPlayedFor(teamsPlayed)
                Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
                // The bio block fades in only when the bio contains text other than whitespace; a
                // blank bio leaves just the trailing spacer.
                AnimatedVisibility(playerBio.isNotBlank() ) {
                    PlayerBio(playerBio)
                }
                Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
            }
        }
    )
}

/**
 * Shows a format switch and a horizontal strip of recent innings cards for the chosen format.
 */
@Composable
fun RecentForm(playerForm: List<Form>?) {
    // Holds the label selected in the switch. It starts at "All" and survives recomposition
    // through remember.
    var selectedSwitch by remember { mutableStateOf("All") }
    // These labels must match the when branches below exactly, because the filter key is chosen by
    // string comparison.
    val options = mutableListOf("All", "ODI", "T20 I", "Test")
    // Holds the list that is actually shown. It starts as the unfiltered input, and the effect
    // below replaces it. The remember block runs only on the first composition, so later changes
    // to the input reach the screen through the effect key.
    var playerData by remember { mutableStateOf(playerForm ?: emptyList()) }

    // The effect is keyed on both the selection and the input list, so picking a new format or
    // receiving a new list runs the filter again.
    LaunchedEffect(selectedSwitch, playerForm) {
        // Maps display labels to the lowercase format keys found in the data, e.g. "T20 I" to
        // "t20"; any unknown label falls through to "all".
        val formatKey = when (selectedSwitch) {
            "ODI" -> "one-day"
            "T20 I" -> "t20"
            "Test" -> "test"
            else -> "all"
        }

        // A form matches when its format, trimmed and lowercased, equals the key, so " T20 "
        // matches "t20". Forms with a null format appear only under "All", and a null input list
        // gives an empty strip.
        playerData = playerForm?.filter { form ->
            formatKey == "all" || form.format?.trim()?.lowercase() == formatKey
        } ?: emptyList()
    }

    // Card colors and text styles are built once here and passed to every RecentFormItem, so all
    // cards look the same.
    val darkBox = Color.DarkGray.copy(alpha = 0.3f)
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val darkBorder = Color.DarkGray.copy(alpha = 0.4f)
    val grayColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
    // The gold style is used for the runs(balls) line. The gray style below is passed as
    // gold200Style and used for the opponent and format lines.
    val goldTextStyle = TextStyle(
        color = GoldColor,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )
    val grayTextStyle = TextStyle(
        color = grayColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                CustomLabel("Recent Form", true)
                MultipleSwitch(
                    options,
                    selectedSwitch,
                    { selectedSwitch = it }
                )
            }
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
        LazyRow(
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            content = {
                items(playerData) { form ->
                    RecentFormItem(
                        form = form,
                        backgroundColor = darkBox,
                        cornerRadius = shape,
                        borderColor = darkBorder,
                        gold200Style = grayTextStyle,
                        gold400Style = goldTextStyle
                    )
                }
            }
        )
    }
}

/**
 * Converts a year-month-day string into a short display form: "2024-03-05" becomes "05 Mar 24'" in
 * an English default locale, with an apostrophe added at the end.
 */
fun String.reformatDate(): String {
    return try {
        // The input must match yyyy-MM-dd exactly; any other shape makes parse throw.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date = LocalDate.parse(this, formatter)
        // The month abbreviation follows the JVM default locale, because the formatter is created
        // without one.
        val displayFormatter = DateTimeFormatter.ofPattern("dd MMM yy")
        date.format(displayFormatter) + "'"
    } catch (e: Exception) {
        // On any failure the error is printed to standard output and the original text is returned
        // unchanged, so a value such as "05/03/2024" is shown as given.
        println("Error parsing date: $this - ${e.message}")
        this
    }
}


/**
 * Draws a labeled horizontal strip with one bordered chip per rank; PlayerOverview skips it when
 * the list is empty.
 */
@Composable
fun Ranking(ranks: List<Rank>) {
    CustomLabel("Ranking", true)
    Spacer(Modifier.height(MaterialTheme.spacing.small))
    // Each chip's text is the Rank's own toString, so what appears depends entirely on how Rank
    // renders itself.
    LazyRow(
        contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        content = { items(ranks) { rank -> RankingItem(rank.toString()) } },
    )
}


/**
 * Draws a single outlined chip. The border comes before the padding in the chain, so the line sits
 * outside the inner spacing.
 */
@Composable
fun RankingItem(rank: String) {
    Text(
        text = rank,
        style = TextStyle(
            color = primary400,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily
        ),
        modifier = Modifier
            .border(1.25.dp, primary700, RoundedCornerShape(MaterialTheme.size.small))
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small)
    )
}

/**
 * Draws a section heading in onSurface text dimmed to 0.75 alpha.
 */
@Composable
fun CustomLabel(
    label: String,
    padding: Boolean = false
) {
    // The padding flag picks the start inset: true uses the medium spacing and false uses the
    // default spacing, so a heading can line up with either padded or unpadded content below it.
    Text(
        text = label,
        modifier = Modifier.padding(start = if (padding) MaterialTheme.spacing.medium else MaterialTheme.spacing.default),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily
        )
    )
}

/**
 * Draws the top card with the name, country, age and image, followed by a row with batting and
 * bowling styles.
 */
@Composable
fun PlayerCard(
    playerName: String,
    playerCountry: String,
    playerImage: String?,
    playerAge: String,
    battingStyle: String,
    bowlingStyle: String
) {
    // Modifier order matters here. The outer padding sets the card's margin, clip and background
    // paint inside it, the border is drawn on the same shape, and the last padding insets the
    // content. The gradient border uses primary800 for the first two and the last of seven evenly
    // spaced stops, so the hairline shows at the start and end of the gradient and fades out in
    // the middle.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(MaterialTheme.size.small))
            .background(
                color = SurfaceColor,
                shape = RoundedCornerShape(MaterialTheme.size.small)
            )
            .border(
                width = Dp.Hairline,
                brush = Brush.linearGradient(
                    listOf(
                        primary800,
                        primary800,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        primary800
                    )
                ),
                shape = RoundedCornerShape(MaterialTheme.size.small)
            )
            .padding(MaterialTheme.spacing.medSmall),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.height(IntrinsicSize.Min),
                content = {
                    Column(modifier = Modifier.weight(1.6f)) {
                        // The name is split at the first space: "Ann Marie Lee" shows "Ann" here
                        // in the smaller style and "Marie Lee" below at headline size.
                        Text(
                            text = playerName.substringBefore(" "),
                            style = TextStyle(
                                color = GoldColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = workSansFontFamily
                            )
                        )
                        // Shows the text after the first space, which is the rest of the name.
                        Text(
                            text = playerName.substringAfter(" "),
                            modifier = Modifier
                                .graphicsLayer { },
                            style = TextStyle(
                                color = GoldColor,
                                fontSize = MaterialTheme.typography.headlineLarge.fontSize,
                                fontWeight = FontWeight.Bold,
                                fontFamily = workSansFontFamily
                            )
                        )
                        // Shows country and age on one line, separated by a short vertical
                        // divider.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                val textStyle = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = manropeFontFamily
                                )
                                Text(
                                    text = playerCountry,
                                    style = textStyle
                                )
                                VerticalDivider(
                                    modifier = Modifier
                                        .padding(horizontal = MaterialTheme.spacing.small)
                                        .height(MaterialTheme.spacing.small),
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                                )
                                Text(
                                    text = playerAge,
                                    style = textStyle
                                )
                            }
                        )
                        // The doubled small spacer pads the bottom of the text column. Because the
                        // row is sized with IntrinsicSize.Min, the image box fills the same height
                        // and places its image at the bottom.
                        Spacer(Modifier.height(MaterialTheme.spacing.small * 2))
                    }
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.BottomCenter,
                        content = {
                            AsyncImage(
                                model = playerImage,
                                contentDescription = "Player Image, and I'm assuming you can't see so...",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(MaterialTheme.size.small))
                                    .size(MaterialTheme.size.largestImage),
                                contentScale = ContentScale.Fit
                            )
                        }
                    )
                }
            )
            HorizontalDivider(
                color = Color.DarkGray.copy(alpha = 0.3f)
            )
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
                content = {
                    PlayerCardStatsColumn(
                        "Batting",
                        battingStyle,
                        modifier = Modifier.weight(1f)
                    )
                    PlayerCardStatsColumn(
                        "Bowling",
                        bowlingStyle,
                        modifier = Modifier.weight(1f)
                    )
                }
            )
        }
    )
}

/**
 * Draws a two-line stat: a label dimmed to 0.3 alpha above the value in full onSurface color.
 */
@Composable
fun PlayerCardStatsColumn(label: String, value: String, modifier: Modifier) {
    val spanText1 = TextStyle(
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val spanText2 = TextStyle(
        MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // The caller passes weight(1f) for both batting and bowling, so each column gets an equal half
    // of the row.
    Column(modifier = modifier) {
        Text(
            text = label,
            style = spanText1
        )
        Text(
            text = value,
            style = spanText2
        )
    }
}

/**
 * Draws a bordered table of five label and value rows under a "Personal Information" heading.
 */
@Composable
fun PersonalInfo(
    name: String,
    birth: String,
    height: String,
    nationality: String,
    nickname: String
) {
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)
    val roundedShape = RoundedCornerShape(MaterialTheme.size.small)

    // Only the last row passes isLast = true, so dividers appear between rows but not after the
    // final one.
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        content = {
            CustomLabel("Personal Information")
            Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(roundedShape)
                    .border(1.dp, borderColor, roundedShape)
                    .padding(MaterialTheme.spacing.extraSmall),
                content = {
                    PersonalInfoRow("Name", name)
                    PersonalInfoRow("Birth", birth)
                    PersonalInfoRow("Height", height)
                    PersonalInfoRow("Nationality", nationality)
                    PersonalInfoRow("Nickname", nickname, true)
                }
            )
        }
    )
}

/**
 * Draws one table row with the label and value in a 1:2 width ratio, plus a divider below it
 * unless it is the last row.
 */
@Composable
fun PersonalInfoRow(
    label: String,
    value: String,
    isLast: Boolean = false
) {
    val spanText = TextStyle(
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val spanText2 = TextStyle(
        MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = spanText
            )
            Text(
                text = value,
                modifier = Modifier.weight(2f),
                style = spanText2
            )
        }
    )
    // The divider is placed in the caller's column rather than inside the Row, so it spans the
    // whole width beneath the row.
    if (!isLast) HorizontalDivider(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
        color = borderColor
    )
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. It wraps chips onto a new line when the width
 * runs out, with small gaps in both directions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeamsPlayedFor(teamsPlayed: List<TeamPlayed>) {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        content = {
            CustomLabel("Teams Played For")
            Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                content = {
                    teamsPlayed.forEach { teamPlayed ->
                        TeamsPlayedForItem(teamPlayed)
                    }
                }
            )
        }
    )
}

/**
 * Draws an outlined chip with a circular logo, cropped to the smallest icon size, and the team
 * name beside it; the name also serves as the logo's content description.
 */
@Composable
fun TeamsPlayedForItem(team: TeamPlayed) {
    val roundedShape = RoundedCornerShape(MaterialTheme.size.small)
    val textStyle = TextStyle(
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .border(1.dp, borderColor, roundedShape)
            .padding(horizontal = MaterialTheme.spacing.medSmall, vertical = MaterialTheme.spacing.small),
        content = {
            AsyncImage(
                model = team.teamLogo,
                contentDescription = team.teamName,
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.small)
                    .clip(CircleShape)
                    .size(MaterialTheme.size.smallestIconSize),
                contentScale = ContentScale.Crop
            )
            Text(
                text = team.teamName,
                style = textStyle
            )
        }
    )
}

/**
 * Draws a bordered "Profile" section that holds the expandable bio text.
 */
@Composable
fun PlayerBio(playerBio: String) {
    val roundedShape = RoundedCornerShape(MaterialTheme.size.small)
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)
    Column(
        content = {
            CustomLabel("Profile", true)
            Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
            Box(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medSmall)
                    .border(1.dp, borderColor, roundedShape)
                    .padding(vertical = MaterialTheme.spacing.medSmall, horizontal = MaterialTheme.spacing.medium),
                content = { AnnotatedBioBody(playerBio) }
            )
        }
    )
}

/**
 * Shows the bio as a preview with a tappable continue marker, and expands to the full text on tap.
 * The click handler ignores which character was tapped, so a tap anywhere on the text expands it.
 */
@Composable
private fun AnnotatedBioBody(body: String) {
    val normalTextStyle = SpanStyle(
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    val accentTextStyle = SpanStyle(
        primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val scrollState = rememberScrollState()
    var showFullArticle by remember { mutableStateOf(false) }
    // The screen height in dp, used below as the maximum height of the text block.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Bodies longer than 500 characters count as long and start collapsed.
    val previewLimit = 500
    val isArticleLong = body.length > previewLimit

    // This value is recomputed whenever the body or the expanded flag changes. An 800-character
    // body shows " ...Continue Reading" while collapsed; a 300-character body, or any expanded
    // one, gets an empty string.
    var readMore by remember(body, showFullArticle) {
        mutableStateOf(if (isArticleLong && !showFullArticle) " ...Continue Reading" else "")
    }

    val annotatedString = buildAnnotatedString {
        // While collapsed, the text is passed through limit with the preview length; once
        // expanded, the full body is shown.
        val displayBody = if (showFullArticle) body else body.limit(previewLimit)
        withStyle(normalTextStyle) { append(displayBody) }

        // The marker text is wrapped in a string annotation tagged READ_MORE_BODY_TAG and drawn in
        // the accent color at a smaller size.
        pushStringAnnotation("READ_MORE_BODY_TAG", "READ_MORE_BODY_TAG")
        withStyle(accentTextStyle) { append(readMore) }
        pop()
    }

    // This column sits inside the page's outer vertical scroll. Capping it at the screen height
    // gives its own vertical scroll a bounded height, which Compose requires when scrolls in the
    // same direction are nested.
    Column(
        modifier = Modifier
            .heightIn(max = screenHeight)
            .verticalScroll(scrollState),
        content = {
            ClickableText(
                modifier = Modifier.padding(top = MaterialTheme.spacing.default),
                text = annotatedString,
                onClick = {
                    showFullArticle = true
                    readMore = ""
                }
            )
        }
    )
}

/**
 * Draws one innings card as centered text on a rounded dark box.
 */
@Composable
fun RecentFormItem(
    form: Form,
    backgroundColor: Color,
    cornerRadius: RoundedCornerShape,
    borderColor: Color,
    gold200Style: TextStyle,
    gold400Style: TextStyle
) {
    Column(
        modifier = Modifier
            .clip(cornerRadius)
            .background(backgroundColor, cornerRadius)
            .border(1.dp, borderColor, cornerRadius)
            .padding(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Missing runs or balls show as "-", so 45 runs with unknown balls reads "45(-)".
        Text(text = "${form.runs ?: "-"}(${form.balls ?: "-"})", style = gold400Style)
        // A null opponent short name or a null format renders as an empty line rather than being
        // left out.
        Text(text = form.oppositeTeamShortName ?: "", style = gold200Style)
        Text(text = form.format ?: "", style = gold200Style)
    }
}
