/*
 * Pairs two Int ids with no defaults, so both must be supplied.
 */
package com.calsarel.cricradio.domin.model

data class IconData(
    val iconId: Int,
    val iconDescriptionId: Int
)
