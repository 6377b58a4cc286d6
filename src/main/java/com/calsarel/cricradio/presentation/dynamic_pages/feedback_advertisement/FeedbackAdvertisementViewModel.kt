/*
 * Sends user feedback and advertisement requests through GetFeedbackAdvertiseUseCase and shows the
 * progress of each in its own read-only StateFlow. Each submit method collects the use case's
 * Resource flow in viewModelScope and turns every emission into a new state object: Loading sets
 * isLoading, Success stores the data and Error stores the message. The two flows share no state,
 * and collection stops when viewModelScope is cancelled.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.domin.model.user_advertise.UserAdvertisementDto
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackDto
import com.calsarel.cricradio.domin.use_cases.GetFeedbackAdvertiseUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FeedbackAdvertisementViewModel @Inject constructor(
    private val useCase: GetFeedbackAdvertiseUseCase
) : ViewModel() {
    /**
     * Backing state written only by addUserFeedBack; it starts with isLoading false and no
     * response or error.
     */
    private val _feedBackStateFlow: MutableStateFlow<FeedBackResponse> =
        MutableStateFlow(FeedBackResponse())
    val feedBackStateFlow: StateFlow<FeedBackResponse> = _feedBackStateFlow.asStateFlow()
    private val _advertiseStateFlow: MutableStateFlow<AdvertiseResponse> =
        MutableStateFlow(AdvertiseResponse())
    val advertiseStateFlow: StateFlow<AdvertiseResponse> = _advertiseStateFlow.asStateFlow()


    /**
     * Each call starts a new collection, so two quick calls both write this flow in whatever order
     * their emissions arrive.
     */
    fun addUserFeedBack(userFeedbackBody: UserFeedbackBody){
        useCase.addUserFeedBack(userFeedbackBody).onEach { response ->
            when(response){
                is Resource.Error -> {
                    // A fresh object resets isLoading to false, and a null message becomes
                    // "Unexpected error!".
                    _feedBackStateFlow.value = FeedBackResponse(
                        error = response.message?: "Unexpected error!"
                    )
                }
                is Resource.Loading -> {
                    _feedBackStateFlow.value = FeedBackResponse(isLoading = true)
                }
                is Resource.Success -> {
                    // Replacing the whole state clears the loading flag and any earlier error.
                    _feedBackStateFlow.value = FeedBackResponse(
                        response = response.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Works like addUserFeedBack but writes only the advertisement flow, so the two submissions
     * can run at the same time without touching each other's state.
     */
    fun addUserAdvertisement(userAdvertiseBody: UserAdvertiseBody){
        useCase.addUserAdvertisement(userAdvertiseBody).onEach { response ->
            when(response){
                is Resource.Error -> {
                    _advertiseStateFlow.value = AdvertiseResponse(
                        error = response.message?: "Unexpected error!"
                    )
                }
                is Resource.Loading -> {
                    _advertiseStateFlow.value = AdvertiseResponse(isLoading = true)
                }
                is Resource.Success -> {
                    _advertiseStateFlow.value = AdvertiseResponse(
                        response = response.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
