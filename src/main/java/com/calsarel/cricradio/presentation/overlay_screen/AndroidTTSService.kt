/*
 * Wraps a platform TextToSpeech engine in AndroidTextToSpeechService and sets it up once the
 * engine reports that it is ready. The engine calls onInit after construction, and only then are
 * the language, voice and media speech attributes applied. If the language is missing or
 * unsupported, the wrapper is set to null, so every public method turns into a no-op through safe
 * calls. shutdown also clears the wrapper, with the same result.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.content.Context
import android.media.AudioAttributes
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.util.Log
import java.util.Locale

class AndroidTTSService(
    context: Context
) : TextToSpeech.OnInitListener {

    /**
     * The engine gets this object as its listener, so the public methods can run before onInit has
     * set the language and voice.
     */
    private var androidTextToSpeechService: AndroidTextToSpeechService? = AndroidTextToSpeechService(
        TextToSpeech(context, this)
    )

    /**
     * Marked as not needing a network, like the voices chosen by the filter in onInit.
     */
    private val initialVoice = Voice(
        "en-us-x-sfg-local",
        Locale("en", "US"),
        Voice.QUALITY_HIGH, // High audio quality
        Voice.LATENCY_LOW, // Low latency
        false,
        mutableSetOf("male")
    )

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Either set can be null; then the safe calls skip the search and the en-US fallbacks
            // below are used.
            val availableLanguages = getAvailableLanguages()
            val availableVoices = getAvailableVoices()

            // Set default language and voice (you can adjust this based on your preferences)
            val result = androidTextToSpeechService?.setLanguage(
                availableLanguages?.firstOrNull { it == Locale("en", "US") }
                    ?: Locale("en", "US")
            )
            // The fallback voice is used when the engine offers no local en-US voice.
            androidTextToSpeechService?.setVoice(
                availableVoices?.firstOrNull {
                    // A voice must match en-US exactly and be local, so an en-GB voice or a
                    // network-only en-US voice is skipped.
                    it.locale == Locale("en", "US") && !it.isNetworkConnectionRequired
                }
                    ?: initialVoice
            )
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            androidTextToSpeechService?.setAudioAttributes(attributes)

            // Checked only after the voice and attributes are set, so on failure those settings go
            // away with the wrapper.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS: The Language not supported", "result= $result")
                androidTextToSpeechService = null
            } else {
                println("TTS_INIT")
                Log.d("TTS: Initialization success!", "DONE")
                speakTextToSpeech("")
            }
        }
    }

    private fun getAvailableLanguages(): Set<Locale>? {
        return androidTextToSpeechService?.availableLanguages
    }

    private fun getAvailableVoices(): Set<Voice>? {
        return androidTextToSpeechService?.availableVoices
    }

    // Expose methods from AndroidTextToSpeechService

    fun speakTextToSpeech(text: String) {
        androidTextToSpeechService?.speak(text)
    }

    fun stopTextToSpeech() {
        androidTextToSpeechService?.stopSpeaking()
    }

    /**
     * After this, a null wrapper makes speak, stop and isSpeaking do nothing or return false.
     */
    fun shutdown() {
        androidTextToSpeechService?.shutdown()
        androidTextToSpeechService = null
    }

    fun isTextToSpeechSpeaking(): Boolean {
        // Comparing with true maps a null wrapper to false.
        return androidTextToSpeechService?.isSpeaking() == true
    }
}
