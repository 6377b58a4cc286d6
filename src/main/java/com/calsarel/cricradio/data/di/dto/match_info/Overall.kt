/*
 * Kotlinx-serialization model holding two team records, where b is read from JSON key b1.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Overall(
    val a: TeamRecord? = TeamRecord(),
    @SerialName("b1")
    val b: TeamRecord2? = TeamRecord2()
)
