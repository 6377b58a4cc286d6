/*
 * Loads the user's reward points and exposes login and profile details stored in shared
 * preferences. Construction reads the access token, login flag, unique code, name, mobile and
 * email. A non-blank token starts a fetch through the use case, and each result it emits replaces
 * the exposed state. The screen observes response, isLoggedIn and uniqueCode, while SignUpGate
 * calls isProfileCompleted.
 */
package com.calsarel.cricradio.presentation.rewards

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetUserRewardPointsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class UserRewardPointsViewModel @Inject constructor(
    private val useCase: GetUserRewardPointsUseCase,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    private val _response = MutableStateFlow(UserRewardPointsState())
    val response = _response.asStateFlow()

    /**
     * These initial values are read once at construction and nothing in this class updates them
     * later.
     */
    private val _isLoggedIn = MutableStateFlow(isUserLoggedIn())
    val isLoggedIn = _isLoggedIn.asStateFlow()

    private val _uniqueCode = MutableStateFlow(readUniqueCode())
    val uniqueCode = _uniqueCode.asStateFlow()

    private val _names = MutableStateFlow(getNames())

    private val _mobile = MutableStateFlow(getMobile())

    private val _email = MutableStateFlow(getEmail())

    private var accessToken: String = ""

    init {
        // A missing or null token becomes empty, so the fetch is skipped and the state stays at
        // its default.
        accessToken = sharedPreferences.getString("accessToken", "") ?: ""
        if (accessToken.isNotBlank()) {
            getUserRewardPoints()
        }
    }

    /**
     * True only when name, mobile and email are all non-blank; for example, a stored email of ""
     * gives false.
     */
    fun isProfileCompleted(): Boolean {
        return _names.value.isNotBlank() && _mobile.value.isNotBlank() && _email.value.isNotBlank()
    }

    private fun getUserRewardPoints() {
        // Results are collected in viewModelScope, so collection stops when the view model is
        // cleared.
        useCase(accessToken).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // A new state object replaces the old one, which drops any earlier data, and
                    // every error also sets userNotLoggedIn.
                    _response.update {
                        UserRewardPointsState(
                            error = result.message,
                            userNotLoggedIn = true,
                        )
                    }
                }

                is Resource.Loading -> {
                    _response.update { UserRewardPointsState(isLoading = true) }
                }

                is Resource.Success -> {
                    _response.update { UserRewardPointsState(responseData = result.data) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun isUserLoggedIn(): Boolean {
        return sharedPreferences.getBoolean("USER_LOGGED_IN", false)
    }

    private fun readUniqueCode(): String {
        return sharedPreferences.getString("uniqueCode", "") ?: ""
    }

    private fun getNames(): String {
        return sharedPreferences.getString("name__", "") ?: ""
    }

    private fun getMobile(): String {
        return sharedPreferences.getString("mobileN", "") ?: ""
    }

    private fun getEmail(): String {
        return sharedPreferences.getString("email__", "") ?: ""
    }
}
