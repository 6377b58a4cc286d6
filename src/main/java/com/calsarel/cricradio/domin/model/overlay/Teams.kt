/*
 * Serializable holder of two nullable slots, each defaulting to a new instance when omitted.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    val a: A? = A(),
    val b: B? = B()
)
