/*
 * Holds a loading flag, optional home stats and an optional error message; each field defaults to
 * false or null.
 */
package com.calsarel.cricradio.domin.model

import com.calsarel.cricradio.domin.model.home_stats.HomeStats

data class StatsState(
    val isLoading: Boolean = false,
    val stats: HomeStats? = null,
    val error: String? = null,
)
