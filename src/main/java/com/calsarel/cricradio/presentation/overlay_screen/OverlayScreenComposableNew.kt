/*
 * Renders a floating pinned-match card: a column with commentary, team names, score, mute toggles
 * and an announcement marquee, and beside it a panel that expands to show favourite-team odds and
 * the last two sessions. OverlayScreenComposableNew copies the given PinnedMatchData into local
 * state, then on each recomposition patches it from four socket state flows, applying only
 * payloads whose key matches the card's match key. Drag deltas update offsets that are reported to
 * the OverlayCallback along with the card center, and expansion changes go to onExpansionChange.
 * New commentary is spoken through the TTS repository while unmuted.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import android.util.Log
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.draggable2D
import androidx.compose.foundation.gestures.rememberDraggable2DState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Rxb
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.overlay.A
import com.calsarel.cricradio.domin.model.overlay.B
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.overlay.Teams
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.domin.repository.TTSRepository
import com.calsarel.cricradio.presentation.common.ui.theme.DarkBottomNavBackground
import com.calsarel.cricradio.presentation.common.ui.theme.OverlayCollapsedContainer
import com.calsarel.cricradio.presentation.common.ui.theme.OverlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.Primary100
import com.calsarel.cricradio.presentation.common.ui.theme.TransparentColor
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.overlay_screen.model.MatchOddsOverlayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.transparentColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.text.style.TextDecoration
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import com.calsarel.cricradio.presentation.common.ui.theme.gray300
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.draw.rotate
import com.calsarel.cricradio.presentation.common.ui.theme.overlayCollapsedContainer
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState
import com.calsarel.cricradio.domin.utils.extension_functions.limit
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme

/**
 * Shows the bat drawable in its own colours, since Color.Unspecified turns tinting off. As an
 * extension on AnimatedVisibilityScope it can only be called inside an AnimatedVisibility content
 * block. It differs from OverlayScreenLambda2 only in using the smallest start padding.
 */
@Composable
fun AnimatedVisibilityScope.OverlayScreenLambda1(
) {
    Icon(
        painter = painterResource(id = R.drawable.cricket_bat_icon),
        contentDescription = "Batting team",
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.smallest)
            .size(MaterialTheme.size.medSmall),
        // Tint can be applied if the vector needs to change color based on theme or state
        tint = Color.Unspecified
    )
}
/**
 * Same untinted bat icon as OverlayScreenLambda1, with extraSmall instead of smallest start
 * padding.
 */
@Composable
fun AnimatedVisibilityScope.OverlayScreenLambda2(
) {
    Icon(
        painter = painterResource(id = R.drawable.cricket_bat_icon),
        contentDescription = "Batting team",
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.extraSmall)
            .size(MaterialTheme.size.medSmall),
        // Tint can be applied if the vector needs to change color based on theme or state
        tint = Color.Unspecified
    )
}

/**
 * Log tag for the drag offset messages written from the drag handler below.
 */
const val PINNED_MATCH_UI = "PINNED_MATCH_UI"

/**
 * Builds one pinned-match card and owns all of its local state. The socket flows are read with
 * collectAsStateWithLifecycle, so collection follows the lifecycle of the current
 * LocalLifecycleOwner, and every payload is filtered by matchKey before it touches state. initialX
 * and initialY seed the saved offsets on first composition only. dragPositionFlow switches the
 * card to the 0.8 scale while it is true.
 */
