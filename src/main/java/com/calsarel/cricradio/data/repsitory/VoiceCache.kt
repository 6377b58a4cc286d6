/*
 * Maps a language code and a LanguageVoice choice to one of a fixed set of platform Voice presets.
 * The table is filled once in the init block when the object is first used. After that, getVoice
 * only reads it, and any pair that was not registered gives null.
 */
package com.calsarel.cricradio.data.repsitory

import android.speech.tts.Voice
import com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.LanguageVoice
import java.util.Locale

object VoiceCache {

    /**
     * The key is an exact pair, so "hi-in" and "hi-IN" are different keys. The map is written only
     * in init.
     */
    private val voices = mutableMapOf<Pair<String, LanguageVoice>, Voice>()

    /**
     * Every preset is built with the same quality, latency, network flag and feature set; only the
     * name and locale differ.
     */
    private val hiVoice1 = Voice(
        "hi-in-x-hia-local", Locale("hi", "IN"),
        400, 200,
        false, mutableSetOf("male")
    )
    private val hiVoice2 = Voice(
        "hi-in-x-hic-local", Locale("hi", "IN"), 400, 200,
        false, mutableSetOf("male")
    )
    private val hiVoice3 = Voice(
        "hi-in-x-hid-local",
        Locale("hi", "IN"),
        400, 200,
        false, mutableSetOf("male")
    )

    private val enVoice1 = Voice(
        "en-us-x-sfg-local", Locale("en", "US"),
        400, 200,
        false, mutableSetOf("male")
    )
    private val enVoice3 = Voice(
        "en-gb-x-rjs-local", Locale("en", "GB"),
        400, 200,
        false, mutableSetOf("male")
    )

    /**
     * Its locale is en-AU, but it is registered below under the "en-US" key.
     */
    private val enVoice2 = Voice(
        "en-au-x-auc-local", Locale("en", "AU"),
        400, 200,
        false, mutableSetOf("male")
    )


    /**
     * @param languageCode e.g. "hi-IN" or "en-US"
     */
    fun getVoice(
        languageCode: String,
        voiceType: LanguageVoice,
    ): Voice? =
        voices[languageCode to voiceType]


    /**
     * Kotlin runs initializers in declaration order, so this block comes after the voice
     * properties, and they are already set when they are stored.
     */
    init {

        voices["hi-IN" to LanguageVoice.VOICE_1] = hiVoice1
        voices["hi-IN" to LanguageVoice.VOICE_2] = hiVoice2
        voices["hi-IN" to LanguageVoice.VOICE_3] = hiVoice3

        // The key is the lookup code, not the voice's own locale: the three "en-US" entries hold
        // US, Australian and British voices. VOICE_2 gets enVoice2 and VOICE_3 gets enVoice3.
        voices["en-US" to LanguageVoice.VOICE_1] = enVoice1
        voices["en-US" to LanguageVoice.VOICE_2] = enVoice2
        voices["en-US" to LanguageVoice.VOICE_3] = enVoice3
    }
}
