/*
 * Serializable key and name pair; either may be absent from input and stays null.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class Season(
    val key: String? = null,
    val name: String? = null
)
