/*
 * Keeps the one Application instance in a static field so code without a Context can reach it,
 * while Hilt injects its members from the base class's onCreate.
 */
package com.calsarel.cricradio

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The application class named in the manifest; Hilt builds the singleton graph from it
 * (Hilt_BaseApplication). PreferenceKeeper reads its preferences and strings through [instance].
 */
@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        // This is set before super.onCreate, so anything the injection there creates can already
        // read instance.
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }
}
