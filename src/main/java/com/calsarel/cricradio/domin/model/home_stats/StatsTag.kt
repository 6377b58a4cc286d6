/*
 * Wraps a single nullable tag string, and equality compares only that string.
 */
package com.calsarel.cricradio.domin.model.home_stats

data class StatsTag (
     val tag: String? = null
)
