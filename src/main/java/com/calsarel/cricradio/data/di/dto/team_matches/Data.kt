/*
 * Holds one match record decoded from JSON by kotlinx.serialization, mapping the keys "_id",
 * "related_name", "start_date" and "msgs" to Kotlin names.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key falls back to an empty string or an empty nested object, but an explicit JSON null
 * still decodes as null, so readers must handle both.
 */
@Serializable
data class Data(
    @SerialName("_id")
    val id: String? = "",
    val key: String? = "",
    val format: String? = "",
    @SerialName("related_name")
    val relatedName: String? = "",
    @SerialName("start_date")
    val startDate: StartDate? = StartDate(),
    val status: String? = "",
    val teams: Teams? = Teams(),
    val scoreCard: String? = "",
    @SerialName("msgs")
    val messages: Messages? = Messages(),
    val season: Season? = Season(),
    val venue: String? = ""
)
