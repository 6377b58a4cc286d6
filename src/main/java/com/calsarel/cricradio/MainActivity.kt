/*
 * Hosts the app's Compose screen tree and ties app-wide startup work to the activity lifecycle.
 * onCreate starts the Play in-app update check and the install-referrer connection, and keeps the
 * splash screen up while the stories view model reports a timed-out state. It then composes a tree
 * that syncs the guest user, keeps the stored FCM token current, publishes the referral code and
 * shows Navigation from the home route. The update type chosen in checkForAppUpdates is shared
 * with onResume, onDestroy and the install-state listener, which resume a developer-triggered
 * flexible update and install a downloaded one. onResume and onPause flip a shared-preference
 * flag, and onPause and onDestroy stop the probability alert service once no run or win alerts
 * remain.
 */
package com.calsarel.cricradio

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.calsarel.cricradio.common.Navigation
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.account.getAdId
import com.calsarel.cricradio.domin.notifications.getFCMTokenFlow
import com.calsarel.cricradio.domin.permissions.RequestNotificationPermissions
import com.calsarel.cricradio.domin.repository.DatastoreRepository
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.isProbAlertServiceRunning
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.stopProbAlertService
import com.calsarel.cricradio.presentation.common.bottom_sheets.uniqueReferralCode
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel
import com.calsarel.cricradio.presentation.overlay_screen.PreferenceKeeper
import com.calsarel.cricradio.presentation.user_account.SyncGuestUser
import com.calsarel.cricradio.presentation.user_account.SyncGuestUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled in by Hilt during super.onCreate, so nothing before that call may read it; the
     * lifecycle callbacks read the run and win alert flows from it.
     */
    @Inject
    lateinit var datastoreRepository: DatastoreRepository

    /**
     * Set to an AppUpdateType constant inside checkForAppUpdates' success listener; the
     * flexible-only branches in onCreate, onResume and onDestroy compare against whatever value it
     * holds when they run.
     */
    private var updateType: Int = 0
    /**
     * Created at the top of onCreate and used by the update check, the resume check, the install
     * listener and onDestroy.
     */
    internal lateinit var appUpdateManager: AppUpdateManager
    private lateinit var referrerClient: InstallReferrerClient

    private lateinit var overlayStartActivitySharedPref: SharedPreferences

    /**
     * Created lazily on first access, which comes after super.onCreate in the splash collector;
     * the same instance feeds the splash condition and Navigation.
     */
    internal val viewmodel by viewModels<StoriesPaginationViewModel>()

    /**
     * Holds the install referrer URL once the referrer service answers OK; it stays empty
     * otherwise.
     */
    private var referrer: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // initialize firebase analytics
        FirebaseAnalyticsHelper.initialize(this)

        // Must exist before checkForAppUpdates, which reads it at once.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Built here because referral() uses it as soon as it is called.
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        //In-App Updates
        checkForAppUpdates()

        //referral details
        referral()

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        // Registered before super.onCreate, which meets the rule that result launchers are
        // registered before the activity is STARTED.
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Only non-OK result codes are logged; an OK result does nothing.
                Log.d("MAIN_ACTIVITY_TAG",
                    "Update flow failed! Result code: ${result.resultCode}"
                )
            }
        }

        // Everything above runs before the framework restores state; the injected repository and
        // the view model are only used after this call.
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()

        lifecycleScope.launch {
            // Each emission replaces the keep-on-screen condition, so the splash stays up exactly
            // while the latest emitted state has timedOut set to true.
            viewmodel.response.collect { datastore ->
                splashScreen.setKeepOnScreenCondition {
                    datastore.timedOut
                }
            }
        }

        val appController = PreferenceKeeper.instance
        // Read once outside composition, so every recomposition of this activity instance sees the
        // same value even after setFirstLaunchDone; the next activity creation reads the updated
        // flag.
        val isFirstLaunch = appController.isFirstLaunch

        //on app update listener
        if (updateType == AppUpdateType.FLEXIBLE) {
            // Registered only for flexible updates; onDestroy unregisters under the same
            // condition.
            appUpdateManager.registerListener(installStateUpdatedListener)
        }

        setContent {
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            val syncGuestUserViewModel: SyncGuestUserViewModel = viewModel()
            val isSyncedState = syncGuestUserViewModel.isSynced.collectAsStateWithLifecycle()
            // Null until the token flow emits; while null, the comparison effect below does
            // nothing.
            val fcmTokenState = remember { mutableStateOf<String?>(null) }
            val data = viewmodel.response.collectAsStateWithLifecycle()
            val startDestination = Screen.HomeScreen.route

            val uniqueReferralCodeState = syncGuestUserViewModel.uniqueCode.collectAsStateWithLifecycle()

            // update unique referral code from store
            LaunchedEffect(key1 = uniqueReferralCodeState.value) {
                // Copies the synced referral code into the top-level variable each time the
                // collected value changes, so code outside this composition can read it.
                uniqueReferralCode = uniqueReferralCodeState.value
                Log.d("MAIN_ACTIVITY_TAG", "uniqueReferralCode: $uniqueReferralCode")
            }

            LaunchedEffect(key1 = isSyncedState.value) {
                Log.d("MAIN_ACTIVITY_TAG", "isSynced: ${isSyncedState.value}")
            }

            //load advertisingId and fcm token
            LaunchedEffect(key1 = Unit) {
                // The ad ID lookup finishes before the token flow is collected, so a slow lookup
                // delays the first token; a null ID leaves the stored device ID unchanged.
                coroutineScope.launch {
                    val advertisingId = getAdId(context)
                    if(advertisingId != null) {
                        PreferenceKeeper.instance.setDeviceID(advertisingId)
                    }

                    // Each emitted token replaces the state value, which restarts the comparison
                    // effect below.
                    getFCMTokenFlow().collect { token ->
                        fcmTokenState.value = token.token
                    }
                }
            }

            //check fcm token for current one and update if its different
            LaunchedEffect(fcmTokenState.value, Unit) {
                // The Unit key never changes, so only a new token value restarts this effect.
                fcmTokenState.value?.let { newToken ->
                    Log.d("TOKEN_TAG", "UI LE token: $newToken")
                    val currentToken = syncGuestUserViewModel.getString("FCM_TOKEN")
                    Log.d("TOKEN_TAG", "UI LE currentToken: $currentToken")

                    // Writes only when the token differs from the saved FCM_TOKEN string; for
                    // example saved "a" and new "b" writes "b", while a repeat of "a" writes
                    // nothing.
                    if(fcmTokenState.value != currentToken) {
                        syncGuestUserViewModel.putString("FCM_TOKEN", newToken)
                    }
                }
            }

            //sync guest user
            SyncGuestUser(
                syncGuestUserViewModel = syncGuestUserViewModel,
                fcmToken = fcmTokenState.value
            )

            if (isFirstLaunch) {
                // On a first launch the notification permission request is composed and
                // PreferenceKeeper records the launch as done.
                RequestNotificationPermissions()
                appController.setFirstLaunchDone()
            }

            // pad the content above the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { v, insets ->
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                // Bottom padding follows the keyboard height and the other sides keep their
                // current padding; an 800 px keyboard gives 800 px bottom padding, and hiding it
                // returns the padding to 0.
                v.updatePadding(
                    bottom = imeBottom,
                    left = v.paddingLeft,
                    top = v.paddingTop,
                    right = v.paddingRight
                )

                // Returned unconsumed, so child views still receive the IME and system bar insets.
                insets // Return the original insets
            }

            CricRadioTheme {
                // The window keeps content clear of the system bars, while the keyboard is handled
                // by the padding listener above.
                WindowCompat.setDecorFitsSystemWindows(window, true)
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Gets the current stories state and the same view model that drives the
                    // splash, so both read one stream.
                    Navigation(
                        startDestination = startDestination,
                        storiesState = data.value,
                        storiesPaginationViewModel = viewmodel,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For flexible updates only, asks Play again for update info and restarts an update flow
        // the app started that is still in progress, using the same request code as
        // checkForAppUpdates.
        if (updateType == AppUpdateType.FLEXIBLE) {
            //for app updates
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
                val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).build()
                try {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            this,
                            appUpdateOptions,
                            420
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions from starting the flow are printed and otherwise ignored.
                    println("Error in In-App Updates.")
                }
            }
        }

        //overlay preferences and controller
        overlayStartActivitySharedPref =
            getSharedPreferences("OVERLAY_SHARED_PREF_START_ACTIVITY", MODE_PRIVATE)

        // True while resumed and set back to false in onPause, so code reading this preference can
        // tell whether the activity is in the foreground; apply updates memory at once and writes
        // to disk later.
        overlayStartActivitySharedPref.edit()
            .putBoolean("OVERLAY_SHARED_PREF_RELAUNCH_CHECK", true).apply()

        val runsFuture10Flow = datastoreRepository.getRunsAlertsStateFlow().value
        val winsFuture10Flow = datastoreRepository.getWinAlertsStateFlow().value
        // Uses the StateFlows' current values, so alerts not yet loaded into them count as empty.
        if (runsFuture10Flow.isNotEmpty() || winsFuture10Flow.isNotEmpty()) {
            isProbAlertServiceRunning(this)
        }
    }

    override fun onPause() {
        super.onPause()
        //overlay preferences and controller
        overlayStartActivitySharedPref =
            getSharedPreferences("OVERLAY_SHARED_PREF_START_ACTIVITY", MODE_PRIVATE)

        overlayStartActivitySharedPref.edit()
            .putBoolean("OVERLAY_SHARED_PREF_RELAUNCH_CHECK", false).apply()

        val runsFuture10Flow = datastoreRepository.getRunsAlertsStateFlow().value
        val winsFuture10Flow = datastoreRepository.getWinAlertsStateFlow().value
        // The service stops only when both alert collections are empty; with any alert left it
        // keeps running while the app is in the background.
        if (runsFuture10Flow.isEmpty() && winsFuture10Flow.isEmpty()) {
            stopProbAlertService(this)
        }
    }

    /**
     * The update info arrives asynchronously in the success listener, so updateType is not yet set
     * when this method returns.
     */
    private fun checkForAppUpdates() {
        val info = appUpdateManager.appUpdateInfo
        info.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            try {
                // high-priority updates are immediate, others flexible
                updateType = when {
                    // Play priorities run from 0 to 5; 4 and 5 choose an immediate update and
                    // lower ones a flexible one, for example priority 4 gives IMMEDIATE and
                    // priority 3 gives FLEXIBLE.
                    appUpdateInfo.updatePriority() >= 4 -> {
                        AppUpdateType.IMMEDIATE
                    }

                    else -> {
                        AppUpdateType.FLEXIBLE
                    }
                }
                val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).build()

                val isUpdateAvailable =
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                // Checks that Play allows the chosen type for this update; any other type value
                // counts as not allowed.
                val isAllowed: Boolean = when {
                    updateType == AppUpdateType.FLEXIBLE -> {
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    }

                    updateType == AppUpdateType.IMMEDIATE -> {
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    }

                    else -> false
                }

                // The flow starts only when an update is available and its type is allowed;
                // otherwise the app keeps running the current version.
                if (isAllowed && isUpdateAvailable) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        appUpdateOptions,
                        420
                    )
                }
            } catch (e: Exception) {
                // Exceptions in the listener and a failed info request are printed and otherwise
                // ignored, so startup continues without an update.
                println("E: Error in In-App Updates.")
            }
        }.addOnFailureListener {
            println("F: Error in In-App Updates.")
        }
    }

    //on app update listener
    private val installStateUpdatedListener = InstallStateUpdatedListener { state: InstallState ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Reacts only to DOWNLOADED and ignores every other install state; the property is
            // initialised when the activity is constructed, so it already exists when onCreate
            // registers it.
            Toast.makeText(
                applicationContext,
                "Download update successful, installing in 3 seconds...",
                Toast.LENGTH_LONG
            ).show()

            // After the update is downloaded, show a toast and install it after a delay.

            lifecycleScope.launch {
                // The wait runs in lifecycleScope, so if the activity is destroyed within the five
                // seconds the coroutine is cancelled and completeUpdate is never called.
                delay(5.seconds)
                // install the update
                appUpdateManager.completeUpdate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration condition in onCreate.
        if (updateType == AppUpdateType.FLEXIBLE) {
            //unregister app update listener
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }

        //stop the alert service if no alerts are set
        val runsFuture10Flow = datastoreRepository.getRunsAlertsStateFlow().value
        val winsFuture10Flow = datastoreRepository.getWinAlertsStateFlow().value
        // Same rule as onPause: the alert service stops only when no run or win alerts are stored.
        if (runsFuture10Flow.isEmpty() && winsFuture10Flow.isEmpty()) {
            stopProbAlertService(this)
        }
    }

    private fun referral() {
        Log.d("REFERRAL_LOGGER", "referral: init")
        // The connection is asynchronous; its answer arrives in onInstallReferrerSetupFinished,
        // not when this method returns.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Response codes other than the three handled here match no branch and are
                // ignored.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established
                        Log.d("REFERRAL_LOGGER", "OK: OK")
                        // Details are read only after an OK response; the click and install-begin
                        // times are seconds since the epoch and, with the instant flag, are only
                        // logged.
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl: String = response.installReferrer
                        val referrerClickTime: Long = response.referrerClickTimestampSeconds
                        val appInstallTime: Long = response.installBeginTimestampSeconds
                        val instantExperienceLaunched: Boolean = response.googlePlayInstantParam

                        referrer = referrerUrl

                        Log.d(
                            "REFERRAL_LOGGER",
                            "Referrer is : $referrerUrl\n" +
                                    "---------\n" +
                                    "Referrer Click Time is : $referrerClickTime\n" +
                                    "---------\n" +
                                    "App Install Time : $appInstallTime\n" +
                                    "---------\n" +
                                    "instantExperienceLaunched: $instantExperienceLaunched"
                        )
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        Log.d(
                            "REFERRAL_LOGGER",
                            "FEATURE_NOT_SUPPORTED: API not available on the current Play Store app."
                        )
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        Log.d(
                            "REFERRAL_LOGGER",
                            "SERVICE_UNAVAILABLE: Connection couldn't be established."
                        )
                    }
                }
            }

            // Only logged; the connection is not restarted here, so the referrer is read again
            // only when referral() runs in a later onCreate.
            override fun onInstallReferrerServiceDisconnected() {
                Log.d(
                    "REFERRAL_LOGGER",
                    "onInstallReferrerServiceDisconnected:\nTry to restart the connection on the next request to Google Play by calling the startConnection() method."
                )
            }
        })
    }
}
