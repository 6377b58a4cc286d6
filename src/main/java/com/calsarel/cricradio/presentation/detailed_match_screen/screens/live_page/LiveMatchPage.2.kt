package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.yml.charts.common.extensions.isNotNull
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.permissions.PermissionDialog
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixed
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixedVariant
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.requestOverlayPermission
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.startOverlayService
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchViewModel
import com.calsarel.cricradio.presentation.overlay_screen.TextToSpeechViewModel

// Collapsible live-match card: match text, card controls, and the effects for text-to-speech,
// the overlay permission and starting the pinned match service.
@SuppressLint("DiscouragedApi")
@Composable
fun GifDisplayCollapsableCard(
    response: DetailedMatchDataState,
    primaryText: String,
    isDone: Boolean = false,
    secondaryText: String,
    tertiaryText: String,
    weatherLogo: String,
    ttsViewModel: TextToSpeechViewModel,
    onWeatherClicked: () -> Unit,
    pinViewModel: PinnedMatchViewModel = hiltViewModel(),
) {

    // The card opens expanded, with the match text visible.
    var isCollapsed by remember { mutableStateOf(false) } // Start with text displayed
    var startPinMatchService by remember { mutableStateOf(false) }

    val primaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val secondaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )
    val context = LocalContext.current
    // This collects only while the lifecycle is at least STARTED, so pin responses arriving in the
    // background are picked up on return.
    val pinnedMatchState by pinViewModel.response.collectAsStateWithLifecycle()
    // The value is null until a pin response arrives. The pin effect waits for a non-null value.
    val pinnedMatchData: PinnedMatchData? = pinnedMatchState.data

    // Speech starts muted, so nothing is spoken until the user taps the mute button.
    var isMute by remember { mutableStateOf(true) }
    val volumeIcon = if (isMute) R.drawable.mute else R.drawable.unmute

    var checkOverlayAllowed by remember { mutableStateOf(false) }




    // The dialog stays up while checkOverlayAllowed is true. Dismiss and confirm both clear it,
    // and confirm also calls requestOverlayPermission.
    if (checkOverlayAllowed) {
        PermissionDialog(
            promptMessage = "We need permission to display the match card over other apps so you won't miss any important match updates.",
            titleText = "Show on Top",
            onDismiss = { checkOverlayAllowed = false },
            onConfirm = {
                requestOverlayPermission(context)
                checkOverlayAllowed = false
            }
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(2.dp),
        colors = CardDefaults.cardColors(
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(onPrimaryFixed)
        ) {

            GifAsyncImage(primaryText, isDone, isCollapsed = isCollapsed, secondaryText = secondaryText)

            // GIF Controls (Center End)
            GifCardControls(
                modifier = Modifier.align(Alignment.CenterEnd),
                weatherLogo = weatherLogo,
                isCollapsed = isCollapsed,
                volumeIcon = volumeIcon,
                isMute = isMute,
                onPinClick = {
                    if (!canDrawOverlays(context)) {
                        // Without the overlay permission, this tap only opens the dialog and never
                        // sets startPinMatchService. After granting, the user has to tap pin again
                        // to start the overlay.
                        checkOverlayAllowed = true
                    } else {
                        startPinMatchService = true
                        SharedPreferencesUtil(context).startService()
                    }
                    handlePinMatchAction(response, pinViewModel)
                },
                onMuteClick = {
                    isMute = !isMute
                },
                onWeatherClick = onWeatherClicked,
                onCollapseClick = {
                    isCollapsed = !isCollapsed
                },
                )

            // Match text, shown only when not collapsed
            if (!isCollapsed) {
                // The length of secondaryText, not tertiaryText, decides how tertiaryText is laid
                // out. Over 35 characters, it scrolls on one line; at 35 or fewer, it wraps to at
                // most two lines.
                val primaryTextMarqueeIf = secondaryText.length > 35
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = secondaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.small,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.8f)
                        ,
                        style = secondaryStyle.copy(textAlign = TextAlign.Center),
                        maxLines = 2
                    )

                    Text(
                        text = tertiaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.extraSmall,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.6f)
                            .then(
                                if (primaryTextMarqueeIf) Modifier.basicMarquee()
                                else Modifier
                            ),
                        style = secondaryStyle.copy(
                            color = MaterialTheme.colorScheme.background.copy(0.9f),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        ),
                        maxLines = if (primaryTextMarqueeIf) 1 else 2
                    )
                }
            }
            }
    }
    // Keyed on Unit, so this runs once each time the card enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        ttsViewModel.speakText("")
    }

    // Launch TTS whenever text changes
    LaunchedEffect(primaryText, isMute) {
        // Restarts when primaryText or isMute changes, but not when only secondaryText changes.
        // Unmuting speaks the current text again. "done" is compared case-insensitively, so "Done"
        // and "DONE" are also skipped.
        if (!isMute && primaryText.lowercase() != "done" && primaryText.isNotEmpty())
            ttsViewModel.speakText("$primaryText  $secondaryText")
    }

    // Runs once startPinMatchService is set and again on each new pinnedMatchData. Because the
    // flag is set in the same click that calls handlePinMatchAction, the overlay starts only after
    // that click and a non-null pin response.
    LaunchedEffect(startPinMatchService, pinnedMatchData) {
        if (startPinMatchService && isNotNull(pinnedMatchData)) {
            println("pinnedMatchData :2: $pinnedMatchData")
            // A null or empty errorFound counts as success. Any other value is shown as a toast
            // instead of starting the overlay.
            if (pinnedMatchData?.errorFound.isNullOrEmpty())
                startOverlayService(context, pinnedMatchData)
            else
                showToast(
                    context,
                    pinnedMatchData?.errorFound ?: "Please try again later"
                )
            // Clearing the flag stops later pinnedMatchData emissions from starting the overlay
            // again or showing the toast again. Another pin tap is needed to re-arm it.
            startPinMatchService = false // Reset state
        }
    }
}

