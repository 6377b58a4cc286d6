/*
 * Has the same shape as Team: a serializable record whose four optional string fields read keys
 * i2, n, c2 and l1, defaulting to null.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestTeam(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("l1")
    val logo: String? = null
)
