/*
 * UI state for the analytics screen; the view model below fills only one of its three fields per
 * update.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen

import com.calsarel.cricradio.data.di.dto.analytics_response_dto.AnalyticsResponseDto

data class AnalyticsResponseData(
    val isLoading: Boolean? = null,
    val response: AnalyticsResponseDto? = null,
    val isError:String?=null
)