@OptIn(ExperimentalFoundationApi::class)
@InternalSerializationApi
@Composable
fun OverlayScreenComposableNew(
    initialX: Float,
    initialY: Float,
    composeView: ComposeView,
    callback: OverlayCallback,
    dragPositionFlow: MutableStateFlow<Boolean>,
    pinnedMatchData: PinnedMatchData,
    ttsRepository: TTSRepository,
    oddsSocketState: MutableStateFlow<MatchOddsSocketState>,
    pinMatchSocketState: MutableStateFlow<PinMatchSocketState>,
    commentarySocketState: MutableStateFlow<MatchCommentarySocketState>,
    sessionOverSocketState: MutableStateFlow<SocketSessionOverData>,
    onExpansionChange: (Boolean, String) -> Unit
) {
    /** Latest pinned match data, refreshed from the parameter and the sockets **/
    var updatedPinnedMatchData by remember { mutableStateOf(pinnedMatchData) }

    // Keyed on the argument, this effect runs on first composition and again only when a different
    // pinnedMatchData value is passed in. It then replaces the local copy, dropping fields patched
    // from the pin socket. The pin-socket block below runs on every composition and merges the
    // latest matching payload back in on the next pass.
    LaunchedEffect(pinnedMatchData) {
        updatedPinnedMatchData = pinnedMatchData
    }
    // A null key is turned into a string so it can be compared with socket keys. Each socket block
    // below applies a payload only when its key equals this one, so updates for other matches
    // leave this card unchanged.
    val matchKey = updatedPinnedMatchData.key.orEmpty()

    /** FETCHING ALL REQUIRED THINGS FOR OVERLAY **/
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    /** Whether the overlay is shown scaled down **/
    val isScalingDown by dragPositionFlow.collectAsStateWithLifecycle()

    /** COLLECTING SOCKET DATA FOR PIN-Match **/
    val pinMatchUiState by pinMatchSocketState.collectAsStateWithLifecycle()

    // This block, like the other socket blocks below, runs in the composition body rather than in
    // an effect. The latest payload is therefore re-applied on each recomposition, not once per
    // message. A payload for another match key is skipped entirely.
    pinMatchUiState.data?.let { socketData ->
        socketData.data?.let { data ->

            if (data.key == matchKey) {
                // Runs, overs and wickets keep their previous values when the socket sends null.
                // Announcement, shortName, format and teams are replaced as sent, so a null there
                // clears what was shown. Example: runs null, overs "12.3", wickets 4 keeps the old
                // runs and shows 12.3 overs and 4 wickets. shortName is filled from the batting
                // team's short name and decides which team TeamNamesComposableTestNew emphasises.
                updatedPinnedMatchData = updatedPinnedMatchData.copy(
                    announcement = data.announcement1,
                    shortName = data.battingTeamShortName,
                    format = data.format,
                    overs = data.overs ?: updatedPinnedMatchData.overs,
                    runs = data.runs ?: updatedPinnedMatchData.runs,
                    teams = Teams(
                        A(data.teams?.a?.shortName),
                        B(data.teams?.b?.shortName)
                    ),
                    wickets = data.wickets ?: updatedPinnedMatchData.wickets
                )
            }
        }
    }


    /** SETTING UP COMMENTARY STATE HOLDER **/
    var cachedCommentary by remember {
        // Seeded only with the primary text of the stored last commentary. The done and wicket
        // flags and the other lines keep their defaults until the first matching commentary
        // payload arrives.
        mutableStateOf(
            OverlayCommentaryStateNew(
                primaryText = updatedPinnedMatchData.lastCommentary?.primaryText.orEmpty()
            )
        )
    }

    /** SOCKET : COLLECTION FOR COMMENTARY **/
    val commentaryUiState by commentarySocketState.collectAsStateWithLifecycle()
    // Survives recompositions so that a done payload can reuse the primary line of the last
    // payload that was not done.
    var wicketText by remember { mutableStateOf("") }
    // Builds a new OverlayCommentaryStateNew from each matching payload. Null text lines are
    // passed through orEmpty, so this state never holds nulls.
    commentaryUiState.data?.let { socketData ->

        if (socketData.key == matchKey) {

            // ===== 1️⃣ SAFE EXTRACTION =====
            val newLine1 = socketData.primaryText.orEmpty()
            val newLine2 = socketData.secondaryText.orEmpty()
            val newLine3 = socketData.tertiaryText.orEmpty()
            val isEnd = socketData.isDone
            // Case-insensitive substring test on the first line only: "WICKET! Caught at slip" and
            // "No wickets yet" both give true.
            val isWicket = newLine1.lowercase().contains("wicket")

            // Keep the last line seen before the "done" message
            if (!isEnd) {
                wicketText = newLine1
            }
            // Example: a payload "Four through cover" followed by a done payload shows "Four
            // through cover" again instead of the done payload's own first line. If the very first
            // payload is done, wicketText still holds its initial value.
            val displayedLine = if (isEnd) {
                wicketText
            } else {
                newLine1
            }
            // Positional arguments fill isDone and isWicket, and the commentary field keeps its
            // default. The class is a data class and mutableStateOf compares by structural
            // equality, so re-assigning an equal value on a later recomposition is not a change.
            // As a result the TTS effect keyed on cachedCommentary fires only when some field
            // actually differs.
            cachedCommentary = OverlayCommentaryStateNew(
                isEnd,
                isWicket,
                primaryText = displayedLine,
                secondaryText = newLine2,
                tertiaryText = newLine3
            )

        }
    }

    // Collect match odds updates from socket
    var matchOddsOverlayData by remember {
        // Seeded from the stored market data, with the card's match key. The odds socket below
        // overwrites the team name, back, lay and short name but never the key.
        mutableStateOf(
            MatchOddsOverlayData(
                favTeam = updatedPinnedMatchData.marketData?.name,
                back = updatedPinnedMatchData.marketData?.back,
                lay = updatedPinnedMatchData.marketData?.lay,
                key = matchKey,
                shortName = updatedPinnedMatchData.marketData?.shortName
            )
        )
    }

    val oddsUiState by oddsSocketState.collectAsStateWithLifecycle()

    // Only the favourite-team odds are read, and only when their key matches; other parts of the
    // odds payload are ignored here.
    oddsUiState.data?.let { socketData ->
        socketData.data?.let { odds ->
            odds.favouriteTeamOdds?.let { favTeam ->
                if (favTeam.key == matchKey) {
                    // Fields are copied as sent, nulls included. If favTeam, back or lay ends up
                    // null, ExpansionChangeOverlayTestNew ignores this object and falls back to
                    // the marketData values in the pinned match data.
                    matchOddsOverlayData = matchOddsOverlayData.copy(
                        favTeam = favTeam.name,
                        back = favTeam.back,
                        lay = favTeam.lay,
                        shortName = favTeam.shortName
                    )

                }
            }
        }
    }

    // The session list is kept as state so a new socket list recomposes the expanded panel. Each
    // element is copied field by field. Null elements in detailMarketRate become sessions whose
    // fields are all null instead of being dropped, and a missing list gives an empty one.
    var overs = remember {
        mutableStateOf(
            updatedPinnedMatchData.detailMarketRate?.onlyOversSession?.map { session ->
                OnlyOversSession(
                    back = session?.back,
                    lay = session?.lay,
                    low = session?.low,
                    marketName = session?.marketName,
                    over = session?.over,
                    rxb = Rxb(b = session?.rxb?.b, r = session?.rxb?.r),
                    start = session?.start,
                    high = session?.high
                )
            } ?: emptyList()
        )
    }
    val overallOverSession by sessionOverSocketState.collectAsStateWithLifecycle()

    // A matching payload replaces the whole list rather than merging into it. A null inningSession
    // empties the list, and with an empty list ExpansionChangeOverlayTestNew shows the sessions
    // from detailMarketRate instead. The pin-socket merge above never touches detailMarketRate.
    overallOverSession.data?.let { socketData ->

        if (socketData.matchKey == matchKey) {
            overs.value =
                socketData.inningSession?.map { session ->
                    OnlyOversSession(
                        back = session.back,
                        lay = session.lay,
                        low = session.low,
                        marketName = session.marketName,
                        over = session.over,
                        rxb = Rxb(b = session.rxb?.b, r = session.rxb?.r),
                        start = session.start,
                        high = session.high
                    )
                } ?: emptyList()

        }
    }


    // Read from the merged data, so a pin-socket payload with a null announcement blanks the
    // marquee below.
    val announcement = updatedPinnedMatchData.announcement
    // Expansion is held here and flipped only through the lambda passed to
    // ExpansionChangeOverlayTestNew. The effect near the end reports every value to
    // onExpansionChange.
    var cardExpanded by remember { mutableStateOf(false) }
    // Set and cleared by onDragStarted and onDragStopped. It drives the card scale, the corner
    // radius and the flag passed to onDragToDismiss.
    var isDragging by remember { mutableStateOf(false) }
    // Starts muted, so nothing is spoken until the user unmutes. It is held with remember, not
    // rememberSaveable, so a recreated composition starts muted again. Both mute icons read and
    // write this same value.
    var isMute by remember { mutableStateOf(true) }

    val overlayImageId = if (isMute) R.drawable.mute else R.drawable.unmute

    // The corner radius animates to medium while dragging and back to avgSmall afterwards. The
    // resulting shape clips the card and is handed to the collapsed expand control.
    val targetRadius = if (isDragging) MaterialTheme.spacing.medium else MaterialTheme.spacing.avgSmall
    val cornerRadius by animateDpAsState(
        targetValue = targetRadius,
        label = ""
    )
    val shape = RoundedCornerShape(cornerRadius)

    /** FONT CUSTOM SETUP. **/

    val retrieveFontSize = MaterialTheme.fontSize

    // Style for the announcement marquee, with its size taken from the theme's fontSize.small.
    val overlayTextStyle = TextStyle(
        color = Primary100,
        fontSize = retrieveFontSize.small,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    /** Setting up all things for Draggable **/
    val configuration = LocalConfiguration.current
    // Screen width in dp from the current configuration, so it changes on rotation and the width
    // cap below follows it.
    val screenWidth = configuration.screenWidthDp.dp
    // Pixel width of the inner column, filled by onSizeChanged. It is 0 on the first frame, so the
    // divider has zero width until the column has been measured once.
    var parentColumnWidth by remember { mutableIntStateOf(0) }
    // Card size in pixels from onGloballyPositioned. That modifier sits after the horizontal
    // padding, so the size excludes the padding. It is also the layout size, so the graphicsLayer
    // scale does not change it.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // rememberSaveable keeps the offsets across recreation. initialX and initialY are read only on
    // first composition, so later changes to them are ignored. The offsets are not applied to any
    // modifier here; the card moves only when the host repositions the view from
    // onUpdateOverlayPosition.
    var offsetX by rememberSaveable { mutableFloatStateOf(initialX) }
    var offsetY by rememberSaveable { mutableFloatStateOf(initialY) }

    // Grows the card to 105 percent while dragging.
    val scale by animateFloatAsState(if (isDragging) 1.05f else 1f, label = "")
    // The target never changes, so this holds 0.8 from the first frame. It is the scale used while
    // dragPositionFlow is true.
    val scaleSecond by animateFloatAsState(0.8f, label = "")

    /** CHECKING DISTANCE FROM SHOWDISMISSAL **/
    var composeCenterXPosition by rememberSaveable { mutableFloatStateOf(0f) }
    // Both centers start at 0 and are filled in only by the drag handler. The onDragStarted call
    // of a card's first drag therefore reports 0, 0. onDragStarted and onDragStopped pass the last
    // known center to the host so it can show and hide the dismissal target.
    var composeCenterYPosition by rememberSaveable { mutableFloatStateOf(0f) }

    // Draggable2DState hands over pixel deltas. Each delta is added to the saved offsets on both
    // axes, the card center is recomputed, and the host is told both the center and the new
    // top-left offset.
    val draggableState = rememberDraggable2DState { delta ->

        // Calculate roughly desired new offset (without clamping)
        val newOffset = Offset(
            x = offsetX + delta.x,
            y = offsetY + delta.y
        )

        offsetY = newOffset.y

        val newXOffset = Offset(x = newOffset.x, 0f)
        offsetX = newXOffset.x

        Log.d(
            PINNED_MATCH_UI,
            "onDrag -> offsetX: $offsetX, offsetY: $offsetY"
        )
        // The center is the offset plus half the measured size, with integer division on the size.
        // Example: offsetX 100 and width 301 give 100 + 150 = 250.
        composeCenterXPosition = offsetX + size.width / 2
        composeCenterYPosition = offsetY + size.height / 2

        /** SHOWDISMISSAL Screen CALL **/
        callback.onDragToDismiss(composeCenterXPosition, composeCenterYPosition, matchKey, isDragging, composeView)
        /** REPORT OVERLAY POSITION **/
        callback.onUpdateOverlayPosition(offsetX, offsetY, 0, matchKey, composeView)
    }

    // Modifier order matters here. graphicsLayer comes first so the scale covers padding and
    // background, and onGloballyPositioned comes after the padding. While isScalingDown is true
    // the 0.8 scale wins, even in the middle of a drag.
    Row(
        Modifier
            .graphicsLayer {
                if (isScalingDown) {
                    scaleX = scaleSecond
                    scaleY = scaleSecond
                } else {
                    scaleX = scale
                    scaleY = scale
                }
            }
            .padding(horizontal = MaterialTheme.spacing.avgSmall)
            .clip(shape)
            .background(OverlayCollapsedContainer, shape)
            .onGloballyPositioned { coordinates ->
                size = coordinates.size
            }
            .draggable2D(
                state = draggableState,
                onDragStarted = {
                    isDragging = true
                    callback.onDragShowDismissal(
                        composeCenterXPosition,
                        composeCenterYPosition,
                        true,
                        matchKey,
                        composeView
                    )
                },
                onDragStopped = {
                    isDragging = false
                    callback.onDragShowDismissal(
                        composeCenterXPosition,
                        composeCenterYPosition,
                        false,
                        matchKey,
                        composeView
                    )
                }
            ),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inner column with the commentary, team names, score, divider and announcement.
        // pointerInput is keyed on Unit, so the tap detector is started once and keeps the context
        // captured on first composition.
        Column(
            modifier = Modifier
                .background(DarkBottomNavBackground)
                .pointerInput(Unit) {
                    detectTapToRelaunch(context)
                }
                .onSizeChanged { size ->
                    parentColumnWidth = size.width
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            CommentaryComposableTestNew(cachedCommentary)
            TeamNamesComposableTestNew(updatedPinnedMatchData)
            // The lambda writes back into isMute, so this icon and the toggle further down always
            // show the same state.
            MatchDetailsComposableTestNew(
                isMute,
                updatedPinnedMatchData
            ) { isMute = it }
            // Divider
            val dpWidth = with(LocalDensity.current) { parentColumnWidth.toDp() }
            HorizontalDivider(
                modifier = Modifier
                    .width(dpWidth)
                    .padding(
                        start = MaterialTheme.spacing.btwAvgSmall,
                        top = MaterialTheme.spacing.smallest,
                        end = MaterialTheme.spacing.btwAvgSmall
                    ),
                color = OverlayDividerColor
            )

            // Bottom row with a second mute toggle and the announcement marquee.
            Box(
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest),
                contentAlignment = Alignment.Center
            ) {
                // Mute / unmute toggle
                Box(
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.lessSmall)
                        .height(IntrinsicSize.Min)
                        .clickable { isMute = !isMute },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(overlayImageId),
                        contentDescription = "Mute / Unmute",
                        modifier = Modifier.size(MaterialTheme.size.medium),
                        tint = TransparentColor
                    )
                }
                // Scrolling announcement, at most 30% of the screen width
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .widthIn(0.dp, 0.3 * screenWidth)
                        .padding(horizontal = MaterialTheme.spacing.extraSmall),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A null announcement shows an empty marquee. Setting iterations to
                    // Int.MAX_VALUE keeps it scrolling for as long as the text is wider than its
                    // box.
                    Text(
                        text = announcement ?: "",
                        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                        maxLines = 1,
                        style = overlayTextStyle
                    )
                }
            }
        }

        // Receives the live session list and odds. The trailing lambda is the only place
        // cardExpanded is flipped, and it is invoked from both the panel row click and the
        // collapsed icon tap.
        ExpansionChangeOverlayTestNew(
            cardExpanded,
            shape,
            overs.value,
            matchOddsOverlayData,
            updatedPinnedMatchData
        ) {
            cardExpanded = !cardExpanded
        }
    }
    // Also runs on first composition, so the host receives false with the match key before any
    // tap, and then each new value.
    LaunchedEffect(cardExpanded) {
        onExpansionChange(cardExpanded, matchKey)
    }

    // Speak an empty utterance once on start
    LaunchedEffect(Unit) {
        ttsRepository.ttsService.speakTextToSpeech("")
    }

    // Launch TTS when the commentary changes
    LaunchedEffect(cachedCommentary) {
        val toSpeak = cachedCommentary.primaryText
        println("toSpeak :: $toSpeak")
        // Speaks only when unmuted, the primary text is non-empty, and it is not exactly done
        // after lowercasing; unlike the display check, this test does not trim. Because the effect
        // is keyed on cachedCommentary alone, unmuting does not speak the current line; only the
        // next change does.
        if (!isMute &&
            toSpeak.lowercase() != "done" &&
            toSpeak.isNotEmpty()){
            // Example: primary "Six over long-on" and secondary "12.4" are spoken as "Six over
            // long-on  12.4", joined by two spaces.
            val id = toSpeak + "  " + cachedCommentary.secondaryText
            ttsRepository.ttsService.speakTextToSpeech(id)
        }
    }
}

