package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to fresh VenueInfo2() and VenueSummary(); explicit JSON null stays null.
 */
@Serializable
data class Teams(
    @SerialName("a")  val a : VenueInfo2? = VenueInfo2(),
    @SerialName("b1") val b : VenueSummary? = VenueSummary()
)
