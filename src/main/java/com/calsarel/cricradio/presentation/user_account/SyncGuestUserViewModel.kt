/*
 * Exposes a stored unique code and a guest-sync result as StateFlows, and runs API calls in
 * viewModelScope so they are cancelled with the ViewModel. syncGuestUser sends the guest data,
 * records whether it succeeded, and writes any returned guestUserId into SharedPreferences through
 * putString. Two test calls fill separate flows that callers can reset to null.
 */
package com.calsarel.cricradio.presentation.user_account

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.di.dto.gzip_dto.GzipDto
import com.calsarel.cricradio.data.remote.CricRadioApiImpl
import com.calsarel.cricradio.domin.model.account.GuestUserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
@HiltViewModel
class SyncGuestUserViewModel @Inject constructor(
    private val cricRadioApiImpl: CricRadioApiImpl,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val _uniqueCode = MutableStateFlow(readUniqueCode())
    val uniqueCode: StateFlow<String> = _uniqueCode.asStateFlow()


    /**
     * Stays null until a sync call returns; then it is true only for statusCode "1", so a null
     * response or any other code gives false.
     */
    private val _isSynced = MutableStateFlow<Boolean?>(null)
    val isSynced: StateFlow<Boolean?> = _isSynced.asStateFlow()

    init {
        _uniqueCode.update { readUniqueCode() }
    }

    private fun readUniqueCode(): String {
        // An absent key or a null stored value both become an empty string.
        return sharedPreferences.getString("uniqueCode", "") ?: ""
    }

    fun syncGuestUser(guestUserData: GuestUserData) {
        viewModelScope.launch {
            val response = cricRadioApiImpl.syncGuestUser(guestUserData)
            _isSynced.update { response?.statusCode == "1" }
            // The id is written only when the response carries one; otherwise preferences stay
            // unchanged.
            response?.responseData?.guestUserId?.let {
                putString("guestUserId", it)
            }
        }


    }

    private val _gzip = MutableStateFlow<GzipDto?>(null)
    val gzip: StateFlow<GzipDto?> = _gzip.asStateFlow()

    fun testGzip() {
        viewModelScope.launch {
            val response = cricRadioApiImpl.testGzip(true)
            _gzip.update { response }
        }
    }

    /**
     * Resets the flow so collectors see null until testGzip fills it again.
     */
    fun gzipNull() {
        _gzip.update { null }
    }

    private val _normal = MutableStateFlow<GzipDto?>(null)
    val normal: StateFlow<GzipDto?> = _normal.asStateFlow()

    fun testNormal() {
        viewModelScope.launch {
            val response = cricRadioApiImpl.testNormal(false)
            _normal.update { response }
        }
    }

    fun normalNull() {
        _normal.update { null }
    }


    fun putString(key: String, value: String) {
        try {
            // apply() writes to disk in the background, but a later getString in this process
            // already sees the new value.
            sharedPreferences.edit().putString(key, value).apply()

        } catch (e: Exception) {
            // write failures are ignored
        }
    }

    /**
     * Callers cannot tell a missing key from a failed read, since both return an empty string.
     */
    fun getString(key: String): String {
        return try {
            sharedPreferences.getString(key, "") ?: ""

        } catch (e: Exception) {
            ""
        }
    }
}
