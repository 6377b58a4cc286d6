/*
 * Holds one stats entry decoded from JSON whose short keys are mapped onto named properties.
 */
package com.calsarel.cricradio.data.di.dto.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

 /**
  * Every property has a default, so a missing key decodes to null, or to an empty list for tags,
  * while an explicit JSON null still gives null tags; publishDate has no SerialName, so its JSON
  * key is "publishDate".
  */
 @Serializable
 data class Stat(
     @SerialName("i2") val id: String? = null,

     @SerialName("u") val url: String? = null,

     @SerialName("m") val match: String? = null,

     @SerialName("s4") val subtitle: String? = null,

     @SerialName("s5") val source: String? = null,

     @SerialName("iA") val isApp: String? = null,

     @SerialName("t5") val tags: List<String>? = emptyList(),

     @SerialName("t3") val title: String? = null,

     val publishDate: String? = null,

     @SerialName("cA") val createdAt: String? = null,

     @SerialName("uA") val updatedAt: String? = null,

     @SerialName("v1") val v: String? = null
 )
