/*
 * Wraps the app's private SharedPreferences for a device ID, a win-alert match key, the language
 * choice and a first-launch flag. Each access through instance or getInstance builds a new
 * PreferenceKeeper. Its init reloads the shared companion prefs from BaseApplication.instance, so
 * that application object must exist first.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.content.Context
import android.content.SharedPreferences
import com.calsarel.cricradio.BaseApplication
import com.calsarel.cricradio.R

class PreferenceKeeper {

    init {
        val app = BaseApplication.instance
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_base_app), Context.MODE_PRIVATE)
    }

    fun setDeviceID(deviceId: String){
        prefs.edit().putString("DEVICE_ID_SHARED_PREF_KEY", deviceId).apply()
    }

    /**
     * A missing key yields an empty string, never null.
     */
    val deviceID: String get() = prefs.getString("DEVICE_ID_SHARED_PREF_KEY", "") ?: ""

    var intentWinAlertMatchKey: String
        get() = prefs.getString("INTENT_WIN_ALERT_MATCH_KEY", "") ?: ""
        set(matchKey) {
            prefs.edit().putString("INTENT_WIN_ALERT_MATCH_KEY", matchKey).apply()
        }

    fun getLanguageType(): String? {
        val langHindi = BaseApplication.instance.getString(R.string.hindi_lang)
        // Without a stored value, the Hindi language string resource is returned.
        val lang = prefs.getString("language_type_shared_pref",langHindi)
        println("getLangType : $lang")
        return lang
    }

    fun setFirstLaunchDone(){
        prefs.edit().putBoolean("FIRST_APP_LAUNCH",false).apply()
    }

    /**
     * Reads true until setFirstLaunchDone has stored false.
     */
    val isFirstLaunch: Boolean get() = prefs.getBoolean("FIRST_APP_LAUNCH",true)

    companion object{
        private lateinit var keeper : PreferenceKeeper
        private lateinit var prefs : SharedPreferences
        fun getInstance() : PreferenceKeeper {
            keeper = PreferenceKeeper()
            return keeper
        }

        val instance: PreferenceKeeper
            @JvmName("instance") get() = getInstance()
    }
}
