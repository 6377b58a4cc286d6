/*
 * Backs the dynamic content pages, the FAQ list and the app settings. Page and FAQ loads each
 * collect a use-case flow in viewModelScope and map every Resource into a new state object, so
 * each emission replaces the whole previous state. Settings are read from SharedPreferences once
 * in init and kept in one StateFlow. Each update method sets its own field, re-reads the other two
 * from preferences, then persists its field with apply().
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetDynamicPagesUseCase
import com.calsarel.cricradio.domin.use_cases.GetFaqDataUseCase
import com.calsarel.cricradio.presentation.settings.ThemeModes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DynamicPageViewModel @Inject constructor(
    private val useCase: GetDynamicPagesUseCase,
    private val faqUseCase: GetFaqDataUseCase,
    private val sharedPreferences: SharedPreferences
): ViewModel(){

    // dynamic pages response
    private val _dynamicPageResponseFlow = MutableStateFlow(DynamicPageResponseData())
    val dynamicPageResponseStateFlow = _dynamicPageResponseFlow.asStateFlow()

    private val _faqResponseFlow = MutableStateFlow(FaqResponseData())
    val faqResponseStateFlow = _faqResponseFlow.asStateFlow()

    // user settings
    private val _userSettingsFlow = MutableStateFlow(AppSettings())
    val userSettingsStateFlow = _userSettingsFlow.asStateFlow()
    /**
     * Seeds the settings state from stored preferences, falling back to dark theme and both flags
     * off when keys are missing.
     */
    init {
        _userSettingsFlow.value = AppSettings(
            theme = getAppThemeSettings(),
            isNotificationAllowed = getAppNotificationSettings(),
            isDefaultNotificationAllowed = getAppDefaultNotificationSettings()
        )
    }

    fun getDynamicPage(
        paramName: String
    ){
        // Each call starts its own collection in viewModelScope, and paramName is passed unchanged
        // to the use case.
        useCase(
            param = paramName
        ).onEach { resource ->
            when(resource){
                is Resource.Loading -> {
                    // Building a new object instead of copying clears any earlier response or
                    // error while loading.
                    _dynamicPageResponseFlow.value = DynamicPageResponseData(
                        isLoading = true
                    )
                }
                is Resource.Success -> {
                    _dynamicPageResponseFlow.value = DynamicPageResponseData(
                        response = resource.data
                    )
                }
                is Resource.Error -> {
                    // A null message becomes "Unexpected Error", so isError is non-null on every
                    // Error emission.
                    _dynamicPageResponseFlow.value = DynamicPageResponseData(
                        isError = resource.message ?: "Unexpected Error"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // load one page of FAQ entries
    fun getFaqData(
        pageNo: String = "1",
        limit: String = "10"
    ){
        // pageNo and limit are strings passed as they are, and the defaults request pageNo "1"
        // with limit "10".
        faqUseCase(pageNo, limit)
            .onEach { resource ->
                when(resource){

                    is Resource.Error -> {
                        // Uses the same mapping as getDynamicPage: every emission replaces the FAQ
                        // state, and a null message falls back to "Unexpected Error".
                        _faqResponseFlow.value = FaqResponseData(
                            isError = resource.message ?: "Unexpected Error"
                        )
                    }
                    is Resource.Loading -> {
                        _faqResponseFlow.value = FaqResponseData(
                            isLoading = true
                        )
                    }
                    is Resource.Success -> {
                        _faqResponseFlow.value = FaqResponseData(
                            data = resource.data
                        )
                    }
                }

            }.launchIn(viewModelScope)
    }

    // update the app theme settings
    fun updateAppThemeSettings(mode: String){
        // The state changes before the write. apply() updates the in-memory preferences at once
        // and writes to disk in the background, so later getters see the new mode immediately.
        _userSettingsFlow.value = _userSettingsFlow.value.copy(
            theme = mode,
            isNotificationAllowed = getAppNotificationSettings(),
            isDefaultNotificationAllowed = getAppDefaultNotificationSettings()
        )

        sharedPreferences.edit().putString("APP_SETTINGS_THEME", mode).apply()
    }

    // get shared preferences theme settings
    private fun getAppThemeSettings(): String{
        val defTheme = ThemeModes.DARK_MODE.displayName
        // The elvis fallback also covers a stored null, so the result is never null.
        return sharedPreferences.getString("APP_SETTINGS_THEME", defTheme) ?: defTheme
    }

    // update the app notification settings
    fun updateAppNotificationSettings(isAllowed: Boolean){
        // The theme and the default-notification flag are re-read from preferences, not kept from
        // the current state, so they match what is stored.
        _userSettingsFlow.value = _userSettingsFlow.value.copy(
            theme = getAppThemeSettings(),
            isNotificationAllowed = isAllowed,
            isDefaultNotificationAllowed = getAppDefaultNotificationSettings()
        )

        sharedPreferences.edit().putBoolean("APP_SETTINGS_NOTIFICATION", isAllowed).apply()
    }

    // get shared preferences notification settings
    private fun getAppNotificationSettings(): Boolean{
        val defValue = false
        // A missing key yields false, so notifications count as disallowed until this flag is set.
        return sharedPreferences.getBoolean("APP_SETTINGS_NOTIFICATION", defValue)
    }

    // update the app default notification settings
    fun updateAppDefaultNotificationSettings(isAllowed: Boolean){
        _userSettingsFlow.value = _userSettingsFlow.value.copy(
            theme = getAppThemeSettings(),
            isNotificationAllowed = getAppNotificationSettings(),
            isDefaultNotificationAllowed = isAllowed
        )

        // Each setting has its own key, so the three update methods never overwrite each other's
        // stored values.
        sharedPreferences.edit().putBoolean("APP_SETTINGS_DEFAULT_NOTIFICATION", isAllowed).apply()
    }

    // get app default notification settings
    private fun getAppDefaultNotificationSettings(): Boolean{
        val defValue = false
        return sharedPreferences.getBoolean("APP_SETTINGS_DEFAULT_NOTIFICATION", defValue)
    }
}
