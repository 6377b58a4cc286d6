/*
 * Hilt-injectable ViewModel with no constructor dependencies, no state and no methods.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpeechSettingsViewModel @Inject constructor() : ViewModel()
