/*
 * Sends analytics to Firebase and to the Facebook SDK, and finds the Activity behind a Context.
 * FirebaseAnalyticsHelper.initialize must run before anything reads its firebaseAnalytics field.
 * logScreenAnalyticsEvent and logMeta fetch their logger on each call and share no state, and the
 * Context extension just forwards to the two-argument form.
 */
package com.calsarel.cricradio

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts Firebase (from the app's google-services values, when it has them) and its analytics
 * before the first screen logs an event.
 */
object FirebaseAnalyticsHelper {
    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }
}

/** Logs a Firebase Analytics screen_view for [screenName]. */
fun logScreenAnalyticsEvent(context: Context, screenName: String) {
    FirebaseAnalytics.getInstance(context).logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
    )
}

/**
 * Without its own JVM name, this extension would compile to the same static (Context, String)
 * method as the function above, and the two would clash.
 */
@JvmName("logScreenAnalyticsEventOf")
fun Context.logScreenAnalyticsEvent(screenName: String) = logScreenAnalyticsEvent(this, screenName)

/** Logs an app event through the Facebook SDK (Meta app events). */
fun logMeta(eventName: String, context: Context, bundle: Bundle? = null) {
    AppEventsLogger.newLogger(context).logEvent(eventName, bundle)
}

/**
 * Unwraps ContextWrapper layers until an Activity; any other context yields null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
