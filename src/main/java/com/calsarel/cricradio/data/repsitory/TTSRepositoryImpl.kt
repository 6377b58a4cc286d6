/*
 * Turns short ball-event labels from live match commentary into phrases for text-to-speech, in the
 * language the caller names, and reports whether the overlay service is running. It holds an
 * AndroidTTSService built from the application context and exposes it through the repository
 * interface. getBallStatus takes the primary text out of a socket commentary payload, and
 * getSpeechValueForService maps a label like that, plus a language label, to the phrase to speak,
 * or to null when there is nothing to say. Language labels are compared with string resources read
 * at call time, so matching follows the resource values.
 */
package com.calsarel.cricradio.data.repsitory

import android.app.ActivityManager
import android.content.Context
import android.speech.tts.Voice
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketData
import com.calsarel.cricradio.domin.repository.TTSRepository
import com.calsarel.cricradio.presentation.overlay_screen.AndroidTTSService
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService
import java.util.Locale

class TTSRepositoryImpl constructor(
    private val applicationContext: Context
) : TTSRepository {

    /**
     * Declared var, so callers of the interface can replace the service instance after
     * construction.
     */
    override var ttsService: AndroidTTSService =
        AndroidTTSService(applicationContext)

    /**
     * The arguments go straight to the platform Voice constructor: name, locale, quality, latency,
     * the network-required flag and the feature set.
     */
    private val initialVoice = Voice(
        "hi-in-x-hie-network", Locale("hi", "IN"),
        1000, 200,
        false, mutableSetOf("male")
    )

    override fun isOverlayServiceRunning(): Boolean {
        val manager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE as the limit asks for every entry the platform returns, so a match is
        // not cut off by the list size.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching is on the fully qualified class name; the first match returns true, and an
            // empty list falls through to false.
            if (OverlayService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun getBallStatus(animData: MatchCommentarySocketData): String? {
        // Passed through unchanged, so a null primaryText gives null.
        val ballText = animData.primaryText
        return ballText
    }

    /**
     * Both arguments are nullable, and the result is null whenever no phrase applies.
     */
    override fun getSpeechValueForService(commentary: String?, languageType: String?): String? {
        val hindi = applicationContext.getString(R.string.hindi_lang)
        val english = applicationContext.getString(R.string.english_lang)
        val spanish = applicationContext.getString(R.string.spanish_lang)

        val language = languageType
        val input = commentary

        // Null, empty and whitespace-only commentary returns null before any matching.
        if (input.isNullOrBlank()) return null

        // String matching here is exact and case-sensitive, so "out" or "4 Runs" match nothing and
        // give null. Out, Not Out and the no-ball, bye, leg-bye and wide codes return fixed
        // English phrases whatever the language, even null. The other labels depend on the
        // language, and any language without a branch gives null. For example, ("6 runs", the
        // English label) gives "6 Runs", and ("Over", the Spanish label) gives null.
        return when (input) {
            "Out" -> "Out"
            "Not Out" -> "Not Out"
            "Hit/Maara" -> when (language) {
                // The branches are checked in order, so if two language resources held the same
                // text, the Hindi branch would win.
                hindi -> "Hit maara"
                english -> "What a shot!!"
                else -> null
            }

            "Wicket", "Wkt" -> when (language) {
                hindi -> "Wicket aaya wicket"
                english, spanish -> "Wicket"
                else -> null
            }

            "Stop", "Play Stop" -> when (language) {
                hindi -> "Bowler ruka"
                english -> "Bowler stopped"
                spanish -> "El lanzador se detuvo"
                else -> null
            }

            "Ball" -> when (language) {
                hindi -> "Ball chalu ball"
                english -> "Ball Start"
                spanish -> "Inicio del lanzamiento"
                else -> null
            }

            "Hawa mei" -> when (language) {
                hindi -> "Ball hawa mei"
                english -> "Ball in air"
                else -> null
            }

            "Over" -> when (language) {
                hindi -> "Over khatam"
                english -> "Over finished"
                else -> null
            }

            "0 runs" -> when (language) {
                hindi -> "Khali Khali Khali"
                english -> "Dot Ball"
                spanish -> "Bola sin carreras"
                else -> null
            }

            "1 runs" -> when (language) {
                hindi -> "Single aaya Single"
                english -> "1 Run"
                spanish -> "1 carrera"
                else -> null
            }

            "2 runs" -> when (language) {
                hindi -> "Double aaya Double"
                english -> "2 Runs"
                spanish -> "2 carreras"
                else -> null
            }

            "3 runs" -> when (language) {
                hindi -> "teen aaya teen"
                english -> "3 Runs"
                spanish -> "3 carreras"
                else -> null
            }

            "4 runs" -> when (language) {
                hindi -> "chauka Aaya chauka"
                english -> "4 Runs"
                spanish -> "4 carreras"
                else -> null
            }

            "6 runs" -> when (language) {
                hindi -> "chakka Aaya chakka"
                english -> "6 Runs"
                spanish -> "6 carreras"
                else -> null
            }

            "1nb" -> "NoBall and 1 run"
            "2nb" -> "NoBall and 2 runs"
            "3nb" -> "NoBall and 3 runs"
            "4nb" -> "NoBall and 4 runs"
            "5nb" -> "NoBall and 5 runs"
            "6nb" -> "NoBall and 6 runs"
            "0nb" -> "NoBall and No run"

            "1b" -> "Bye 1 run"
            "2b" -> "Bye 2 run"
            "3b" -> "Bye 3 run"
            "4b" -> "Bye 4 run"
            "5b" -> "Bye 5 run"
            "6b" -> "Bye 6 run"

            "1lb" -> "Leg Bye 1 run"
            "2lb" -> "Leg Bye 2 run"
            "3lb" -> "Leg Bye 3 run"
            "4lb" -> "Leg Bye 4 run"
            "5lb" -> "Leg Bye 5 run"

            "0wd" -> "Wide and 0 run"
            "1wd" -> "Wide and 1 run"
            "2wd" -> "Wide and 2 runs"
            "3wd" -> "Wide and 3 runs"
            "4wd" -> "Wide and 4 runs"
            "5wd" -> "Wide and 5 runs"

            else -> null
        }
    }

}
