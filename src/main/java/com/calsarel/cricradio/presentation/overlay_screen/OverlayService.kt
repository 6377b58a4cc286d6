/*
 * Runs a foreground service that draws up to two pinned cricket match cards, plus a dismiss
 * target, as floating ComposeView windows over other apps. A match arrives as PinnedMatchData
 * JSON. The first card comes in the start intent and another comes by an in-app broadcast; each is
 * decoded, stored in pinnedMatchCardMap by key and handed to showOverlay, which adds the window
 * and starts collectors. Those collectors filter the shared socket streams by match key and copy
 * matching events into service-owned StateFlows that the cards read. Drag gestures call back into
 * the service through OverlayCallback to move, recolor and remove windows, and removing the last
 * card shuts down text-to-speech and stops the service.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import com.calsarel.cricradio.data.remote.SocketIoImpl
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.overlay.DetailMarketRate
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.repository.TTSRepository
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Also implements OverlayCallback, so each card window reports drag, position and removal events
 * straight back to this instance, which identifies the card by comparing the passed ComposeView
 * with its three fixed views.
 */
@AndroidEntryPoint
class OverlayService : Hilt_OverlayService(), OverlayCallback {

    @Inject
    lateinit var cricRadioApi: CricRadioApi

    @Inject
    lateinit var ttsRepository: TTSRepository

    /**
     * One ComposeView per window, created on first use and reused for the service's lifetime;
     * every method tells the windows apart by reference comparison against these three.
     */
    private val composeViewMatchFirst by lazy { ComposeView(this) }
    private val composeViewMatchSecond by lazy { ComposeView(this) }
    private val composeViewDismissIcon by lazy { ComposeView(this) }

    /**
     * Source streams taken from socketIO in onCreate; being lateinit, no collector may start
     * before onCreate has run.
     */
    private lateinit var oddsSocketStateFlow: StateFlow<MatchOddsSocketState>
    private lateinit var pinMatchSocketStateFlow: StateFlow<PinMatchSocketState>
    private lateinit var commentarySocketStateFlow: StateFlow<MatchCommentarySocketState>
    private lateinit var sessionOverSocketStateFlow: StateFlow<SocketSessionOverData>
    /**
     * Pinned matches by key. Its size is the pin count: a further pin is refused at size 2, and a
     * removal that leaves size 0 stops the service.
     */
    internal val pinnedMatchCardMap = hashMapOf<String, PinnedMatchData>()
    /**
     * Created lazily on first access, which happens in onCreate when the four streams are read.
     */
    private val socketIO: SocketIO by lazy { SocketIoImpl() }
    /**
     * All collectors, socket connects and the API fetch run here on the IO dispatcher; onDestroy
     * cancels it, ending every job at once.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)
    /**
     * Collector jobs per match key: stateJobs holds the pin-match and commentary pair started with
     * each window, expandedJobs the odds and session pair that runs only while a card is expanded.
     */
    private val stateJobs = hashMapOf<String, List<Job>>()
    private val expandedJobs = hashMapOf<String, List<Job>>()

    /**
     * One flag per card, set in onDragToDismiss when the card's center is inside the upper
     * dismissal band and reset to false when the card is removed.
     */
    private val dragPositionFlow1 = MutableStateFlow(false)
    private val dragPositionFlow2 = MutableStateFlow(false)

    /**
     * Filtered copies read by both cards. Each collector writes only events for its own key, so
     * with two pins a flow holds the latest matching event from either match.
     */
    internal val oddsSocketState = MutableStateFlow(MatchOddsSocketState())
    internal val pinMatchSocketState = MutableStateFlow(PinMatchSocketState())
    internal val commentarySocketState = MutableStateFlow(MatchCommentarySocketState())
    internal val sessionOverSocketState = MutableStateFlow(SocketSessionOverData())
    /**
     * Compose state, so the icon redraws when onDragToDismiss switches it between red and light
     * pink.
     */
    internal var dismissIconColor = mutableStateOf(Color.Red)

    /**
     * Slot contents for the first and second card; a null slot is free for the broadcast receiver
     * to fill, and removeOverlay clears the slot of the view it removes.
     */
    private var firstPinnedMatchOverlayData: PinnedMatchData? = null
    private var secondPinnedMatchOverlayData: PinnedMatchData? = null

