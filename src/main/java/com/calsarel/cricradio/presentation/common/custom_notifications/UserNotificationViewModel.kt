/*
 * Holds the state for a notification settings screen, reading an access token and guest user id
 * from shared preferences once at construction and passing them to every use case call. The update
 * call and the fetch call each collect the use case's flow in viewModelScope and map every
 * Resource emission to a new state in its own StateFlow, so the two results never overwrite each
 * other. Each emission replaces the whole state instead of merging into it, so a Loading emission
 * clears any earlier data or error. Per-notification on/off flags live in the same preferences,
 * keyed by the notification string.
 */
package com.calsarel.cricradio.presentation.common.custom_notifications

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.domin.use_cases.UserNotificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class UserNotificationViewModel @Inject constructor(
    private val useCase: UserNotificationUseCase,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    private val _response = MutableStateFlow(UserNotificationResponseState())
    val response: StateFlow<UserNotificationResponseState> = _response.asStateFlow()

    private val _activeNotificationsState = MutableStateFlow(ActiveNotificationResponseState())
    val activeNotificationsState: StateFlow<ActiveNotificationResponseState> = _activeNotificationsState.asStateFlow()

    /**
     * Set only in init, so a token saved to preferences after this view model is created is not
     * seen until a new instance is built.
     */
    private var accessToken:String = ""
    private var guestUserId:String = ""


    init {
        // A missing key yields the empty-string default, and the elvis turns a null from the
        // platform type into an empty string too.
        accessToken = sharedPreferences.getString("accessToken","") ?:""
        guestUserId = sharedPreferences.getString("guestUserId","") ?:""
    }

    fun updateUserNotification(
        data: UpdateUserNotificationBody,
        ){
        // Every call starts a new collector that is cancelled when the view model is cleared, so
        // two quick calls both write to _response and the last emission wins.
        useCase.invoke(accessToken,data,guestUserId).onEach { result ->
            when(result){
                is Resource.Loading -> {
                    // The previous value is ignored, so data from an earlier success is gone while
                    // this request loads.
                    _response.update {
                        UserNotificationResponseState(
                            isLoading = true
                        )
                    }
                }
                is Resource.Error -> {
                    _response.update {
                        UserNotificationResponseState(
                            isLoading = false,
                            error = result.message
                        )
                    }
                }
                is Resource.Success -> {
                    _response.update {
                        UserNotificationResponseState(
                            isLoading = false,
                            data = result.data
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    fun getUserNotification(){
        Log.d("NOTIFICATION_RESPONSE","fetching user notifications")
        // Uses the two-argument overload of invoke, and its results go only to
        // activeNotificationsState.
        useCase.invoke(accessToken, guestUserId).onEach { result ->
            when(result){
                is Resource.Loading -> {
                    _activeNotificationsState.update {
                        ActiveNotificationResponseState(
                            isLoading = true
                        )
                    }
                }
                is Resource.Error -> {
                    _activeNotificationsState.update {
                        ActiveNotificationResponseState(
                            isLoading = false,
                            error = result.message
                        )
                    }
                }
                is Resource.Success -> {
                    _activeNotificationsState.update {
                        ActiveNotificationResponseState(
                            isLoading = false,
                            data = result.data
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun saveLocally(notification: String, isActive: Boolean){
        val key = notification
        // The notification string is the key itself, in the same file that holds the token and
        // guest id; apply writes to disk in the background, but isActive sees the new value at
        // once.
        sharedPreferences.edit().putBoolean(key,isActive).apply()
    }

    fun isActive(notification: String):Boolean{
        val key = notification
        // A notification that was never saved reads as false.
        return sharedPreferences.getBoolean(key,false)
    }

}
