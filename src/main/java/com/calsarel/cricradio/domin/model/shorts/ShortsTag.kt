/*
 * Holds one nullable tag string, used in the tags list of ShortData.
 */
package com.calsarel.cricradio.domin.model.shorts

data class ShortsTag(
    val tag: String? = null
)