    /**
     * Placement of each window. showOverlay replaces these with the exact objects passed to
     * addView, so onUpdateOverlayPosition can change x and y in place and hand the same object to
     * updateViewLayout.
     */
    internal var globalLayoutParams1 = WindowManager.LayoutParams()
    private var globalLayoutParams2 = WindowManager.LayoutParams()
    private var globalLayoutParamsIcon = WindowManager.LayoutParams()

    /**
     * Start positions before any window is shown, with the second card 200 pixels below the first;
     * showOverlay sets the same offset on the new second-card params.
     */
    init {
        globalLayoutParams1.x = 0
        globalLayoutParams1.y = 0

        globalLayoutParams2.x = 0
        globalLayoutParams2.y = 200

        globalLayoutParamsIcon.x = 0
        globalLayoutParamsIcon.y = 0
    }

    private val windowManager: WindowManager
        get() = getSystemService(WINDOW_SERVICE) as WindowManager

    /**
     * Dismissal bands measured upward from the display height in pixels, read once from the system
     * resources. With a 2400-pixel screen, heightStart is 2150 and upperHeightStart is 2050, so a
     * card center at y 2100 lies only in the upper band.
     */
    private var heightEnd = Resources.getSystem().getDisplayMetrics().heightPixels
    private var heightStart = heightEnd - 250
    private var upperHeightStart = heightEnd - 350

    internal fun getComposeViewDismissIcon() = composeViewDismissIcon

    // Pins a further match sent by broadcast into the free overlay slot
    private val overlayReceiver = object : BroadcastReceiver() {
        // The second slot is tried before the first, so a broadcast arriving while only the
        // start-intent card is shown lands in the second window.
        override fun onReceive(context: Context, intent: Intent?) {
            println("broadCast : Received")

            val pins = intent?.getStringExtra("pinned_match_data_json_second")
            if (secondPinnedMatchOverlayData == null && pins != null) {
                secondPinnedMatchOverlayData =
                    Json.decodeFromString<PinnedMatchData?>(pins)

                secondPinnedMatchOverlayData?.let { data ->
                    val key = data.key
                    if (key != null) {
                        // Even with a free slot the map can already hold two entries; the slot is
                        // cleared again so it stays free, and the current pins are logged.
                        if (pinnedMatchCardMap.size == 2) {
                            secondPinnedMatchOverlayData = null
                            val dataList = arrayListOf<PinnedMatchData>()
                            pinnedMatchCardMap.forEach {
                                dataList.add(it.value)
                            }
                            logOverlay("pinnedMatchCardMap reached limit: $dataList")
                            showToast(context, "Can not pin more than two matches")
                        } else {
                            // A key already shown in the other window is refused and the slot
                            // released, so one match never gets two windows.
                            if (pinnedMatchCardMap.containsKey(key).not()) {
                                logOverlay("pinnedMatchCardMap doesn't contain $key")
                                pinnedMatchCardMap[key] = data
                                showOverlay(composeViewMatchSecond, data)
                            } else {
                                secondPinnedMatchOverlayData = null
                                logOverlay("::Already Pinned::\npinnedMatchCardMap contains $key")
                                showToast(context, "Match already pinned")
                            }
                        }
                    }
                }
            } else if (firstPinnedMatchOverlayData == null && pins != null) {
                // Reached only when the second slot is filled and the first is free, for instance
                // after the first card was dragged away; the checks mirror the branch above but
                // use the first window.
                firstPinnedMatchOverlayData =
                    Json.decodeFromString<PinnedMatchData?>(pins)

                firstPinnedMatchOverlayData?.let { data ->
                    val key = data.key
                    if (key != null) {
                        if (pinnedMatchCardMap.size == 2) {
                            firstPinnedMatchOverlayData = null
                            val dataList = arrayListOf<PinnedMatchData>()
                            pinnedMatchCardMap.forEach {
                                dataList.add(it.value)
                            }
                            logOverlay("pinnedMatchCardMap reached limit: $dataList")
                            showToast(context, "Can not pin more than two matches")
                        } else {
                            if (pinnedMatchCardMap.containsKey(key).not()) {
                                logOverlay("pinnedMatchCardMap doesn't contain $key")
                                pinnedMatchCardMap[key] = data
                                showOverlay(composeViewMatchFirst, data)
                            } else {
                                firstPinnedMatchOverlayData = null
                                logOverlay("::Already Pinned::\npinnedMatchCardMap contains $key")
                                showToast(context, "Match already pinned")
                            }
                        }
                    }
                }
            } else {
                // Reached when both slots are held, and also when the broadcast carries no JSON
                // extra at all.
                showToast(context, "Can not pin more than two matches")
            }

        }

    }

