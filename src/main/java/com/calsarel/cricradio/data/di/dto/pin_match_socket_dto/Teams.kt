package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto

import kotlinx.serialization.Serializable

/**
 * The two teams of a pinned match card; a missing team decodes as an empty one.
 */
@Serializable
data class Teams(
    val a: A? = A(),
    val b: B? = B()
)
