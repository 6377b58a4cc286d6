/*
 * Wraps a nullable list of StatData entries in one data-class value.
 */
package com.calsarel.cricradio.domin.model.home_stats

data class HomeStats(
    val stats: List<StatData>? = null
) {
    constructor() : this(stats = null)
}