    /**
     * The theme is set before any ComposeView is built from this service context, so the lazily
     * created views pick it up.
     */
    override fun onCreate() {
        super.onCreate()
        setTheme(R.style.Theme_CricRadio)
        // The action is prefixed with the package name. The receiver is not exported: from Android
        // 13 by its flag, below that by the app's own signature permission. If registration fails
        // it is only logged, and the service runs without broadcast pins.
        val filter = IntentFilter(packageName + ".UPDATE_OVERLAY")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            logOverlay("SDK_INT >= TIRAMISU (13)")
            try {
                registerReceiver(overlayReceiver, filter, RECEIVER_NOT_EXPORTED)
            } catch (e: RuntimeException) {
                logOverlay("SDK_INT >= TIRAMISU, e: ${e.message}")
            }
        } else {
            logOverlay("SDK_INT < TIRAMISU (13)")
            try {
                ContextCompat.registerReceiver(this, overlayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } catch (e: RuntimeException) {
                logOverlay("SDK_INT < TIRAMISU, e: ${e.message}")
            }
        }

        // Read from the same socketIO instance that the connect and disconnect calls act on, so
        // every collector sees the events of those connections.
        oddsSocketStateFlow = socketIO.matchOddsSocketState
        pinMatchSocketStateFlow = socketIO.pinMatchSocketState
        commentarySocketStateFlow = socketIO.matchCommentarySocketState
        sessionOverSocketStateFlow = socketIO.sessionOverSocketState
    }

    /**
     * With a null intent nothing is pinned and startForeground is not called; START_STICKY is
     * still returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logOverlay("onStartCommand: startId: $startId")
        if (intent != null) {
            logOverlay("onStartCommand: intent: ${intent.action}")
            if (intent.action != null) {
                // This action is sent by the notification's PendingIntent. Both card windows are
                // removed with an empty key, then the service stops and returns START_NOT_STICKY
                // so it is not restarted.
                when (intent.action) {
                    "com.example.action.STOP_OVERLAY_SERVICE" -> {
                        logOverlay("onStartCommand: action: ACTION_STOP_OVERLAY_SERVICE")
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        disconnectInitialSockets()
                        MatchKeySpeakingSingleton.currMatchKeySpeaking = ""
                        removeOverlay("", composeViewMatchFirst)
                        removeOverlay("", composeViewMatchSecond)
                        stopSelf()
                        return START_NOT_STICKY
                    }
                }
            }
            // The first card comes only from the start intent. The decoded data must carry a key:
            // without one no socket is connected and no window is shown. The commentary and mini
            // scorecard sockets are connected before the card appears.
            val pins = intent.getStringExtra("pinned_match_data_json_first")
            if (pins != null) {
                firstPinnedMatchOverlayData =
                    Json.decodeFromString<PinnedMatchData?>(pins)
                firstPinnedMatchOverlayData?.let { data ->
                    val key = data.key
                    key?.let {
                        connectInitialSockets()
                        pinnedMatchCardMap[it] = data
                        showOverlay(composeViewMatchFirst, data)
                    }
                }
            }

            // Creating the channel on every start command is allowed, since an existing channel
            // with the same ID is kept rather than duplicated.
            val channelId = "CHANNEL_ID_101"
            val channel = NotificationChannel(
                channelId,
                "CHANNEL_ID_101",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Tap to stop all matches"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // Tapping the notification sends STOP_OVERLAY_SERVICE back to this service through
            // onStartCommand, which tears everything down.
            val buttonIntent = Intent(this, OverlayService::class.java).apply {
                action = "com.example.action.STOP_OVERLAY_SERVICE"
            }

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            // FLAG_UPDATE_CURRENT keeps the single request-code-0 intent current across start
            // commands.
            val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

            val pendingIntent = PendingIntent.getService(
                this,
                0,
                buttonIntent,
                flag
            )

            val notification = Notification.Builder(this, channelId)
                .setContentTitle("CricRadio is showing live matches")
                .setContentText("Tap to stop all matches")
                .setSmallIcon(R.drawable.pin_icon)
                .setContentIntent(pendingIntent)
                .build()

            // From Android 14 a foreground service has to name its type, and this one declares
            // special use; earlier versions take the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    101,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            } else {
                startForeground(101, notification)
            }
        }
        return START_STICKY
    }

    /**
     * Collectors for the always-needed pin-match and commentary streams. They forward only events
     * whose key equals matchKey. Each call replaces the two collectors held for that key.
     */
    private fun pinnedMatchStatesCollection(matchKey: String) {
        // Cancelling first keeps a match from getting a second pair of collectors when its window
        // is shown again.
        cancelJobs(stateJobs, matchKey)
        val pinJob = serviceScope.launch {
            pinMatchSocketStateFlow.collect { pinMatchSocketState ->
                val pinMatchData = pinMatchSocketState.data?.data
                val key = pinMatchData?.key
                // Events for any other match are dropped, including those whose nested data or key
                // is null.
                if (key == matchKey){
                    this@OverlayService.pinMatchSocketState.update {
                        pinMatchSocketState
                    }
                }
            }
        }
        val commentaryJob = serviceScope.launch {
            commentarySocketStateFlow.collect { commentarySocketState ->
                val commentary = commentarySocketState.data
                if (commentary?.key == matchKey){
                    this@OverlayService.commentarySocketState.update {
                        commentarySocketState
                    }
                }
            }
        }
        stateJobs[matchKey] = listOf(pinJob, commentaryJob)
    }

