/*
 * Serializable holder of an optional shortName; absent input decodes as null.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class A(
    val shortName: String? = null
)
