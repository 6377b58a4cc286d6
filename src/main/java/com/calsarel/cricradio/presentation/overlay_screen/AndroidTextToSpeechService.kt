/*
 * Passes each call straight to the given TextToSpeech engine. The setters return the engine's own
 * status codes, and the language and voice sets come back as the engine gives them, possibly null.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.media.AudioAttributes
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.util.Locale

/**
 * Thin wrapper over Android's TextToSpeech engine that AndroidTTSService drives. A new utterance
 * replaces the one being spoken.
 */
class AndroidTextToSpeechService(private val tts: TextToSpeech) {

    val availableLanguages: Set<Locale>? get() = tts.availableLanguages

    val availableVoices: Set<Voice>? get() = tts.voices

    fun speak(text: String) {
        // QUEUE_FLUSH drops anything queued or playing, and no params or utterance id are passed.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    fun stopSpeaking() {
        tts.stop()
    }

    fun shutdown() {
        tts.shutdown()
    }

    fun isSpeaking(): Boolean = tts.isSpeaking

    fun setLanguage(locale: Locale): Int = tts.setLanguage(locale)

    fun setVoice(voice: Voice): Int = tts.setVoice(voice)

    fun setAudioAttributes(attributes: AudioAttributes): Int = tts.setAudioAttributes(attributes)
}