    /**
     * Removing and cancelling together leaves no map entry for dead jobs; a key with no jobs is a
     * no-op.
     */
    private fun cancelJobs(jobs: HashMap<String, List<Job>>, key: String) {
        jobs.remove(key)?.forEach { it.cancel() }
    }

    /**
     * Same pattern as pinnedMatchStatesCollection, but for the odds and session-over streams; it
     * is started on expansion and cancelled on collapse or removal.
     */
    internal fun pinnedMatchExpandedStatesCollection(matchKey: String) {
        cancelJobs(expandedJobs, matchKey)
        val oddsJob = serviceScope.launch {
            oddsSocketStateFlow.collect { oddsSocketState ->
                val key = oddsSocketState.data?.data?.favouriteTeamOdds?.key
                if (matchKey == key){
                    this@OverlayService.oddsSocketState.update {
                        oddsSocketState
                    }
                }
            }
        }
        val sessionJob = serviceScope.launch {
            sessionOverSocketStateFlow.collect { sessionOverSocketState ->
                val socketData = sessionOverSocketState.data
                val key = socketData?.matchKey
                if (matchKey == key){
                    this@OverlayService.sessionOverSocketState.update {
                        sessionOverSocketState
                    }
                }

            }
        }
        expandedJobs[matchKey] = listOf(oddsJob, sessionJob)
    }

    /**
     * Commentary connects first and the mini scorecard 100 milliseconds later, inside one
     * coroutine so that the delay does not block the caller.
     */
    private fun connectInitialSockets() {
        serviceScope.launch {
            socketIO.connectMatchCommentarySocket()
            delay(100)
            socketIO.connectMiniScorecardSocket()
        }
    }

    /**
     * Runs on the calling thread, unlike connectInitialSockets, which defers its work to
     * serviceScope.
     */
    private fun disconnectInitialSockets() {
        socketIO.disconnectMatchCommentarySocket()
        socketIO.disconnectMiniScorecardSocket()
    }

