/*
 * Holds FAQ screen state: a nullable loading flag, the fetched FAQ data and an error message.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import com.calsarel.cricradio.data.di.dto.faq_data_dto.FaqResponseDto

data class FaqResponseData(
    val isLoading: Boolean? = null,
    val data: FaqResponseDto? = null,
    val isError: String? = null
)
