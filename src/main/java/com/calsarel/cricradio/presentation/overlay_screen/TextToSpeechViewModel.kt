/*
 * Passes speak and is-speaking requests to the repository's TTS service, and stops speech when the
 * ViewModel is cleared.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.lifecycle.ViewModel
import com.calsarel.cricradio.domin.repository.TTSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TextToSpeechViewModel @Inject constructor(
    private val ttsRepository: TTSRepository,
):ViewModel() {

    fun speakText(text: String){
        ttsRepository.ttsService.speakTextToSpeech(text)
    }

    fun isTextToSpeechSpeaking(): Boolean = ttsRepository.ttsService.isTextToSpeechSpeaking()

    override fun onCleared() {
        super.onCleared()
        // Stops any ongoing speech so it does not continue after the ViewModel is gone.
        ttsRepository.ttsService.stopTextToSpeech()
    }
}
