package com.calsarel.cricradio.data.di.dto.session_highlight

import kotlinx.serialization.Serializable

/** The odds at which a session line passed. */
@Serializable
data class PassOdds(
    val back: String? = null,
    val lay: String? = null
)
