/*
 * Drives the account screens: signup with an OTP, OTP check, completing the profile, login, and
 * the forgot and reset password pair. Each result is exposed as a StateFlow that the UI collects.
 * Each action runs in viewModelScope and calls the API or the use case. It decides success from
 * the server's reply message, writes what later steps need into SharedPreferences, and posts a
 * UiEvent. signUserUp must run first because it saves MOBILE_NUMBER and COUNTRY_CODE, which
 * verifyOtp and completeAccount read back; likewise forgotPassword must succeed before
 * resetPassword so its token is in memory.
 */
package com.calsarel.cricradio.presentation.user_account

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.remote.CricRadioApiImpl
import com.calsarel.cricradio.domin.model.account.UserSignupData
import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import com.calsarel.cricradio.domin.use_cases.GetUserPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
@HiltViewModel
class UserAccountViewModel @Inject constructor(
    private val cricRadioApiImpl: CricRadioApiImpl,
    private val sharedPreferences: SharedPreferences,
    private val useCase: GetUserPasswordUseCase
) : ViewModel() {

    /**
     * Holds only the latest event. Because it is a StateFlow, posting a value equal to the current
     * one does not notify collectors again, and a collector that starts late still sees the last
     * event.
     */
    private val _uiEvent = MutableStateFlow<UiEvent>(UiEvent.Default)
    val uiEvent: StateFlow<UiEvent> = _uiEvent.asStateFlow()

    /**
     * Seeded from the persisted USER_LOGGED_IN flag so the saved login state shows after a
     * restart; it is refreshed after completeAccount or logUserIn succeeds.
     */
    private val _isLoggedIn = MutableStateFlow(
        isUserLoggedIn()
    )
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    /**
     * Mirrors MOBILE_NUMBER. verifyOtp sends this value, so signUserUp or forgotPassword must have
     * set it first.
     */
    private val _mobileNo = MutableStateFlow(savedMobileNo())
    val mobileNo: StateFlow<String> = _mobileNo.asStateFlow()

    private val _forgotPasswordResponse =
        MutableStateFlow(ForgotPasswordResponseState())
    val forgotPasswordResponse: StateFlow<ForgotPasswordResponseState> = _forgotPasswordResponse.asStateFlow()

    private val _resetPasswordResponse =
        MutableStateFlow(ResetPasswordResponseState())
    val resetPasswordResponse: StateFlow<ResetPasswordResponseState> = _resetPasswordResponse.asStateFlow()

    private var accessToken = ""
    /**
     * Set from the forgotPassword success reply and used by resetPassword. It is kept only in
     * memory, so it is lost when this ViewModel is cleared.
     */
    private var forgotPasswordAccessToken = ""

    /**
     * Stores the OTP that the server accepted so a later screen can read it.
     */
    private val _verifiedOtp = MutableStateFlow("")
    val verifiedOtp: StateFlow<String> = _verifiedOtp.asStateFlow()

    /**
     * Reads the same preference keys as the initial values above, so both flows hold the stored
     * values right after construction.
     */
    init {
        _isLoggedIn.update { isUserLoggedIn() }
        _mobileNo.update { savedMobileNo() }
    }

    fun signUserUp(signupData: UserSignupData) {
        viewModelScope.launch {
            // The request is copied with the stored FCM_TOKEN and device type 2 added; an absent
            // token becomes an empty string through getString.
            val data = signupData.copy(
                deviceToken = getString("FCM_TOKEN"),
                deviceTypeId = "2"
            )
            val dto = cricRadioApiImpl.signUserUp(data)
            // Success and already-registered are told apart only by an exact match on the server's
            // message text, so any change in its wording makes both false.
            val isSuccess =
                dto?.responseData?.message == "OTP has been sent to your Mobile No.Please check."
            val isAlreadyUser =
                dto?.responseData?.message == "This mobile number is already registered with us"
            val errorString = dto?.error?.errors
            val errorMsg = dto?.error?.responseMessage
            // The number and country code are persisted before the event is posted, so verifyOtp
            // and completeAccount can read them back.
            if (isSuccess) {
                putString("MOBILE_NUMBER", data.mobileNo)
                putString("COUNTRY_CODE", data.countryCode)
                sendUiEvent(UiEvent.OtpSent)
                _mobileNo.update { savedMobileNo() }
            }
            if (isAlreadyUser) {
                sendUiEvent(UiEvent.Login)
            }
            // Error handling runs after the success checks, so a reply that carries both a success
            // message and an error also shows a snackbar.
            if (errorString.isNullOrBlank() && errorMsg.isNullOrBlank()) {
                return@launch
            } else {
                // A blank errors string is skipped. For example, errors = " " with responseMessage
                // = "Invalid number" shows "Invalid number"; with both null, the fallback text is
                // shown.
                sendUiEvent(UiEvent.ShowSnackbar(errorString?.takeIf { it.isNotBlank() } ?: errorMsg ?: "Something went wrong!"))
            }
        }
    }

    fun verifyOtp(otp: String) {
        viewModelScope.launch {
            val countryCode = getString("COUNTRY_CODE")
            val dto = cricRadioApiImpl.verifyOtp(
                mobileNo = _mobileNo.value,
                otp = otp,
                countryCode = countryCode
            )
            // Both sides are lowercased and trimmed, so a reply of " otp verified " counts as
            // success.
            val isSuccess = dto?.responseData?.message?.lowercase()?.trim() ==
                    "OTP Verified".lowercase().trim()
            val errorString = dto?.error?.errors
            val errorMsg = dto?.error?.responseMessage
            if (isSuccess) {
                _verifiedOtp.value = otp
                sendUiEvent(UiEvent.OtpVerified)
            }
            if (errorString.isNullOrBlank() && errorMsg.isNullOrBlank()) {
                return@launch
            } else {
                // Here only a null errors value falls through to responseMessage; an empty or
                // blank errors string is used as it is.
                sendUiEvent(UiEvent.ShowSnackbar(errorString ?: errorMsg ?: "Something went wrong!"))
            }
        }
    }

    fun completeAccount(
        deviceId: String,
        name: String,
        email: String,
        password: String,
        handSet: String,
        imei: String,
        mobileVersion: String
    ) {
        viewModelScope.launch {
            // The mobile number and country code come from the preferences written by signUserUp,
            // not from the flow; location is fixed to India and the device type to 2.
            val deviceToken = getString("FCM_TOKEN")
            val mobileNo = getString("MOBILE_NUMBER")
            val countryCode = getString("COUNTRY_CODE")
            val dto = cricRadioApiImpl.completeUserSignUp(
                mobileNo = mobileNo,
                deviceToken = deviceToken,
                deviceId = deviceId,
                name = name,
                email = email,
                password = password,
                countryCode = countryCode,
                handSet = handSet,
                imei = imei,
                location = "India",
                mobileVersion = mobileVersion,
                deviceTypeId = "2"
            )

            val isSuccess =
                dto?.responseData?.message == "You are successfully registered"
            val errorString = dto?.error?.errors
            val errorMsg = dto?.error?.responseMessage
            // The token and the logged-in flag are saved first, and then the flow is re-read from
            // preferences. apply updates the in-memory copy at once, so that read sees true.
            if (isSuccess) {
                val accessToken = dto?.responseData?.accessToken ?: ""
                putString("accessToken", accessToken)
                putBoolean("USER_LOGGED_IN", true)
                sendUiEvent(UiEvent.Finished)
                _isLoggedIn.update { isUserLoggedIn() }
            }
            if (errorString.isNullOrBlank() && errorMsg.isNullOrBlank()) {
                return@launch
            } else {
                sendUiEvent(UiEvent.ShowSnackbar(errorString ?: errorMsg ?: "Something went wrong!"))
            }
        }
    }

    fun logUserIn(
        mobileNo: String,
        email: String,
        password: String,
        deviceId: String,
        deviceTypeId: String,
        countryCode: String
    ) {
        viewModelScope.launch {
            val deviceToken = getString("FCM_TOKEN")
            // Unlike completeAccount, here the caller supplies the mobile number, country code and
            // device type; only the FCM token comes from preferences.
            val dto = cricRadioApiImpl.logUserIn(
                mobileNo = mobileNo,
                email = email,
                password = password,
                deviceToken = deviceToken,
                deviceId = deviceId,
                deviceTypeId = deviceTypeId,
                countryCode = countryCode
            )

            val isSuccess =
                dto?.responseData?.message == "You are successfully logged in"
            Log.d("MAIN_ACTIVITY_TAG", "LOGIN: SUCCESSFUL_LOGIN: ${dto?.responseData?.message}")
            val errorString = dto?.error?.errors
            val errorMsg = dto?.error?.responseMessage
            // Each profile field is saved under its own key, and a field missing from the reply is
            // stored as an empty string.
            if (isSuccess) {
                val accessToken = dto?.responseData?.accessToken ?: ""
                val uniqueCode = dto?.responseData?.userProfile?.uniqueCode ?: ""
                val userEmail = dto?.responseData?.userProfile?.email ?: ""
                val userName = dto?.responseData?.userProfile?.name ?: ""
                val userMobileNo = dto?.responseData?.userProfile?.mobileNo ?: ""
                putString("accessToken", accessToken)
                putString("uniqueCode", uniqueCode)
                putString("email__", userEmail)
                putString("name__", userName)
                putString("mobileN", userMobileNo)
                putBoolean("USER_LOGGED_IN", true)

                sendUiEvent(UiEvent.Finished)
                _isLoggedIn.update { isUserLoggedIn() }

                Log.d(
                    "MAIN_ACTIVITY_TAG",
                    "LOGIN: accessToken stored"
                )
            }
            if (errorString.isNullOrBlank() && errorMsg.isNullOrBlank()) {
                return@launch
            } else {
                sendUiEvent(UiEvent.ShowSnackbar(errorString ?: errorMsg ?: "Something went wrong!"))
            }
        }
    }

    /**
     * The number and country code are saved and the flow is updated before the request, so they
     * change even if the request fails.
     */
    fun forgotPassword(data: ForgotPasswordData) {
        putString("MOBILE_NUMBER", data.mobileNo)
        putString("COUNTRY_CODE", data.countryCode)
        _mobileNo.update { data.mobileNo }
        // The use case returns a flow of Resource states. launchIn collects it in viewModelScope,
        // so each call starts a new collection without cancelling an earlier one.
        useCase.invoke(accessToken = accessToken, data = data).onEach {
            when (it) {
                is Resource.Loading -> {
                    _forgotPasswordResponse.value =
                        ForgotPasswordResponseState(isLoading = true)
                }

                is Resource.Error -> {
                    // An error both posts a generic snackbar and keeps its message in the state
                    // for the screen.
                    sendUiEvent(UiEvent.ShowSnackbar("Something went wrong, try again later"))
                    _forgotPasswordResponse.value =
                        ForgotPasswordResponseState(
                            isLoading = false,
                            error = it.message
                        )
                }

                is Resource.Success -> {
                    // The reply's token is kept for resetPassword; a missing token becomes an
                    // empty string.
                    val accsessToken = it.data?.responseData?.accessToken ?: ""
                    forgotPasswordAccessToken = accsessToken
                    sendUiEvent(UiEvent.OtpSent)
                    _forgotPasswordResponse.value =
                        ForgotPasswordResponseState(
                            isLoading = false,
                            data = it.data
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetPassword(data: ResetPasswordData) {
        // Relies on forgotPasswordAccessToken, which a successful forgotPassword in this same
        // ViewModel sets.
        useCase.invoke(accessToken = forgotPasswordAccessToken, data = data).onEach {
            when (it) {
                is Resource.Loading -> {
                    _resetPasswordResponse.value =
                        ResetPasswordResponseState(isLoading = true)
                }

                is Resource.Error -> {
                    sendUiEvent(UiEvent.ShowSnackbar("Something went wrong, try again later"))
                    _resetPasswordResponse.value =
                        ResetPasswordResponseState(
                            isLoading = false,
                            error = it.message
                        )
                }

                is Resource.Success -> {
                    sendUiEvent(UiEvent.PasswordReset)
                    _resetPasswordResponse.value =
                        ResetPasswordResponseState(
                            isLoading = false,
                            data = it.data
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Public, so code outside the ViewModel can also replace the current event.
     */
    fun sendUiEvent(event: UiEvent) {
        _uiEvent.update { event }
    }

    /**
     * Returns an empty string when the key is missing, when it is stored as null, or when the read
     * throws, for example a ClassCastException if a non-string value sits under the key.
     */
    private fun getString(key: String) = try {
        sharedPreferences.getString(key, "") ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * apply makes the edit visible in memory at once and writes it to disk in the background. Any
     * exception is swallowed, so a failed write goes unnoticed.
     */
    private fun putString(key: String, value: String) {
        try {
            sharedPreferences.edit().putString(key, value).apply()
            Log.d("MAIN_TAG_SHARED_PREF", "putString $key")
        } catch (e: java.lang.Exception) {

        }
    }

    private fun putBoolean(key: String, value: Boolean) {
        try {
            sharedPreferences.edit().putBoolean(key, value).apply()
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Defaults to false when the flag was never written.
     */
    private fun isUserLoggedIn(): Boolean =
        sharedPreferences.getBoolean("USER_LOGGED_IN", false)

    private fun savedMobileNo() = getString("MOBILE_NUMBER")
}