/**
 * Shows the primary commentary line as a single-line marquee in a rounded pill capped at 30
 * percent of the screen width. Only primaryText is read; the done and wicket flags and the other
 * lines are not used here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentaryComposableTestNew(
    commentary: OverlayCommentaryStateNew
){
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // Same as textStyle but drawn in transparentColor; it is used for the hidden sizing text
    // below.
    val textStyleHidden = TextStyle(
        color = transparentColor,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val bgRounded = RoundedCornerShape(
        topStart = MaterialTheme.size.default,
        topEnd = MaterialTheme.size.default,
        bottomStart = MaterialTheme.size.avgSmall,
        bottomEnd = MaterialTheme.size.avgSmall
    )
    val containerModifier = Modifier
        .widthIn(0.dp, max = screenWidth.times(0.3f))
        .padding(
            start = MaterialTheme.spacing.smallest,
            end = MaterialTheme.spacing.smallest,
            bottom = MaterialTheme.spacing.lessSmall
        )
        .background(primary600, bgRounded)
    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both texts are stacked in one box, so the box is as wide as the wider of the two. The
        // pill therefore never shrinks below the width of the hidden phrase, even when the primary
        // line is blank.
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Hides the line when it reads done after lowercasing and trimming, so " Done " is
            // hidden as well.
            val showFirst = commentary.primaryText.lowercase().trim() != "done"
            Text(
                text = if (showFirst) commentary.primaryText else "",
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.smallest
                    )
                    .basicMarquee(Int.MAX_VALUE),
                maxLines = 1,
                style = textStyle
            )

            // Invisible text drawn on top; the box takes its size as well
            Text(
                text = "| Wicket Taken |",
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.smallest
                    )
                    .basicMarquee(Int.MAX_VALUE),
                maxLines = 1,
                style = textStyleHidden
            )

        }
    }
}

/**
 * Shows both team short names around "vs" and emphasises the batting team. A team counts as
 * batting when its short name is non-empty and equals the data's shortName, which the pin socket
 * fills from the batting team's short name.
 */
