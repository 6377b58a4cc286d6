package com.calsarel.cricradio.presentation.overlay_screen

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.R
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
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.overlay_screen.model.MatchOddsOverlayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi

const val PINNED_MATCH_UI = "PINNED_MATCH_UI"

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

    // A new pinnedMatchData object replaces every socket merge. The merge above reapplies on the
    // next recomposition while the socket state still holds data.
    LaunchedEffect(pinnedMatchData) {
        updatedPinnedMatchData = pinnedMatchData
    }
    // A null key becomes an empty string. Every socket block below compares its message key
    // against this value.
    val matchKey = updatedPinnedMatchData.key.orEmpty()

    /** FETCHING ALL REQUIRED THINGS FOR OVERLAY **/
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    /** Whether the overlay is shown scaled down **/
    val isScalingDown by dragPositionFlow.collectAsStateWithLifecycle()

    /** COLLECTING SOCKET DATA FOR PIN-Match **/
    val pinMatchUiState by pinMatchSocketState.collectAsStateWithLifecycle()

    // Runs on every recomposition, not only when the socket emits. The merge is reapplied to
    // whatever the parameter last set, and it is applied only when the message key equals
    // matchKey.
    pinMatchUiState.data?.let { socketData ->
        socketData.data?.let { data ->

            if (data.key == matchKey) {
                // Overs, runs and wickets keep their previous values when the socket sends null.
                // Announcement, batting team, format and both team short names always take the
                // socket value as sent, including null.
                updatedPinnedMatchData = updatedPinnedMatchData.copy(
                    announcement = data.announcement1,
                    battingTeamShortName = data.battingTeamShortName,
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
        // Seeded once from the first composition's data. Later changes to pinnedMatchData do not
        // reset it; only matching commentary messages replace it.
        mutableStateOf(
            OverlayCommentaryStateNew(
                primaryText = updatedPinnedMatchData.lastCommentary?.primaryText.orEmpty()
            )
        )
    }

    /** SOCKET : COLLECTION FOR COMMENTARY **/
    val commentaryUiState by commentarySocketState.collectAsStateWithLifecycle()
    var wicketText by remember { mutableStateOf("") }
    commentaryUiState.data?.let { socketData ->

        if (socketData.key == matchKey) {

            // ===== 1️⃣ SAFE EXTRACTION =====
            val newLine1 = socketData.primaryText.orEmpty()
            val newLine2 = socketData.secondaryText.orEmpty()
            val newLine3 = socketData.tertiaryText.orEmpty()
            val isEnd = socketData.isDone
            // Case-insensitive substring test, so "WICKET" and "Wickets fall" both count.
            val isWicket = newLine1.lowercase().contains("wicket")

            // Keep the last line seen before the "done" message
            if (!isEnd) {
                // Only non-done messages update wicketText, so it always holds the last primary
                // line seen before a done message.
                wicketText = newLine1
            }
            // For example, "Wicket! Caught" followed by a done message keeps showing "Wicket!
            // Caught" instead of the done text.
            val displayedLine = if (isEnd) {
                wicketText
            } else {
                newLine1
            }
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
        // Seeded once like the commentary holder. Only a favourite-team message with a matching
        // key changes it, and the key field keeps its initial value.
        mutableStateOf(
            MatchOddsOverlayData(
                name = updatedPinnedMatchData.marketData?.name,
                back = updatedPinnedMatchData.marketData?.back,
                lay = updatedPinnedMatchData.marketData?.lay,
                key = matchKey,
                shortName = updatedPinnedMatchData.marketData?.shortName
            )
        )
    }

    val oddsUiState by oddsSocketState.collectAsStateWithLifecycle()

    oddsUiState.data?.let { socketData ->
        socketData.data?.let { odds ->
            odds.favouriteTeamOdds?.let { favTeam ->
                if (favTeam.key == matchKey) {
                    matchOddsOverlayData = matchOddsOverlayData.copy(
                        name = favTeam.name,
                        back = favTeam.back,
                        lay = favTeam.lay,
                        shortName = favTeam.shortName
                    )

                }
            }
        }
    }

    // Null session entries still produce an element whose fields are all null. A missing session
    // list starts as an empty list.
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

    overallOverSession.data?.let { socketData ->

        if (socketData.matchKey == matchKey) {
            // Each matching message replaces the whole list. A null inningSession clears it to
            // empty instead of keeping the old sessions.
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


    val announcement = updatedPinnedMatchData.announcement
    var cardExpanded by remember { mutableStateOf(false) }
    var isDragging by remember { mutableStateOf(false) }
    var isMute by remember { mutableStateOf(true) }

    // The overlay starts muted, so nothing is spoken until the user unmutes.
    val overlayImageId = if (isMute) R.drawable.mute else R.drawable.unmute

    // The corner radius animates between the two sizes when a drag starts or stops.
    val targetRadius = if (isDragging) MaterialTheme.spacing.medium else MaterialTheme.spacing.avgSmall
    val cornerRadius by animateDpAsState(
        targetValue = targetRadius,
        label = ""
    )
    val shape = RoundedCornerShape(cornerRadius)

    /** FONT CUSTOM SETUP. **/

    val retrieveFontSize = MaterialTheme.fontSize

    val overlayTextStyle = TextStyle(
        color = Primary100,
        fontSize = retrieveFontSize.small,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    /** Setting up all things for Draggable **/
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    var parentColumnWidth by remember { mutableIntStateOf(0) }
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Saved across recreation, so initialX and initialY apply only the first time.
    var offsetX by rememberSaveable { mutableFloatStateOf(initialX) }
    var offsetY by rememberSaveable { mutableFloatStateOf(initialY) }

    val scale by animateFloatAsState(if (isDragging) 1.05f else 1f, label = "")
    // The target never changes, so this value is always 0.8.
    val scaleSecond by animateFloatAsState(0.8f, label = "")

    /** CHECKING DISTANCE FROM SHOWDISMISSAL **/
    var composeCenterXPosition by rememberSaveable { mutableFloatStateOf(0f) }
    var composeCenterYPosition by rememberSaveable { mutableFloatStateOf(0f) }

    val draggableState = rememberDraggable2DState { delta ->

        // Calculate roughly desired new offset (without clamping)
        val newOffset = Offset(
            x = offsetX + delta.x,
            y = offsetY + delta.y
        )

        // The drag delta is added with no clamping, so the overlay can be dragged past the screen
        // edges.
        offsetY = newOffset.y

        val newXOffset = Offset(x = newOffset.x, 0f)
        offsetX = newXOffset.x

        Log.d(
            PINNED_MATCH_UI,
            "onDrag -> offsetX: $offsetX, offsetY: $offsetY"
        )
        // Integer division on the size: with offsetX 100f and width 201, the centre is 100 + 100 =
        // 200f.
        composeCenterXPosition = offsetX + size.width / 2
        composeCenterYPosition = offsetY + size.height / 2

        /** SHOWDISMISSAL Screen CALL **/
        callback.onDragToDismiss(composeCenterXPosition, composeCenterYPosition, matchKey, isDragging, composeView)
        /** REPORT OVERLAY POSITION **/
        callback.onUpdateOverlayPosition(offsetX, offsetY, 0, matchKey, composeView)
    }

    Row(
        Modifier
            .graphicsLayer {
                // The scaled-down state wins over the 1.05 drag scale, even while dragging.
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
        Column(
            modifier = Modifier
                .background(DarkBottomNavBackground)
                .pointerInput(Unit) {
                    coroutineScope.launch {
                        context.toString()
                    }
                }
                .onSizeChanged { size ->
                    parentColumnWidth = size.width
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            CommentaryComposableTestNew(cachedCommentary)
            TeamNamesComposableTestNew(updatedPinnedMatchData)
            MatchDetailsComposableTestNew(
                isMute,
                updatedPinnedMatchData
            ) { isMute = it }
            // Divider
            val dpWidth = with(LocalDensity.current) { parentColumnWidth.toDp() }
            // Before the column is first measured, parentColumnWidth is 0, so the divider has zero
            // width.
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
                    Text(
                        text = announcement ?: "",
                        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                        maxLines = 1,
                        style = overlayTextStyle
                    )
                }
            }
        }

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
    // Also runs on the first composition, so the initial collapsed state (false) is reported once.
    LaunchedEffect(cardExpanded) {
        onExpansionChange(cardExpanded, matchKey)
    }

    // Speak an empty utterance once on start
    LaunchedEffect(Unit) {
        // Speaks an empty string once, on first composition only.
        ttsRepository.ttsService.speakTextToSpeech("")
    }

    // Launch TTS when the commentary changes
    LaunchedEffect(cachedCommentary) {
        val toSpeak = cachedCommentary.primaryText
        println("toSpeak :: $toSpeak")
        // Nothing is spoken while muted, for empty text, or for the text "done" in any letter
        // case.
        if (!isMute &&
            toSpeak.lowercase() != "done" &&
            toSpeak.isNotEmpty()){
            // Primary and secondary text are joined with two spaces. For example, "Four" and "Over
            // 12" become "Four  Over 12".
            val id = toSpeak + "  " + cachedCommentary.secondaryText
            ttsRepository.ttsService.speakTextToSpeech(id)
        }
    }
}