/**
 * This is stateless: the caller owns isCollapsed and isMute and flips them through the callbacks.
 */
@Composable
fun GifCardControls(
    modifier: Modifier = Modifier,
    weatherLogo: String,
    isCollapsed: Boolean,
    volumeIcon: Int,
    isMute: Boolean,
    onPinClick: () -> Unit,
    onMuteClick: () -> Unit,
    onWeatherClick: () -> Unit,
    onCollapseClick: () -> Unit
) {
    Row(
        modifier = modifier.padding(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
    ) {
        // Weather Button (only when collapsed)
        if (isCollapsed) {
            IconButton(
                onClick = onWeatherClick,
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.small)
                    .size(32.dp)
                    .background(onPrimaryFixedVariant, CircleShape)
            ) {
                AsyncImage(
                    model = weatherLogo,
                    contentDescription = if (isMute) "Unmute Audio" else "Mute Audio",
                    modifier = Modifier
                        .padding(MaterialTheme.spacing.extraSmall)
                )
            }
        }
        // Pin Button
        IconButton(
            onClick = onPinClick,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.small)
                .size(32.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.show_on_top),
                contentDescription = "Pin Match",
                tint = MaterialTheme.colorScheme.background, // Use icon tint
                modifier = Modifier
                    .size(54.dp)
                    .padding(horizontal = MaterialTheme.spacing.extraSmall)
            )
        }

        // Mute Button
        IconButton(
            onClick = onMuteClick,
            modifier = Modifier
                .size(32.dp)
                .background(onPrimaryFixedVariant, CircleShape)
        ) {
            Icon(
                painter = painterResource(id = volumeIcon),
                contentDescription = if (isMute) "Unmute Audio" else "Mute Audio",
                tint = Color.White,
                modifier = Modifier.padding(6.dp)
            )
        }

        // Toggle Collapse/Expand Button
        IconButton(
            onClick = onCollapseClick,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.small)
                .size(32.dp)
                .background(onPrimaryFixedVariant, CircleShape)
        ) {
            // The icon and its description swap with isCollapsed, so screen readers announce the
            // action a tap will take.
            Icon(
                painter = painterResource(id = if (isCollapsed) R.drawable.collapse else R.drawable.expand),
                contentDescription = if (isCollapsed) "Show Full Text" else "Hide Text",
                tint = Color.White,
                modifier = Modifier.padding(MaterialTheme.spacing.tiny)
            )
        }
    }
}

/**
 * This is a non-collapsible variant without controls, so its layout does not depend on
 * isCollapsed.
 */
@Composable
fun GifDisplayLiveMatchCard(
    primaryText: String,
    isDone: Boolean = false,
    secondaryText: String,
    tertiaryText: String,
    ttsViewModel: TextToSpeechViewModel = hiltViewModel()
) {
    val secondaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )
    var isMute by remember { mutableStateOf(true) }

    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(2.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Unspecified,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onSurface)
        ) {
            // isCollapsed is fixed to false here, so the image row widens only when isDone is
            // true.
            GifAsyncImage(
                primaryText,
                isDone,
                null,
                isCollapsed = false,
                secondaryText = secondaryText
            )
            // This uses the same 35-character threshold as the collapsible card, but here it only
            // decides whether the text column is shown. tertiaryText always scrolls.
            val primaryTextMarqueeIf = secondaryText.length > 35
            // Text appears only when secondaryText is over 35 characters or tertiaryText is
            // non-empty. A short secondaryText with an empty tertiaryText shows just the image
            // row.
            if ((primaryTextMarqueeIf || tertiaryText.isNotEmpty())) {

                Column {
                    Text(
                        text = secondaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.small,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.8f),
                        style = secondaryStyle.copy(textAlign = TextAlign.Center),
                        maxLines = 2,
                        softWrap = false
                    )

                    Text(
                        text = tertiaryText,
                        modifier = Modifier
                            .padding(
                                top = MaterialTheme.spacing.extraSmall,
                                start = MaterialTheme.spacing.small
                            )
                            .fillMaxWidth(0.6f)
                            .then(Modifier.basicMarquee()),
                        style = secondaryStyle.copy(
                            color = MaterialTheme.colorScheme.background.copy(0.9f),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1,
                        softWrap = false
                    )
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        ttsViewModel.speakText("")
    }

    // Launch TTS whenever text changes
    LaunchedEffect(primaryText, isMute) {
        // Unlike the collapsible card, there is no emptiness check. An empty primaryText while
        // unmuted is still passed to speakText along with secondaryText.
        if (!isMute && primaryText.lowercase() != "done")
            ttsViewModel.speakText("$primaryText  $secondaryText")
    }
}

/**
 * An image followed by primaryText on one line, with an ellipsis when it does not fit the row
 * width.
 */
@Composable
fun GifAsyncImage(
    primaryText: String,
    isDone: Boolean,
    altText: String? = null,
    isCollapsed: Boolean,
    secondaryText: String
) {
    val primaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .fillMaxWidth(if (isDone || (secondaryText.length > 40 && isCollapsed)) 0.7f else 0.5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // altText is null when called from the live card, so the image then has no content
        // description.
        AsyncImage(
            model = R.drawable.match_running,
            contentDescription = altText,
            modifier = Modifier
                .size(MaterialTheme.spacing.gifSize)
        )
        Text(
            text = primaryText,
            style = primaryStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
