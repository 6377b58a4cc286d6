/*
 * Immutable screen state: loading flag, fetched shorts, or error message.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts

import com.calsarel.cricradio.domin.model.shorts.ShortsData

data class ShortsState(
    val isLoading: Boolean = false,
    val shorts: ShortsData? = null,
    val error: String? = null
)