@Composable
fun TeamNamesComposableTestNew(
    initialMatchData: PinnedMatchData
) {
    val teamShortNameOne = initialMatchData.teams?.a?.shortName
    val teamShortNameTwo = initialMatchData.teams?.b?.shortName

    val isFirstTeamUsed = (teamShortNameOne == initialMatchData.shortName &&
            teamShortNameOne != null && teamShortNameOne.isNotEmpty())

    val isSecondTeamUsed = (teamShortNameTwo == initialMatchData.shortName &&
            teamShortNameTwo != null && teamShortNameTwo.isNotEmpty())


    val textColor = MaterialTheme.colorScheme.surface


    // The emphasised team gets weight W700 and full colour; the other team uses normal weight at
    // 70 percent alpha.
    val firstTeamTextStyle = TextStyle(
        fontWeight = if (isFirstTeamUsed) {
            FontWeight.W700
        } else {
            FontWeight.Normal
        },
        color = if (isFirstTeamUsed) {
            textColor
        } else {
            textColor.copy(alpha = 0.7f)
        },
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.fontSize.small,
        textDecoration = TextDecoration.None,
    )


    // This style keys on !isFirstTeamUsed, not isSecondTeamUsed. Team B is therefore bold whenever
    // team A is not, including when shortName matches neither team. The marker beside team B still
    // follows isSecondTeamUsed.
    val secondTeamTextStyle = TextStyle(
        fontWeight = if (!isFirstTeamUsed) {
            FontWeight.W700
        } else {
            FontWeight.Normal
        },
        color = if (!isFirstTeamUsed) {
            textColor
        } else {
            textColor.copy(alpha = 0.7f)
        },
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.fontSize.small,
        textDecoration = TextDecoration.None,
    )


    val vsStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = MaterialTheme.fontSize.small,
        color = Primary400,
        fontFamily = manropeFontFamily
    )





    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.avgLessSmall,
                end = MaterialTheme.spacing.avgLessSmall,
                top = MaterialTheme.spacing.lessSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.smallest)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE
                    ),
                text = teamShortNameOne ?: "",
                style = firstTeamTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // An empty box, at least unsizeableLess in each direction and with no background,
            // animates in beside team A only while that team is batting. It takes up space but
            // draws nothing itself.
            AnimatedVisibility(visible = isFirstTeamUsed, content = {
                Box(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.little)
                        .sizeIn(
                            minWidth = MaterialTheme.spacing.unsizeableLess,
                            minHeight = MaterialTheme.spacing.unsizeableLess
                        )
                )

            })
        }
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.avgSmall)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                ),
            text = "vs",
            style = vsStyle,
            maxLines = 1,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier
                    .padding()
                    .basicMarquee(
                        iterations = Int.MAX_VALUE
                    ),
                text = teamShortNameTwo ?: "",
                style = secondTeamTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // Same marker for team B, driven by isSecondTeamUsed.
            AnimatedVisibility(visible = isSecondTeamUsed, content = {
                Box(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.little)
                        .sizeIn(
                            minWidth = MaterialTheme.spacing.unsizeableLess,
                            minHeight = MaterialTheme.spacing.unsizeableLess
                        )
                )

            })

        }
    }
}

