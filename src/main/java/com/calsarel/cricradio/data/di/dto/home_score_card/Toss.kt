/*
 * Decodes a toss record with kotlinx.serialization; decision uses its own name as key, while str
 * and won read the short keys s1 and w4, and all default to null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Toss (val decision : String? = null,
                 @SerialName("s1")
                 val  str : String? = null,
                 @SerialName("w4")
                 val  won : String? = null)
