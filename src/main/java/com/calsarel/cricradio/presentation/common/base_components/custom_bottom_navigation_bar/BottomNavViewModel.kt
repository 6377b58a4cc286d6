/*
 * Fetches the dynamic tab through the use case as soon as the view model is created, and turns
 * each emitted resource into one observable state. On success it also stores the tab's text, URL
 * and name in shared preferences under fixed keys. Callers observe dynamicTabResponse and read the
 * stored strings back with getDynamicTabData, which returns an empty string when a key is absent
 * or the read fails.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto
import com.calsarel.cricradio.domin.use_cases.GetDynamicTabUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Preference keys shared by the success branch, which writes them, and getDynamicTabData, which
 * reads them.
 */
const val DYNAMIC_TAB_TEXT = "DYNAMIC_TAB_TEXT"
const val DYNAMIC_TAB_URL = "DYNAMIC_TAB_URL"
const val DYNAMIC_TAB_NAME = "DYNAMIC_TAB_NAME"
@HiltViewModel
class BottomNavViewModel @Inject constructor(
    private val useCase:  GetDynamicTabUseCase,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    /**
     * Each emission replaces the whole state, so loading, error and data are never set together.
     */
    private val _dynamicTabResponse = MutableStateFlow(DynamicHomeTabState())
    val dynamicTabResponse: StateFlow<DynamicHomeTabState> = _dynamicTabResponse.asStateFlow()

    init {
        fetchDynamicTabResponse()

    }

    /**
     * Writes asynchronously via apply; any exception is swallowed, so the fetch carries on.
     */
    private fun saveDynamicTabData(key: String, value: String) {
        try {
            sharedPreferences.edit().putString(key, value).apply()
        } catch (e: Exception) {
        }
    }


    fun getDynamicTabData(key: String): String {
        return try {
            sharedPreferences.getString(key, "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun fetchDynamicTabResponse() {
        // Collected in viewModelScope, so collection stops when the view model is cleared.
        useCase.invoke().onEach { resource ->
            when (resource) {
                //Loading
                is Resource.Loading -> {
                    _dynamicTabResponse.value = DynamicHomeTabState(isLoading = true)
                }
                //Error
                is Resource.Error -> {
                    // Falls back to a fixed message when the error carries none.
                    val errorMessage = resource.message ?: "Unexpected error!"
                    _dynamicTabResponse.value =
                        DynamicHomeTabState(error = errorMessage)
                }
                //Success
                is Resource.Success -> {
                    //Save text
                    val comments=resource.data?.responseData?.text ?: ""
                    // Missing fields are stored as empty strings, so a success without response
                    // data clears earlier values.
                    saveDynamicTabData(DYNAMIC_TAB_TEXT,comments)
                    //Save URL
                    val tabUrl=resource.data?.responseData?.url ?: ""
                    saveDynamicTabData(DYNAMIC_TAB_URL,tabUrl)
                    //Save name
                    val name=resource.data?.responseData?.name ?: ""
                    saveDynamicTabData(DYNAMIC_TAB_NAME,name)
                    // The state is published after the saves, so observers that react to it by
                    // reading preferences see the new values.
                    _dynamicTabResponse.value =
                        DynamicHomeTabState(data = resource.data)
                }
            }
        }.launchIn(viewModelScope)
    }

}
