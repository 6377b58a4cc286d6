package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to fresh A() and B(); explicit JSON null stays null.
 */
@Serializable
data class Teams(
    @SerialName("a")  val a : A? = A(),
    @SerialName("b1") val b : B? = B()
)
