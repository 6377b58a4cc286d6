/*
 * Wraps a list of ShortData that defaults to null rather than an empty list.
 */
package com.calsarel.cricradio.domin.model.shorts

data class ShortsData(
    val shorts: List<ShortData>? = null
)
