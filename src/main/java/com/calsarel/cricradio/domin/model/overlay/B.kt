/*
 * Serializable holder of an optional shortName; a missing field decodes as null.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class B(
    val shortName: String? = null
)