    /**
     * Launches two independent coroutines. One fetches pin data from the API and merges it into
     * pinnedMatchData; the other connects the odds socket and then the session-over socket 100
     * milliseconds later. The callback runs on the IO coroutine once the fetch returns.
     */
    internal fun connectOddsAndSessionSockets(
        matchKey: String,
        pinnedMatchData: PinnedMatchData,
        onPinnedMatchDataChange: (PinnedMatchData) -> Unit
    ) {

        serviceScope.launch {

            val pinMatchApiResponse = cricRadioApi.getPinMatchData(matchKey, true)

            // Only back, lay, name and shortName come from the response, and the other marketData
            // fields are kept. If pinnedMatchData has no marketData, the result stays null
            // whatever the API returns.
            val marketData = pinnedMatchData.marketData?.copy(
                back = pinMatchApiResponse?.marketData?.back,
                lay = pinMatchApiResponse?.marketData?.lay,
                name = pinMatchApiResponse?.marketData?.name,
                shortName = pinMatchApiResponse?.marketData?.shortName
            )

            // Built only from the response's overs-session rates, so it replaces whatever
            // detailMarketRate pinnedMatchData held.
            val detailMarketRate =
                DetailMarketRate(pinMatchApiResponse?.detailMarketRate?.onlyOversSession)

            val copiedPinnedMatchData = pinnedMatchData.copy(
                marketData = marketData,
                detailMarketRate = detailMarketRate
            )
            onPinnedMatchDataChange(copiedPinnedMatchData)
        }

        serviceScope.launch {
            socketIO.connectMatchOddsSocket()
            delay(100)
            socketIO.connectSessionOverSocket()
        }
    }

    /**
     * Called on collapse only when fewer than two matches are pinned, and always from onDestroy.
     */
    internal fun disconnectOddsAndSessionSockets() {
        socketIO.disconnectMatchOddsSocket()
        socketIO.disconnectSessionOverSocket()
    }

    /**
     * Creates and adds one window. The params use WRAP_CONTENT, draw over other apps and are
     * non-focusable and non-touch-modal, so key input stays with the app underneath and touches
     * outside the card pass through.
     */
    private fun showOverlay(composeView: ComposeView, pinnedMatchData: PinnedMatchData) {
        val myParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            )

