/*
 * Builds the speech output settings screen in Jetpack Compose: a top bar, a collapsible language
 * picker, four on/off switches, a list of voices taken from the LanguageVoice enum entries, and a
 * row of sample words for testing the chosen voice. Every setting value lives as remembered state
 * in SpeechSettingsScreen and flows down to the child composables as a plain value. Each child
 * reports a change through a callback, and the screen writes the new value back, which recomposes
 * that child. Children keep only UI-local state, such as the picker's expanded flag and arrow
 * rotation. A dark-theme preview renders the whole screen.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.ScreensTopBar

// Alpha for secondary label text
private const val labelAlpha = 0.6f

// Main screen for speech output settings
@Composable
fun SpeechSettingsScreen(navController: NavController) {
    // State variables for various speech settings
    var ballToBallChecked by remember { mutableStateOf(true) }
    // The toggles start from fixed defaults (ball-to-ball and odds on, session and inning off).
    // They are held with remember, so they survive recomposition but start again from these
    // defaults whenever the screen enters composition anew.
    var sessionChecked by remember { mutableStateOf(false) }
    var oddsChecked by remember { mutableStateOf(true) }
    var inningChecked by remember { mutableStateOf(false) }
    // This must equal one of the strings in SpeechLanguageButton's option list exactly, because a
    // grid cell is highlighted only when its text compares equal to this value.
    var selectedLanguage by remember { mutableStateOf("English") }
    // This value drives both the check mark in the voice list and the name shown in VoiceTest, so
    // one change updates both sections in the same recomposition.
    var selectedVoice by remember { mutableStateOf(LanguageVoice.VOICE_1) }

    // Root layout for the settings screen
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 1000.dp)
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar with back navigation
        ScreensTopBar(
            header = "Speech Setting",
            onBackClick = { navController.popBackStack() }
        )
        // Language selection dropdown
        SpeechLanguageButton(
            selectedLanguage = selectedLanguage,
            onLanguage = { selectedLanguage = it }
        )
        // Visual divider
        OverlayDivider(verticalPadding = MaterialTheme.spacing.medium)

        // Toggle switches for speech output configuration
        SpeechSwitch(
            R.string.ball_to_ball_speech,
            ballToBallChecked
        ) { ballToBallChecked = it }
        SpeechSwitch(
            R.string.session_speech,
            sessionChecked
        ) { sessionChecked = it }
        SpeechSwitch(
            R.string.odds_speech,
            oddsChecked
        ) { oddsChecked = it }
        SpeechSwitch(
            R.string.inning_speech,
            inningChecked
        ) { inningChecked = it }

        // Another visual divider
        OverlayDivider(verticalPadding = MaterialTheme.spacing.medium)
        // Voice selection UI
        LanguageVoice(
            selectedVoice = selectedVoice,
            onVoiceSelected = { selectedVoice = it }
        )

        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // Voice test with sample words
        VoiceTest(
            selectedVoice = selectedVoice
        ) { }
        // This bottom gap keeps the test word chips off the very end of the scrolled content.
        Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
    }
}

// Language selection dropdown with animated expansion and grid layout
@Composable
fun SpeechLanguageButton(
    selectedLanguage: String,
    onLanguage: (String) -> Unit
) {
    // This is the header text style. The current-language label reuses it, with the color swapped
    // for the faded label color.
    val suggestionTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // This is onSurface at labelAlpha (0.6). Unselected grid cells use it so they read weaker than
    // the chosen one.
    val labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = labelAlpha)
    // This style is used for grid cells. The selected cell keeps onBackground at full strength,
    // while the others take labelColor.
    val italicStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val containerShape = RoundedCornerShape(MaterialTheme.size.small)
    val segmentLabel = stringResource(R.string.speech_language)
    // This is a fixed option set. With the three-column grid below, English, Hindi and Spanish
    // fill the first row and Arabic sits alone in a second row.
    val languageOptions = listOf("English", "Hindi", "Spanish", "Arabic")
    // This flag is local only, and the parent never sees it. Both a header tap and a language pick
    // change it.
    var expanded by remember { mutableStateOf(false) }
    // The arrow turns from 0 to 180 degrees while the grid is open and back to 0 when it closes.
    // The medium-bouncy, low-stiffness spring lets it swing past the target briefly before it
    // settles.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ), label = ""
    )
    // One interaction source is remembered and passed to the header and to every grid cell. With
    // indication set to null, their taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.padding(vertical = MaterialTheme.spacing.small, horizontal = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dropdown button header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Flipping the flag instead of setting it to true lets the same header both
                    // open and close the grid.
                    expanded = !expanded
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resource label sits on the left. SpaceBetween pushes the current language and
            // arrow group to the right edge.
            Text(segmentLabel, style = suggestionTextStyle)
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    selectedLanguage,
                    style = suggestionTextStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = labelAlpha))
                )
                // The content description reuses the section label, so accessibility services
                // announce the same words as the visible header.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = segmentLabel,
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .rotate(rotation),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // Expandable language grid
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessLow
                )
            ),
            exit = shrinkVertically()
        ) {
            // The grid sits inside the screen's verticalScroll Column. A lazy grid cannot be
            // measured with unbounded height there, so the 200 dp cap gives it a finite limit.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.small)
                    .heightIn(max = 200.dp),
                contentPadding = PaddingValues(top = MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
            ) {
                // Selection is plain string equality with selectedLanguage. A value not in
                // languageOptions leaves no cell highlighted.
                items(languageOptions) { language ->
                    val isSelected = language == selectedLanguage
                    // The selected cell gets a 0.1-alpha onBackground fill, and the others blend
                    // into the background.
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (isSelected) MaterialTheme.colorScheme.onBackground.copy(0.1f) else MaterialTheme.colorScheme.background,
                                shape = containerShape
                            )
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // The new language goes to the parent first, then the grid
                                // collapses. The header text changes only once the parent stores
                                // the value and recomposes this composable.
                                onLanguage(language)
                                expanded = false
                            }
                            .padding(vertical = MaterialTheme.spacing.small, horizontal = MaterialTheme.spacing.small),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(language, style = if (isSelected) italicStyle else italicStyle.copy(color = labelColor))
                    }
                }
            }
        }
    }
}

// Composable row for a speech event toggle switch
@Composable
fun SpeechSwitch(title: Int, isChecked: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row is tappable, not only the switch, and indication is null, so row taps show no
    // ripple.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.extraSmall)
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                // The row reports the inverse of the current value; for example, a row showing
                // true reports false. The Switch reports its own new value, so both paths hand the
                // parent the same Boolean.
                onCheckedChanged(!isChecked)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is a string resource id resolved here, so callers pass R.string values rather
        // than text.
        Text(text = stringResource(title), style = textStyle)

        // The switch is controlled: it only shows isChecked, so a tap changes nothing on screen
        // until the parent stores the reported value. Both tracks use 0.6 alpha of their thumb
        // color.
        Switch(
            checked = isChecked,
            onCheckedChange = { onCheckedChanged(it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
                uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                uncheckedTrackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        )
    }
}

// Composable for selecting a language voice option
@Composable
fun LanguageVoice(
    selectedVoice: LanguageVoice,
    onVoiceSelected: (LanguageVoice) -> Unit
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(vertical = MaterialTheme.spacing.small, horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is drawn in the faded label color, at the same 0.6 alpha as the language
        // picker's current value.
        Text(
            text = stringResource(R.string.speech_language_voice),
            style = textStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = labelAlpha))
        )

        Spacer(Modifier.height(MaterialTheme.spacing.medium))

        // List of voice options with selection highlight
        LanguageVoice.entries.forEachIndexed { _, voice ->
            val isSelected = voice == selectedVoice

            // Rows follow the declaration order of LanguageVoice.entries. Tapping any row,
            // including the one already chosen, reports that voice to the parent.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        onVoiceSelected(voice)
                    }
                    .padding(vertical = MaterialTheme.spacing.medSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enum names are shown with underscores replaced by spaces, so VOICE_1 is
                // displayed as "VOICE 1".
                Text(voice.name.replace("_", " "), style = textStyle)

                // The check mark fades in on the newly chosen row and fades out on the previous
                // one. Its contentDescription is null, so it is not announced on its own.
                AnimatedVisibility(
                    visible = isSelected,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(MaterialTheme.size.defaultIconSize),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

// Voice test area showing the current voice and sample words
@Composable
fun VoiceTest(
    selectedVoice: LanguageVoice,
    onClick: (String) -> Unit
) {
    val labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = labelAlpha)
    val suggestionTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // These sample words become tappable chips. Each tap passes the word's text unchanged; for
    // example, tapping Wicket calls onClick with "Wicket".
    val testWords = listOf("Ball", "4", "6", "Wicket", "Wide")
    val containerShape = RoundedCornerShape(MaterialTheme.size.small)
    // One source is shared by every chip, and with indication null, chip taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(vertical = MaterialTheme.spacing.small, horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Display selected voice name
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A trailing space is appended to the resource string so the label does not run into
            // the voice name in the next Text.
            Text(
                text = "${stringResource(R.string.speech_language_voice_test)} ",
                style = suggestionTextStyle.copy(color = labelColor)
            )
            // This uses the same underscore-to-space conversion as the voice list, so the name
            // here matches the row that was picked.
            Text(selectedVoice.name.replace("_", " "), style = suggestionTextStyle)
        }

        Spacer(Modifier.height(MaterialTheme.spacing.medium))

        // Row of test word buttons
        LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
            // The chip background replaces labelColor's alpha rather than multiplying it.
            // Color.copy sets alpha to 0.1, so the 0.6 from labelAlpha does not carry over.
            items(testWords) { testWord ->
                Box(
                    modifier = Modifier
                        .background(
                            color = labelColor.copy(alpha = 0.1f),
                            shape = containerShape
                        )
                        .clickable(interactionSource = interactionSource, indication = null) { onClick(testWord) }
                        .padding(vertical = MaterialTheme.spacing.small, horizontal = MaterialTheme.spacing.medSmall),
                    contentAlignment = Alignment.Center
                ) {
                    Text(testWord, style = suggestionTextStyle)
                }
            }
        }
    }
}

// Composable preview of the speech settings screen
@Preview
@Composable
fun Preview() {
    // This renders the full screen in dark theme, with a NavController from rememberNavController
    // supplying what SpeechSettingsScreen needs for its back action.
    CricRadioTheme(darkTheme = true) { SpeechSettingsScreen(rememberNavController()) }
}
