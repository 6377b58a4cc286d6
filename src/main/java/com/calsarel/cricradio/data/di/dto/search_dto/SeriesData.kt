/*
 * Maps five short JSON keys, such as "i2" and "sn", onto readable properties through
 * kotlinx.serialization; every property defaults to null, so any key may be absent.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesData(
    @SerialName("i2") val id: String? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("card_name") val cardName: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("sn") val shortName: String? = null
)
