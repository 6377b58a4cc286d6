/*
 * Holds the request parameters carried in the response; name defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import kotlinx.serialization.Serializable

@Serializable
class RequestParams(
    val name: String? = null
)