// Match details row that shows the score, the overs and the mute toggle
// for a pinned match.
@Composable
fun MatchDetailsComposableTestNew(
    isMute: Boolean,
    pinnedMatchData: PinnedMatchData,
    onMuteStatusChange  : (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.smallest,
            top = MaterialTheme.spacing.lessSmall,
            end = MaterialTheme.spacing.extraSmall,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.extraSmall,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs and wickets are joined by string concatenation; for example, runs "145" and
            // wickets "3" give "145 / 3".
            Text(
                text = (pinnedMatchData.runs + " / " + pinnedMatchData.wickets),
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                color = secondary400,
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = MaterialTheme
                        .typography
                        .titleMedium
                        .fontSize,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.W700,
                    textDecoration = TextDecoration.None,
                )


            )
            // ifEmpty turns an empty overs value into 0.0, so the label reads (0.0), while "12.3"
            // reads (12.3).
            Text(
                text = "(${pinnedMatchData.overs?.ifEmpty { 0.0 }})",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.lessSmall,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .basicMarquee(iterations = Int.MAX_VALUE),
                color = gray300,
                maxLines = 1,
                style = TextStyle(
                    fontSize = MaterialTheme
                        .typography
                        .labelMedium
                        .fontSize,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.W500,
                    textDecoration = TextDecoration.None,
                )
            )
        }

        AnimatedVisibility(
            visible = true,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 100,
                )
            ) +
                    expandHorizontally(
                        animationSpec = tween(
                            durationMillis = 300,
                            delayMillis = 0
                        )
                    ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 100,
                    delayMillis = 0
                )
            ),
        ) {
            // Tapping asks the caller for the opposite of the current mute value. The icon holds
            // no state itself, so nothing changes until the caller writes the new value back. The
            // tint is red while muted.
            Icon(
                painter = painterResource(if (isMute) R.drawable.mute else R.drawable.unmute),
                contentDescription = "Mute / Unmute",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.small,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .size(MaterialTheme.sizes.medium)
                    .clickable {
                        onMuteStatusChange(!isMute)
                    },
                tint = if (isMute) liveRed else onSurfaceDarkEmphasis
            )
        }
    }

}

