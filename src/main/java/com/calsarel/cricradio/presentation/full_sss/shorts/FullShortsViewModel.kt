/*
 * Loads the shorts feed for this device on creation and publishes it as ShortsState, and sends
 * likes through the same use case with the device id filled in. Both collect the use case's
 * Resource flow in viewModelScope, so collection stops when the view model is cleared.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.domin.use_cases.GetShortsUseCase
import com.calsarel.cricradio.presentation.overlay_screen.PreferenceKeeper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class FullShortsViewModel @Inject constructor(
    private val getShortsUseCase: GetShortsUseCase,
) : ViewModel() {

    /**
     * Each Resource emission replaces the whole state, so Loading clears any earlier shorts or
     * error, and Success clears an earlier error.
     */
    private val _response = MutableStateFlow(ShortsState())
    val response: StateFlow<ShortsState> = _response.asStateFlow()

    /**
     * Starts empty, and every like outcome (success, error or loading) sets it back to the empty
     * string.
     */
    private val _likeResponse = MutableStateFlow<String>("")
    val likeResponse: StateFlow<String> = _likeResponse.asStateFlow()

    init {
        getShorts()
    }

    /**
     * Read on each call rather than cached, so both requests use whatever id PreferenceKeeper
     * holds at that moment.
     */
    fun getDeviceId(): String {
        return PreferenceKeeper.getInstance().deviceID
    }

    private fun getShorts() {
        viewModelScope.launch {
            println("deviceId :: ${getDeviceId()}")
            // launchIn starts a separate collecting job in viewModelScope.
            getShortsUseCase.invoke(getDeviceId())
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            _response.value = ShortsState(
                                shorts = result.data
                            )
                        }

                        is Resource.Error -> {
                            // Falls back to a fixed text when the error has no message, so error
                            // is non-null whenever this branch runs.
                            _response.value = ShortsState(
                                error = result.message ?: "Unexpected error!"
                            )
                        }

                        is Resource.Loading -> {
                            _response.value = ShortsState(isLoading = true)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun likeCurrentShort(likeShortData: LikeShortData) {
        val deviceId = getDeviceId()
        // The caller's deviceId is overwritten here, so callers need not fill it in.
        val likeShortData = likeShortData.copy(deviceId = deviceId)
        println("likeShortData_1 :: $likeShortData")
        getShortsUseCase.invoke(likeShortData)
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        println("likeShortData_2 :: ${result.data}")
                        _likeResponse.value = ""
                    }

                    is Resource.Error -> {
                        _likeResponse.value = ""
                    }

                    is Resource.Loading -> {
                        _likeResponse.value = ""
                    }
                }
            }.launchIn(viewModelScope)
    }

}
