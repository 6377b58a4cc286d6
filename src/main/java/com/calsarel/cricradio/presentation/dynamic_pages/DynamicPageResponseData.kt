/*
 * Holds the UI state of one dynamic page load: a loading flag, the response, or an error message.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import com.calsarel.cricradio.domin.model.dynamic_pages_response.DynamicPageResponse

data class DynamicPageResponseData(
    val isLoading: Boolean? = null,
    val response: DynamicPageResponse? = null,
    val isError: String? = null
)
