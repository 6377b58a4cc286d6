/*
 * Serializable response holding a message and a Result; either one is null when its key is missing
 * from the decoded input.
 */
package com.calsarel.cricradio.domin.model.user_advertise

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = null,
    val result: Result? = null
)
