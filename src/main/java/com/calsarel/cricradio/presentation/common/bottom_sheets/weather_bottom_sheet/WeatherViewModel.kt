/*
 * Holds the weather bottom-sheet state for one match, which is identified by the saved-state key
 * "MATCH_KEY". refresh loads detailed weather through the use case and then connects the weather
 * socket. A collector started at construction merges live condition text, code and icon from
 * socket events into the loaded data, one event at a time under a mutex. The create, resumed and
 * destroyed hooks connect or disconnect the socket, and onCleared disconnects it.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.use_cases.GetDetailedWeatherUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val getDetailedWeatherUseCase: GetDetailedWeatherUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val socketIO: SocketIO

) : ViewModel() {


    /**
     * Both the fetch and the socket collector write this single UI state.
     */
    private val _response = MutableStateFlow(DetailedWeatherResponse())
    val response = _response.asStateFlow()


    private val matchWeatherSocketState = socketIO.matchWeatherSocketState
    /**
     * Makes each read, copy and write of one socket event finish before the next event is handled.
     */
    private val updateMutex = Mutex()

    init {

        val matchKey = savedStateHandle.get<String>("MATCH_KEY")
        viewModelScope.launch {

            // Without a match key the collector never starts, so no socket events are merged.
            if (matchKey == null) return@launch

            matchWeatherSocketState.collect { toObserve ->

                updateMutex.lock()
                // Any exception while building the update is printed and swallowed, so collection
                // continues; the finally block releases the mutex so later events are not blocked.
                try {
                    val previousState = _response.value
                    // Live condition updates only apply to this match; other matches leave the data as is
                    val updatedState = previousState.copy(
                        detailedWeatherData = if (toObserve.data?.matchKey == matchKey) {
                            // If no weather has loaded yet, detailedWeatherData is null and the
                            // event is dropped; a null condition also stays null.
                            previousState.detailedWeatherData?.let {
                                it.copy(
                                    condition = it.condition?.copy(
                                        text = toObserve.data?.condition?.text,
                                        code = toObserve.data?.condition?.code,
                                        icon = toObserve.data?.condition?.icon
                                    )
                                )
                            }
                        } else previousState.detailedWeatherData
                    )
                    _response.update { updatedState }
                }catch (e : Exception){
                    e.printStackTrace()
                }finally {
                    updateMutex.unlock()
                }

            }

        }
    }

    private fun connectSocket() {


        socketIO.connectWeatherSocket()

    }

    private fun disconnectSocket() {
        socketIO.disconnectWeatherSocket()
    }

    fun refresh(location: String, format: String) {
        val matchKey = savedStateHandle.get<String>("MATCH_KEY")
        println("WEATHER__ :: $location : $matchKey : $format")

        viewModelScope.launch {
            // Without a match key neither the fetch nor the socket connection happens.
            if (matchKey == null) return@launch

            getDetailedWeatherData(
                matchKey = matchKey,
                location = location,
                format = format
            )
            // launchIn returns at once, so the socket may connect before the first weather result
            // arrives.
            connectSocket()
        }

    }

    private fun getDetailedWeatherData(
        matchKey: String,
        location: String,
        format: String
    ) {

        // Each call starts another collection in viewModelScope.
        getDetailedWeatherUseCase(matchKey, location, format).onEach { resource ->

            when (resource) {

                is Resource.Loading -> {
                    // Every emission builds a fresh response, so Loading clears any earlier data
                    // and error.
                    _response.value = DetailedWeatherResponse(isLoading = true)
                }

                is Resource.Error -> {
                    // For example, an error with a null message is shown as "Unexpected error!".
                    _response.value = DetailedWeatherResponse(error = resource.message?:"Unexpected error!")
                }

                is Resource.Success -> {
                    _response.value = DetailedWeatherResponse(detailedWeatherData = resource.data)
                }
            }

        }.launchIn(viewModelScope)

    }



    override fun onCleared() {
         // The socket is disconnected when the ViewModel is discarded, whether or not destroyed()
         // was called.
         disconnectSocket()
    }

    fun resumed() {
        viewModelScope.launch {

            Log.d("MAIN_TAG_VM","(Weather) ViewModel -> resumed()")

            connectSocket()

        }
    }

    fun destroyed() {
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(WEATHER) ViewModel -> destroyed()")
            disconnectSocket()

        }
    }

    /**
     * create and resumed both connect the socket; destroyed disconnects it.
     */
    fun create() {
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(Weather) ViewModel -> create()")
            connectSocket()
        }
    }


}
