/*
 * Loads a series overview for the key passed in saved navigation state and exposes it, along with
 * a separately fetched overview for one format, as two read-only state flows. On creation it
 * starts the general fetch and stores the key. updateFormat starts the format fetch, but only once
 * a key exists. Each use-case flow emits Loading, Success or Error results, and these are mapped
 * into SeriesOverviewState values. Each new format request cancels the previous one, so only the
 * latest format's results reach its flow.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.use_cases.GetSeriesOverviewByFormatUseCase
import com.calsarel.cricradio.domin.use_cases.GetSeriesOverviewUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SeriesOverviewViewModel @Inject constructor(
    private val getSeriesOverviewUseCase: GetSeriesOverviewUseCase,
    private val getSeriesOverviewByFormatUseCase: GetSeriesOverviewByFormatUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    private val _response = MutableStateFlow(SeriesOverviewState())
    val response = _response.asStateFlow()

    private val _responseByFormat = MutableStateFlow(SeriesOverviewState())
    val responseByFormat = _responseByFormat.asStateFlow()

    private val format = MutableStateFlow<String?>(null)
    /**
     * Set only in init. It stays null when no key was passed, and then updateFormat never fetches.
     */
    private val key = MutableStateFlow<String?>(null)
    /**
     * Holds the collection for the latest format request, so the next request can cancel it.
     */
    private var formatJob: Job? = null

    init {
        // With no key here, neither fetch ever runs and both flows keep their default state.
        savedStateHandle.get<String>("SERIES_KEY")?.let {
            getSeriesOverviewInitial(it)
            key.value = it
        }
    }

    fun updateFormat(format: String){
        this.format.value = format
        key.value?.let {
            getSeriesOverviewByFormat(it,format)
        }
    }

    private fun getSeriesOverviewInitial(key: String){
        getSeriesOverviewUseCase(key)
            .onEach { result->
                when(result){
                    is Resource.Loading->{
                        // Each emission replaces the whole state, so an Error clears any overview
                        // shown before.
                        _response.value = SeriesOverviewState(isLoading = true)
                    }
                    is Resource.Success->{
                        _response.value = SeriesOverviewState(isLoading = false, seriesOverview = result.data)
                    }
                    is Resource.Error->{
                        _response.value = SeriesOverviewState(isLoading = false, error = result.message)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun getSeriesOverviewByFormat(key: String,format: String){
        Log.d("_SERIES_OVERVIEW","VM getSeriesOverviewByFormat: $key $format" )
        // Cancelling first means a slower request for an earlier format cannot overwrite newer
        // results. For example, switching formats twice quickly keeps only the second format's
        // data.
        formatJob?.cancel()
        formatJob = getSeriesOverviewByFormatUseCase(key,format)
            .onEach { result->
                when(result){
                    is Resource.Loading->{
                        // The copy keeps the previously shown overview while loading, so old data
                        // stays visible until the new result arrives.
                        _responseByFormat.value = _responseByFormat.value.copy(
                            isLoading = true,
                            error = null
                        )
                    }
                    is Resource.Success->{
                        _responseByFormat.value = _responseByFormat.value.copy(
                            isLoading = false,
                            seriesOverview = result.data,
                            error = null
                        )
                    }
                    is Resource.Error->{
                        // On error the last successful overview is kept alongside the message.
                        _responseByFormat.value = _responseByFormat.value.copy(
                            isLoading = false,
                            error = result.message
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
