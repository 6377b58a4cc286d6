/*
 * Exposes the ad config list to the UI as a read-only StateFlow, and fetchAdConfig fills it from
 * the repository on viewModelScope.
 */
package com.calsarel.cricradio.presentation.ads

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.remote.AdConfig
import com.calsarel.cricradio.domin.repository.AdConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the ad config fetched from the server; null until fetchAdConfig has returned.
 */
@HiltViewModel
class AdConfigViewModel @Inject constructor(
    private val adConfigRepository: AdConfigRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    private val _adConfig = MutableStateFlow<List<AdConfig>?>(null)
    val adConfig: StateFlow<List<AdConfig>?> = _adConfig.asStateFlow()

    fun fetchAdConfig() {
        viewModelScope.launch {
            // Each call launches its own fetch, so the one that finishes last sets the value; the
            // fetch is cancelled along with the ViewModel.
            _adConfig.value = adConfigRepository.fetchAdConfig()
        }
    }
}
