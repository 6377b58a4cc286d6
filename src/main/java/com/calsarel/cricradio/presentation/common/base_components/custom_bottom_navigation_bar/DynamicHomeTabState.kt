/*
 * Holds the UI state of the dynamic tab fetch; the view model sets one of loading, data or error
 * per emission.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar

import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto

data class DynamicHomeTabState(
    val isLoading: Boolean = false,
    val data: DynamicTabResponseDto? = null,
    val error: String? = null
)