        // Assigning myParams to the field before addView is what ties later position updates to
        // this window.
        if (composeView == composeViewMatchFirst) {
            globalLayoutParams1 = myParams
            myParams.gravity = Gravity.START or Gravity.TOP
        } else if (composeView == composeViewMatchSecond) {
            globalLayoutParams2 = myParams
            myParams.x = 0
            myParams.y = 200
            myParams.gravity = Gravity.START or Gravity.TOP
        } else if (composeView == composeViewDismissIcon) {
            globalLayoutParamsIcon = myParams
            myParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        val dragPositionFlow =
            if (composeView == composeViewMatchFirst) dragPositionFlow1 else dragPositionFlow2

        // Starts the per-key collectors before the content is set, and a missing key becomes the
        // empty string.
        pinnedMatchStatesCollection(pinnedMatchData.key ?: "")

        composeView.setContent {

            // Keeps the card's data across recompositions, so the API merge from
            // connectOddsAndSessionSockets can replace it and redraw the card.
            var pinnedMatchDataInternal by remember { mutableStateOf(pinnedMatchData) }

            if (composeView == composeViewDismissIcon) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Dismiss pinned match overlay",
                    modifier = Modifier
                        .padding(16.dp)
                        .size(40.dp)
                        .background(dismissIconColor.value, RoundedCornerShape(50.dp)),
                    tint = Color.White
                )
            } else {

                Log.d(
                    "OverlayPositionDebug",
                    "globalLayoutParams1 -> x:${globalLayoutParams1.x}, y:${globalLayoutParams1.y}"
                )

                // The card starts from its current params position, which for the second card is y
                // 200 on first show.
                OverlayScreenComposableNew(
                    initialX = (if (composeView == composeViewMatchSecond) globalLayoutParams2 else globalLayoutParams1).x.toFloat(),
                    initialY = (if (composeView == composeViewMatchSecond) globalLayoutParams2 else globalLayoutParams1).y.toFloat(),
                    composeView = composeView,
                    callback = this@OverlayService,
                    dragPositionFlow = dragPositionFlow,
                    pinnedMatchData = pinnedMatchDataInternal,
                    ttsRepository = ttsRepository,
                    oddsSocketState = oddsSocketState,
                    pinMatchSocketState = pinMatchSocketState,
                    commentarySocketState = commentarySocketState,
                    sessionOverSocketState = sessionOverSocketState,
                    onExpansionChange = { expanded, matchKey ->
                        if (expanded) {

                            // Expanding a card fetches its market data, connects the odds and
                            // session sockets and starts their key-filtered collectors.
                            connectOddsAndSessionSockets(
                                matchKey = matchKey,
                                pinnedMatchData = pinnedMatchDataInternal
                            ) {
                                pinnedMatchDataInternal = pinnedMatchDataInternal.copy(
                                    detailMarketRate = it.detailMarketRate,
                                    marketData = it.marketData
                                )
                            }
                            pinnedMatchExpandedStatesCollection(matchKey = matchKey)
                        } else {
                            // Collapsing stops only this match's expanded collectors. The sockets
                            // stay open while two matches are pinned, because the other card may
                            // still be reading them.
                            cancelJobs(expandedJobs, matchKey)
                            if (pinnedMatchCardMap.size != 2) {
                                disconnectOddsAndSessionSockets()
                            }
                        }
                    }
                )
            }
        }

        // A ComposeView in a service window has no Activity to supply lifecycle, ViewModel store
        // and saved-state owners through the view tree. They are attached by hand before addView,
        // because composition fails when the view is attached without them.
        val viewModelStoreOwner = object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore
                get() = ViewModelStore()
        }

        // The saved-state registry has to be restored before ON_CREATE, and null means there is no
        // earlier state. Moving on to RESUMED lets the composition run as it would on a visible
        // screen.
        val myLifecycleOwner = MyLifecycleOwner()
        myLifecycleOwner.performRestore(null)
        myLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        composeView.setViewTreeLifecycleOwner(myLifecycleOwner)
        composeView.setViewTreeViewModelStoreOwner(viewModelStoreOwner)
        composeView.setViewTreeSavedStateRegistryOwner(myLifecycleOwner)

        myLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        myLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // addView throws if the view is already attached or the window cannot be added. The error
        // is only printed, and the collectors started above keep running.
        if (composeView == composeViewMatchFirst) {
            try {
                windowManager.addView(composeView, globalLayoutParams1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (composeView == composeViewMatchSecond) {
            try {
                windowManager.addView(composeView, globalLayoutParams2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (composeView == composeViewDismissIcon) {
            try {
                windowManager.addView(composeView, globalLayoutParamsIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called with isDragging true to show the dismiss icon and with false on release. A release
     * with the card center between heightStart and heightEnd removes that card; anywhere else the
     * card stays where it was dropped.
     */
    override fun onDragShowDismissal(
        centerX: Float,
        centerY: Float,
        isDragging: Boolean,
        matchKey: String,
        composeView: ComposeView
    ) {
        if (isDragging) {
            showOverlay(getComposeViewDismissIcon(), PinnedMatchData())
        } else {
            // On a 2400-pixel screen, a center at y 2200 lies in the band 2150 to 2400 and
            // dismisses the card, while a center at 2100 does not.
            val isDragEnough = centerY <= heightEnd && heightStart <= centerY

            // The icon is removed before the band check, so it disappears on every release.
            windowManager.removeView(getComposeViewDismissIcon())

            if (isDragEnough) {

                // The shared speaking key is reset only when it belongs to the dismissed match, so
                // a key held by the other card survives.
                if (matchKey == MatchKeySpeakingSingleton.currMatchKeySpeaking) {
                    MatchKeySpeakingSingleton.currMatchKeySpeaking = ""
                }

                try {
                    removeOverlay(matchKey, composeView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses two bands during a drag. The wider one, starting at heightEnd minus 350, sets the
     * card's drag flag. The narrower one, starting at heightEnd minus 250, is the band that
     * dismisses on release and turns the icon light pink.
     */
    override fun onDragToDismiss(
        centerX: Float,
        centerY: Float,
        matchKey: String,
        isDragging: Boolean,
        composeView: ComposeView
    ) {
        val isUpperDragEnough = centerY <= heightEnd && upperHeightStart <= centerY

        if (composeView == composeViewMatchFirst) {
            dragPositionFlow1.value = isUpperDragEnough
        } else {
            dragPositionFlow2.value = isUpperDragEnough
        }

        if (centerY <= heightEnd && heightStart <= centerY) {
            dismissIconColor.value = Color(0xFFFFC5C5)
        } else {
            dismissIconColor.value = Color.Red
        }
    }

    /**
     * Rounds the float position to whole pixels and writes it into the params object already
     * attached to that window. With START or TOP gravity the values are offsets from the top-left
     * corner, and for the icon they are offsets from its bottom-centre anchor.
     */
    override fun onUpdateOverlayPosition(
        x: Float,
        y: Float,
        parentRowWidth: Int,
        matchKey: String,
        composeView: ComposeView
    ) {
        if (composeView == composeViewMatchFirst) {
            Log.d("OverlayPositionDebug", "update with X: ${x.roundToInt()}, Y: ${y.roundToInt()}")
            globalLayoutParams1.x = x.roundToInt()
            globalLayoutParams1.y = y.roundToInt()
            windowManager.updateViewLayout(composeView, globalLayoutParams1)
            Log.d(
                "OverlayPositionDebug",
                "globalLayoutParams1 X: ${globalLayoutParams1.x} Y: ${globalLayoutParams1.y}"
            )
        } else if (composeView == composeViewMatchSecond) {
            globalLayoutParams2.x = x.roundToInt()
            globalLayoutParams2.y = y.roundToInt()
            windowManager.updateViewLayout(composeView, globalLayoutParams2)
        } else if (composeView == composeViewDismissIcon) {
            globalLayoutParamsIcon.x = x.roundToInt()
            globalLayoutParamsIcon.y = y.roundToInt()
            windowManager.updateViewLayout(composeView, globalLayoutParamsIcon)
        }
    }

    /**
     * Any view other than the first card, including the dismiss icon, clears the second slot.
     * Every step before removeView runs even when the view was never attached.
     */
    override fun removeOverlay(matchKey: String, composeView: ComposeView) {
        if (composeView == composeViewMatchFirst) {
            firstPinnedMatchOverlayData = null
            dragPositionFlow1.update { false }
        } else {
            secondPinnedMatchOverlayData = null
            dragPositionFlow2.update { false }
        }
        // Only this match's map entry and jobs are dropped; the sockets stay connected until
        // onDestroy or a collapse disconnects them.
        pinnedMatchCardMap.remove(matchKey)
        cancelJobs(stateJobs, matchKey)
        cancelJobs(expandedJobs, matchKey)
        try {
            windowManager.removeView(composeView)
            // The size check comes after removeView inside the try, so it runs only when a window
            // was actually removed. With no pins left, text-to-speech is shut down and the service
            // stops.
            if (pinnedMatchCardMap.size == 0) {
                ttsRepository.ttsService.shutdown()
                stopSelf()
            }
            Log.d("APP_TAG_WINDOW", "removeView : $composeView")
        } catch (e: Exception) {
            Log.d(
                "APP_TAG_WINDOW",
                "compose view tried to remove was not attached : ${e.message} : $composeView"
            )
        }
    }

    /**
     * The service is only started, never bound, so there is no binder to return.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Unregisters the receiver registered in onCreate, closes all four socket connections and
     * cancels serviceScope, which ends every remaining collector.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(overlayReceiver)
        disconnectInitialSockets()
        disconnectOddsAndSessionSockets()
        serviceScope.cancel()
    }
}

/**
 * Same value as the notification ID passed to startForeground.
 */
private const val NOTIFICATION_ID = 101

const val OVERLAY_TEST = "OVERLAY_TEST"

/**
 * Debug log under the OVERLAY_TEST tag, used by the receiver, onCreate and onStartCommand.
 */
fun logOverlay(message: String) {
    Log.d(OVERLAY_TEST, message)
}



/**
 * Each tap on the 100 dp red box flips show, which drives an AnimatedVisibility that has no
 * content.
 */
@Composable
fun TESTTT(){
    var show by remember { mutableStateOf(false) }



    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.Red)
                .clickable {
                    show = !show
                }
        )
        AnimatedVisibility(visible = show) {

        }
    }
}
