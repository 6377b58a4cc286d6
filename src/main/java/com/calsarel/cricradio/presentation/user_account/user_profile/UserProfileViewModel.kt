/*
 * Loads, updates and deletes the signed-in user's profile and changes the password, exposing each
 * operation's progress as its own StateFlow. Each public method calls a ProfileDetailsUseCase
 * overload with the token cached from SharedPreferences, collects the returned Resource flow in
 * viewModelScope and maps Loading, Error and Success into state copies. The init block reads the
 * token before the first profile load, because getUserProfileData and updateUserProfileData use
 * the cached field without rereading it. The logged-in flag and user id are persisted in
 * SharedPreferences, and UserDataTask wraps one finished fetch for suspend callers.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse
import com.calsarel.cricradio.domin.use_cases.ProfileDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val useCase: ProfileDetailsUseCase,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {
    private val _response = MutableStateFlow(UserProfileResponseState())
    val response = _response.asStateFlow()
    private val _updateResponse = MutableStateFlow(UserProfileUpdateResponseState())
    val updateResponse = _updateResponse.asStateFlow()
    private val _passwordResponse = MutableStateFlow(UserPasswordResponseState())
    val passwordResponse = _passwordResponse.asStateFlow()
    /**
     * Read once at construction; afterwards only logout changes it.
     */
    private val _isLoggedIn = MutableStateFlow(isUserLoggedIn())
    val isLoggedIn = _isLoggedIn.asStateFlow()
    /**
     * Internal, so code in the same module can also write it.
     */
    internal val _isUpdated = MutableStateFlow(false)
    val isUpdated = _isUpdated.asStateFlow()
    /**
     * Empty when no token is stored, since the lookup defaults to an empty string.
     */
    private var accessToken = ""

    init {
        // The token must be read first, because the profile load uses the cached field.
        getAccessToken()
        getUserProfileData()
    }

    fun deleteAccount() {
        getAccessToken()
        // Results are written into the same _response state that profile loading uses, so
        // observers of response see the deletion progress.
        useCase(accessToken, true).onEach {
            when (it) {
                is Resource.Loading -> {
                    _response.update { it.copy(isLoading = true) }
                }

                is Resource.Error -> {
                    _response.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.message ?: "Unexpected error!"
                        )
                    }
                }

                is Resource.Success -> {
                    // A Success whose success flag is not true leaves the state as Loading set it.
                    if (it.data?.responseData?.success == true) {
                        logout()
                        // logout has already cleared data; this step also ends the loading state.
                        _response.update { it.copy(isLoading = false, data = null) }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun refresh() {
        viewModelScope.launch {
            // The two waits total 5000 ms before the profile load, with the token reread between
            // them.
            delay(2500)
            accessToken = sharedPreferences.getString("accessToken", "") ?: ""
            delay(2500)
            getUserProfileData()
        }
    }

    /**
     * Fetches the profile once, stores it like getUserProfileData, and hands the outcome to
     * [UserDataTask.fold].
     */
    suspend fun getUserData(): UserDataTask {
        getAccessToken()
        // Loading emissions are skipped, and collection stops at the first Error or Success; if
        // the flow ends with only Loading emissions, first throws NoSuchElementException.
        val result = useCase(accessToken).first { it !is Resource.Loading }
        // An Error leaves _response unchanged and is reported only through the returned task.
        if (result is Resource.Success) _response.value = UserProfileResponseState(data = result.data)
        return UserDataTask(result)
    }

    private fun getAccessToken() {
        accessToken = sharedPreferences.getString("accessToken", "") ?: ""
    }

    fun getUserProfileData() {
        // Each emission replaces the whole state, so a Loading clears an earlier error or profile.
        useCase(accessToken).onEach {
            when (it) {
                is Resource.Loading -> {
                    _response.value = UserProfileResponseState(isLoading = true)
                }

                is Resource.Error -> {
                    _response.value = UserProfileResponseState(
                        error = it.message
                            ?: "Unexpected error!"
                    )
                }

                is Resource.Success -> {
                    // The user id is persisted only when the response carries one.
                    it.data?.data?.userId?.let {
                        putString("USER_ID", it)
                    }
                    _response.value = UserProfileResponseState(data = it.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun updateUserProfileData(data: UserUpdatedProfileDetails, profileImage: File?) {
        useCase(
            accessToken = accessToken,
            data = data,
            profileImage = profileImage
        ).onEach {
            when (it) {
                is Resource.Loading -> {
                    // Reset on Loading, so observers see true only for the current update.
                    _isUpdated.value = false
                    _updateResponse.update {
                        it.copy(
                            isLoading = true,
                            error = null
                        )
                    }
                }

                is Resource.Error -> {
                    _isUpdated.value = false
                    _updateResponse.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.message ?: "Unexpected error!"
                        )
                    }
                }

                is Resource.Success -> {
                    _updateResponse.update { state ->
                        state.copy(
                            isLoading = false,
                            response = it.data,
                            error = null
                        )
                    }
                    // The comparison ignores case. Any other success message stores the response
                    // but leaves isUpdated false.
                    if (it.data?.responseData?.message?.lowercase() == "profile has been updated") {
                        _isUpdated.value = true
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun changeUserPassword(data: ChangePasswordData) {
        viewModelScope.launch {
            // Unlike the other calls, the token is reread only when the cached value is blank,
            // followed by a 500 ms wait.
            if (accessToken.isBlank())
                getAccessToken()
            delay(500)
            useCase(
                accessToken = accessToken,
                data = data,
            ).onEach {
                when (it) {
                    is Resource.Loading -> {
                        _passwordResponse.update {
                            it.copy(isLoading = true)
                        }
                    }

                    is Resource.Error -> {
                        // The message may be null here, since no fallback text is supplied.
                        _passwordResponse.update { state ->
                            state.copy(isLoading = false, error = it.message)
                        }
                    }

                    is Resource.Success -> {
                        _passwordResponse.update { state ->
                            state.copy(isLoading = false, data = it.data, error = null)
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Clears every field at once, so a handled result or error is not shown again.
     */
    fun resetPasswordResponse() {
        _passwordResponse.update { it.copy(isLoading = false, data = null, error = null) }
    }

    fun logout() {
        // Only the flag is cleared; the stored access token stays in preferences.
        putBoolean("USER_LOGGED_IN", false)
        _isLoggedIn.value = false
        _response.update { it.copy(data = null) }
    }

    private fun isUserLoggedIn(): Boolean {
        return sharedPreferences.getBoolean("USER_LOGGED_IN", false)
    }

    /**
     * apply writes in the background; any exception from the edit is swallowed, so a failed write
     * has no visible effect.
     */
    private fun putString(key: String, value: String) {
        try {
            sharedPreferences.edit().putString(key, value).apply()
        } catch (_: Exception) {
        }
    }

    private fun putBoolean(key: String, value: Boolean) {
        try {
            sharedPreferences.edit().putBoolean(key, value).apply()
        } catch (_: Exception) {
        }
    }
}

/**
 * One finished profile fetch: fold calls onTaskSuccess or onTaskFailure, then onComplete.
 */
class UserDataTask(private val result: Resource<UserProfileResponse>) {
    fun fold(
        onTaskSuccess: (UserProfileResponse?) -> Unit,
        onTaskFailure: (String?) -> Unit,
        onComplete: () -> Unit
    ) {
        // An Error goes to onTaskFailure with its message. A Loading would go there too, but
        // getUserData never passes one because first skips Loading. onComplete runs after either
        // branch.
        if (result is Resource.Success) onTaskSuccess(result.data) else onTaskFailure(result.message)
        onComplete()
    }
}
