/*
 * Holds a venue's name, logo and location as three non-null strings.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class Venue(
    val name: String,
    val logo: String,
    val location: String
)