/**
 * Collapsed-side control: a single icon on the collapsed container background that toggles
 * expansion when tapped.
 */
@Composable
fun CollapsedOverlayComposableTestNew(
    cardExpanded: Boolean,
    shape: RoundedCornerShape,
    onExpansionChange: () -> Unit
) {
    // The icon is turned upside down while the card is expanded
    val state = animateFloatAsState(
        targetValue = if (cardExpanded) 180f else 0f,
        label = ""
    )
    val modifier = Modifier
        .padding(end = MaterialTheme.spacing.smallest)
        .background(overlayCollapsedContainer, shape)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.expanded_icon),
            contentDescription = "Expand / Collapse card",
            modifier = Modifier
                .size(MaterialTheme.sizes.smallIconSize)
                .rotate(degrees = state.value)
                .pointerInput(Unit){
                    // pointerInput keyed on Unit keeps the callback captured on first composition
                    // and never picks up later ones. The caller's lambda flips cardExpanded, which
                    // it reads at call time.
                    detectTapGestures(
                        onTap = {
                            onExpansionChange()
                        }
                    )
                },
            tint = onSurfaceDarkEmphasis
        )
    }
}

// Expandable overlay card: a clickable row holding the animated expanded panel (a title column
// and back/lay columns for the favourite team's odds and the last two sessions) next to the
// collapsed overlay.
@Composable
fun ExpansionChangeOverlayTestNew(
    cardExpanded: Boolean,
    shape: RoundedCornerShape,
    pinnedMatchSessionOvers: List<OnlyOversSession>,
    pinnedMatchOddsData: MatchOddsOverlayData,
    pinnedMatchData: PinnedMatchData,
    onExpansionChange: () -> Unit
) {

    val marketName = pinnedMatchData.marketData?.shortName
    val oddsShortName = pinnedMatchData.teams?.a?.shortName

    // The odds row defaults to team A's short name whichever branch is taken, with back and lay
    // from marketData and null values turned into empty strings.
    var favOddsTeamShortName: String? =
        if (oddsShortName != marketName) pinnedMatchData.teams?.a?.shortName
        else pinnedMatchData.teams?.a?.shortName
    var favOddsTeamBack: String? = pinnedMatchData.marketData?.back ?: ""
    var favOddsTeamLay: String? = pinnedMatchData.marketData?.lay ?: ""

    // Live odds replace the defaults only when favTeam, back and lay are all non-null. The name is
    // then the odds short name, or favTeam passed through limit(3) when the short name is null.
    // Example: favTeam "India", back "30", lay "90", shortName "IND" shows IND with 30 and 90.
    if (
        pinnedMatchOddsData.favTeam != null &&
        pinnedMatchOddsData.back != null &&
        pinnedMatchOddsData.lay != null
    ) {
        favOddsTeamShortName =
            pinnedMatchOddsData.shortName ?: pinnedMatchOddsData.favTeam.limit(3)
        favOddsTeamBack = pinnedMatchOddsData.back
        favOddsTeamLay = pinnedMatchOddsData.lay
    }

    // Session values from the pinned match data, overridden below by the live session overs when present
    var lastSession =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()
    // Fallback session cells come from the last and second-last entries of detailMarketRate, with
    // each missing value becoming an empty string. getOrNull(size - 2) yields null for lists
    // shorter than two (index -1 on a one-element list), so the second-last row then starts empty.
    var lastSessionOver: String? = lastSession?.over ?: ""
    var lastSessionBack: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()?.back ?: ""
    var lastSessionLay: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()?.lay ?: ""
    var secondLastSessionOver: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.over ?: ""
    var secondLastSessionBack: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.back ?: ""
    var secondLastSessionLay: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.lay ?: ""

    // Each non-null field of the live list's last entry overrides the matching fallback value on
    // its own. A live session with a null lay therefore keeps the lay from detailMarketRate.
    pinnedMatchSessionOvers.lastOrNull()?.over?.let { lastSessionOver = it }
    pinnedMatchSessionOvers.lastOrNull()?.back?.let { lastSessionBack = it }
    pinnedMatchSessionOvers.lastOrNull()?.lay?.let { lastSessionLay = it }

    // Second-last live entry, null when the live list has fewer than two items. Example: live
    // overs "6" and "10" make the rows read 6 ov then 10 ov. With only "10" live, the upper row
    // keeps the second-last session from detailMarketRate.
    val secondLastSessionOvers = pinnedMatchSessionOvers.getOrNull(pinnedMatchSessionOvers.size - 2)
    pinnedMatchSessionOvers.lastOrNull()?.over?.let { lastSessionOver = it }
    pinnedMatchSessionOvers.lastOrNull()?.back?.let { lastSessionBack = it }
    pinnedMatchSessionOvers.lastOrNull()?.lay?.let { lastSessionLay = it }
    secondLastSessionOvers?.over?.let { secondLastSessionOver = it }
    secondLastSessionOvers?.back?.let { secondLastSessionBack = it }
    secondLastSessionOvers?.lay?.let { secondLastSessionLay = it }

    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    val interactionSource = remember { MutableInteractionSource() }
    // True only when back, lay and name are all non-empty. It shows or hides both the odds title
    // and the two odds cells.
    val isOddsBoxDataValid =
        favOddsTeamBack?.isNotEmpty() == true && favOddsTeamLay?.isNotEmpty() == true && !favOddsTeamShortName.isNullOrEmpty()
    // Tallest measured odds cell in pixels, grown by the back and lay cells. It is used as the
    // height of the odds title so the title lines up with them.
    val oddsBoxMaxHeight: MutableIntState = remember { mutableIntStateOf(0) }
    // One shared maximum for all four session cells. Both session title rows get the height of the
    // tallest session cell, not of their own row.
    val sessionBoxMaxHeight: MutableIntState = remember { mutableIntStateOf(0) }
    // The whole row toggles expansion on click. indication null turns off the press ripple, and
    // the remembered interaction source keeps the same instance across recompositions.
    Row(
        modifier = Modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = onExpansionChange
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The expanded panel grows and shrinks horizontally with a non-bouncing spring. The
        // collapsed control at the end of the row stays visible in both states.
        AnimatedVisibility(
            visible = cardExpanded,
            enter = expandHorizontally(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy)),
            exit = shrinkHorizontally(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy))
        ) {
            Column(
                modifier = Modifier.padding(top = MaterialTheme.spacing.lessSmall),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.extraSmall,
                        end = MaterialTheme.spacing.extraSmall,
                        bottom = MaterialTheme.spacing.extraSmall
                    ), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Title
                    Column(
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.extraSmall,
                            end = MaterialTheme.spacing.extraSmall
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title rows come in the same order as the value columns: odds team name,
                        // second-last session, last session. Each title uses the same visibility
                        // flag as its value cells.
                        ExpandedTitle(
                            isOddsBoxDataValid,
                            oddsBoxMaxHeight.intValue,
                            favOddsTeamShortName ?: "",
                            textStyle
                        )
                        // The over is shown with an ov suffix, for example 5 ov, and the row stays
                        // hidden until the over value is non-empty.
                        ExpandedTitle(
                            secondLastSessionOver != "",
                            sessionBoxMaxHeight.intValue,
                            "$secondLastSessionOver ov",
                            textStyle
                        )
                        ExpandedTitle(
                            lastSessionOver != "",
                            sessionBoxMaxHeight.intValue,
                            "$lastSessionOver ov",
                            textStyle
                        )
                    }
                    //Odds
                    Column(
                        modifier = Modifier
                            .padding(end = MaterialTheme.spacing.extraSmall),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Back column: odds back first, then the second-last and last session
                        // backs, each reporting its height to the shared maxima.
                        ExpandedOddsBody(
                            isOddsBoxDataValid,
                            favOddsTeamBack ?: "",
                            textStyle,
                            true,
                            onHeightChange = remember { oddsBackHeightUpdater(oddsBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            secondLastSessionOver != "",
                            text = secondLastSessionBack ?: "", style = textStyle,
                            onHeightChange = remember { secondLastSessionBackHeightUpdater(sessionBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            lastSessionOver != "",
                            text = lastSessionBack ?: "", style = textStyle,
                            onHeightChange = remember { lastSessionBackHeightUpdater(sessionBoxMaxHeight) }
                        )
                    }
                    // Lay column, matching the back column row for row.
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ExpandedOddsBody(
                            isOddsBoxDataValid,
                            favOddsTeamLay ?: "",
                            textStyle,
                            false,
                            onHeightChange = remember { oddsLayHeightUpdater(oddsBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            secondLastSessionOver != "",
                            text = secondLastSessionLay ?: "", style = textStyle,
                            onHeightChange = remember { secondLastSessionLayHeightUpdater(sessionBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            lastSessionOver != "",
                            text = lastSessionLay ?: "", style = textStyle,
                            onHeightChange = remember { lastSessionLayHeightUpdater(sessionBoxMaxHeight) }
                        )
                    }
                }
            }
        }

        // The collapsed control comes after the animated panel in a Start-arranged row, so the
        // panel opens to its left.
        CollapsedOverlayComposableTestNew(cardExpanded, shape, { onExpansionChange() })
    }
}

/**
 * Returns a lambda that raises the shared maximum only when a larger height arrives and never
 * lowers it. Example: back cell 40 px then lay cell 44 px leaves 44; if the text later shrinks to
 * 38 px, the title keeps 44.
 */
private fun oddsBackHeightUpdater(
    oddsBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (oddsBoxMaxHeight.intValue < height) {
        oddsBoxMaxHeight.intValue = height
    }
}

/**
 * Same grow-only rule as oddsBackHeightUpdater, fed by the lay cell.
 */
private fun oddsLayHeightUpdater(
    oddsBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (oddsBoxMaxHeight.intValue < height) {
        oddsBoxMaxHeight.intValue = height
    }
}

/**
 * Grow-only update of the shared session height from the second-last back cell.
 */
private fun secondLastSessionBackHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

/**
 * Grow-only update of the shared session height from the second-last lay cell.
 */
private fun secondLastSessionLayHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

/**
 * Grow-only update of the shared session height from the last lay cell.
 */
private fun lastSessionLayHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

/**
 * Grow-only update from the last back cell; all four session updaters write the same state.
 */
private fun lastSessionBackHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

// Expanded title and expanded odds body, each shown with an animated
// visibility wrapper.
@Composable
fun ExpandedTitle(
    isVisible: Boolean = true,
    height: Int,
    heading: String,
    style: TextStyle,
) {
    // The height comes from the shared maxima in pixels and is converted to dp. It is 0 dp until a
    // body cell reports a size, and it only ever grows. A trailing space is added to the heading.
    AnimatedVisibility(visible = isVisible) {
        Box(
            modifier = Modifier.height(with(LocalDensity.current) {
                height
                    .toDp()
            }), // dynamic height
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$heading ",
                modifier = Modifier,
                color = onSurfaceDarkEmphasis,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Composable
fun ExpandedOddsBody(
    isVisible: Boolean = true,
    text: String,
    style: TextStyle,
    isBack: Boolean,
    onHeightChange: (Int) -> Unit,
) {
    // Visibility follows isOddsBoxDataValid, so the back and lay cells appear and disappear
    // together with the odds title.
    AnimatedVisibility(visible = isVisible) {
        // The box is as large as its larger child, and its height is reported upward on every size
        // change to feed the title height. In the placeholder only the glyphs are transparent; its
        // padding and background still draw, so the coloured pill is at least as wide as the
        // placeholder.
        Box(modifier = Modifier
            .onSizeChanged {
                onHeightChange(it.height)
            }, contentAlignment = Alignment.Center) {
            // Invisible placeholder that keeps a minimum width for the odds value
            Text(
                "150",
                color = transparentColor,
                maxLines = 1,
                style = style,
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = if (isBack) primary700 else backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(
                        MaterialTheme.spacing.smallest
                    ),
            )



            // The real value draws its own pill on top of the placeholder's, in primary700 for
            // back or backRed for lay, and both are centred in the box.
            Text(
                text,
                color = onSurfaceDarkEmphasis,
                maxLines = 1,
                style = style,
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = if (isBack) primary700 else backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(
                        MaterialTheme.spacing.smallest
                    ),
            )


        }
    }

}

@Composable
fun ExpandedSessionsBody(
    isVisible: Boolean = true,
    color: Color = secondary400,
    text: String,
    style: TextStyle,
    onHeightChange: (Int) -> Unit
) {
    AnimatedVisibility(isVisible) {

        // onSizeChanged comes before padding in the chain, so the reported height includes the
        // padding. That padded height sets the session title height.
        Text(
            text = text,
            modifier = Modifier
                .onSizeChanged { onHeightChange(it.height) }
                .padding(MaterialTheme.spacing.smallest)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                ),
            color = color,
            maxLines = 1,
            style = style
        )

    }
}

// ------------------- Preview -------------------

@Composable
private fun ExpansionChangeOverlayTestNewPreview() {
    // Sample with one live session and complete live odds. The odds row shows Key, since shortName
    // wins over favTeam, with 30 and 90, and the last-session row reads 20 ov with 120 and 55.
    val oos = listOf(
        OnlyOversSession(
            back = "120",
            lay = "55",
            marketName = "20 Ov",
            over = "20"
        )
    )
    CricRadioTheme(darkTheme = true) {
        ExpansionChangeOverlayTestNew(
            cardExpanded = true,
            shape = RoundedCornerShape(MaterialTheme.spacing.small),
            pinnedMatchSessionOvers = oos,
            pinnedMatchOddsData = MatchOddsOverlayData(
                favTeam = "India",
                back = "30",
                lay = "90",
                shortName = "Key",
                key = "IND"
            ),
            pinnedMatchData = PinnedMatchData(),
            onExpansionChange = {}
        )
    }
}

private fun setPinnedMatch(state: MutableState<PinnedMatchData>, data: PinnedMatchData) {
    state.value = data
}

/**
 * Reads the current value; when called during composition, the caller is subscribed to later
 * changes.
 */
private fun pinnedVisible(state: State<Boolean>): Boolean = state.value

private fun pinMatchSocketState(state: State<PinMatchSocketState>): PinMatchSocketState = state.value

private fun setCommentaryState(state: MutableState<OverlayCommentaryStateNew>, ocsn: OverlayCommentaryStateNew) {
    state.value = ocsn
}

private fun commentarySocketState(state: State<MatchCommentarySocketState>): MatchCommentarySocketState = state.value

private fun setOverlayText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setMatchOdds(state: MutableState<MatchOddsOverlayData>, data: MatchOddsOverlayData) {
    state.value = data
}

private fun matchOddsSocketState(state: State<MatchOddsSocketState>): MatchOddsSocketState = state.value

private fun setOversSessions(state: MutableState<List<OnlyOversSession>>, list: List<OnlyOversSession>) {
    state.value = list
}

private fun sessionOverData(state: State<SocketSessionOverData>): SocketSessionOverData = state.value

/**
 * Returns the raw dp number of the Dp, not a pixel count: 16.dp gives 16f.
 */
private fun dpValue(state: State<Dp>): Float = state.value.value

/**
 * Writes through intValue, avoiding boxing the Int.
 */
private fun setIntState(state: MutableIntState, i: Int) {
    state.intValue = i
}

/**
 * Writes through floatValue, avoiding boxing the Float.
 */
private fun setFloatState(state: MutableFloatState, f: Float) {
    state.floatValue = f
}

private fun readFloat(state: State<Float>): Float = state.value

/**
 * Internal, so it is visible across the module, unlike the private helpers above.
 */
internal fun setIntStateExpansion(state: MutableIntState, value: Int) { state.intValue = value }
