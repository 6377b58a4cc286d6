/*
 * Runs as a foreground service that keeps the odds and session-over sockets connected and turns
 * alerts into sound, notifications and overlay cards. Each socket's state flow goes through
 * flatMapLatest with the stored alerts and into its collector on serviceScope. addAlertToQueue
 * feeds an unbounded channel that one main-thread coroutine drains in order. onStartCommand either
 * promotes the service to the foreground or, for the stop action, ends it, and onDestroy
 * disconnects the sockets, removes the remaining overlays and cancels every coroutine.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.domin.repository.DatastoreRepository
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import com.calsarel.cricradio.presentation.overlay_screen.MyLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Foreground service that watches the odds and session-over sockets against the stored win and
 * runs alerts, and shows each alert that is met (sound, overlay card and notification).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@AndroidEntryPoint
class ProbabilityAlertsService : Hilt_ProbabilityAlertsService(), OverlayProbCallback {

    @Inject
    lateinit var datastoreRepository: DatastoreRepository

    /**
     * A getter, so each read asks the repository for the flow again.
     */
    val storeRunsAlerts: Flow<List<RunsProbabilityAlert>>
        get() = datastoreRepository.getRunsAlertsStateFlow()
    val storeWinAlerts: Flow<List<WinProbabilityAlert>>
        get() = datastoreRepository.getWinAlertsStateFlow()

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others; all of them are
     * cancelled together in onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * With unlimited capacity, trySend fails only once the channel is closed, so alerts are never
     * dropped for want of space.
     */
    private val alertsQueue = Channel<UiAlert>(Channel.UNLIMITED)
    private val socketIo by lazy { SocketIoFactory() }
    /**
     * Overlay views currently added to the window manager.
     */
    private val overlays = mutableListOf<ComposeView>()

    private val windowManager: WindowManager
        get() = getSystemService(WINDOW_SERVICE) as WindowManager

    override fun onCreate() {
        // super.onCreate runs the injection, so it has to come before anything that reaches
        // datastoreRepository.
        super.onCreate()
        socketIo.connectMatchOddsSocket()
        socketIo.connectSessionOverSocket()
        // flatMapLatest cancels the inner flow for the previous odds state when a new one arrives,
        // so alerts are checked only against the latest state; the session-over watcher below
        // works the same way.
        serviceScope.launch {
            socketIo.matchOddsSocketState
                .flatMapLatest { socket -> flow<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>> { WinAlertsFlatMapLambda(this@ProbabilityAlertsService)(this, socket) } }
                .collect(WinAlertsCollector(this@ProbabilityAlertsService))
        }
        serviceScope.launch {
            socketIo.sessionOverSocketState
                .flatMapLatest { socket -> flow<Pair<SocketSessionOverData, List<RunsProbabilityAlert>>> { FlatMapLatestLambda(this@ProbabilityAlertsService)(this, socket) } }
                .collect(MatchRunsAlertsCollector(this@ProbabilityAlertsService))
        }
        // Alerts are handled one at a time, in arrival order, on the main thread, as window and
        // view calls need; the loop ends when serviceScope is cancelled.
        serviceScope.launch(Dispatchers.Main) {
            for (uiAlert in alertsQueue) StartAlertProcessingBlock(this@ProbabilityAlertsService, uiAlert)(this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The stop action comes from tapping the foreground notification built below.
        if (intent?.action == ACTION_STOP_PROB_ALERT_SERVICE) {
            Log.d(NEW_ALERTS_IMPL, "onStartCommand: $ACTION_STOP_PROB_ALERT_SERVICE")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val stopIntent = Intent(this, ProbabilityAlertsService::class.java).apply {
            action = ACTION_STOP_PROB_ALERT_SERVICE
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts; newer
        // Android releases require an explicit mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getService(
            this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, alertsChannel())
            .setContentTitle("CricRadio is watching your alarms")
            .setContentText("Tap to stop all alarms")
            .setSmallIcon(R.drawable.alarm_clock)
            .setContentIntent(pendingIntent)
            .build()
        // From UPSIDE_DOWN_CAKE on, a foreground service must pass its type, which here is special
        // use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(ALARMS_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(ALARMS_NOTIFICATION_ID, notification)
        }
        // START_STICKY asks the system to recreate the service if it is killed, while the stop
        // path above returns NOT_STICKY so that a user stop stays in effect.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun addAlertToQueue(uiAlert: UiAlert) {
        alertsQueue.trySend(uiAlert)
    }

    /**
     * Plays the alert sound, posts a notification and, when drawing over other apps is allowed,
     * shows the alert card over the screen.
     */
    fun showAlertMatched(uiAlert: UiAlert) {
        Log.d(NEW_ALERTS_IMPL, "showAlertMatched: $uiAlert")
        try {
            // create gives null if the sound cannot be prepared, and the safe call then skips
            // playback; each player releases itself when it finishes.
            MediaPlayer.create(this, R.raw.alert_sound)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        } catch (e: Exception) {
            Log.d(NEW_ALERTS_IMPL, "alert sound: ${e.message}")
        }
        // The notification id is the alert id's hash, so the same alert firing again replaces its
        // earlier notification.
        val notification = NotificationCompat.Builder(this, alertsChannel())
            .setContentTitle(getString(R.string.odd_alarm_triggered))
            .setContentText("${uiAlert.alertType.name} Probability Matched! ${uiAlert.displayName} ${uiAlert.condition}")
            .setSmallIcon(R.drawable.alarm_clock)
            .setAutoCancel(true)
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(uiAlert.alertId.hashCode(), notification)

        // Without overlay permission, the alert stops at sound and notification.
        if (!Settings.canDrawOverlays(this)) return
        val composeView = ComposeView(this)
        // A ComposeView outside an activity needs its lifecycle, view-model-store and saved-state
        // owners set by hand, and restore has to come before ON_CREATE for the saved-state
        // registry.
        val lifecycleOwner = MyLifecycleOwner()
        lifecycleOwner.performRestore(null)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        composeView.setViewTreeLifecycleOwner(lifecycleOwner)
        composeView.setViewTreeViewModelStoreOwner(ComposeViewModelStoreOwner())
        composeView.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        composeView.setContent {
            AlertOverlayComposable(uiAlert = uiAlert, callback = this, composeView = composeView)
        }
        // NOT_FOCUSABLE with NOT_TOUCH_MODAL lets touches outside the centred card reach the app
        // beneath and leaves input focus there.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.CENTER }
        try {
            // The view is tracked only after addView succeeds, so a failed add leaves nothing for
            // removeOverlay.
            windowManager.addView(composeView, params)
            overlays.add(composeView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeOverlay(composeView: ComposeView) {
        // remove returns false for a view that is no longer tracked, so repeated calls for one
        // view reach the window manager at most once.
        if (overlays.remove(composeView)) {
            try {
                windowManager.removeView(composeView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun alertsChannel(): String {
        // Below O the id is only passed to the builder. From O on, creating an existing channel
        // updates it instead of adding another, so this runs before every notification.
        val channelId = "CHANNEL_ID_$ALARMS_NOTIFICATION_ID"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Probability alarms"
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return channelId
    }

    override fun onDestroy() {
        socketIo.disconnectMatchOddsSocket()
        socketIo.disconnectSessionOverSocket()
        // Iterates a copy because removeOverlay edits overlays.
        overlays.toList().forEach { removeOverlay(it) }
        serviceScope.cancel()
        super.onDestroy()
    }
}
