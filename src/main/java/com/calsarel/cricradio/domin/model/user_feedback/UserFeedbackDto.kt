/*
 * Serializable feedback response: requestParams and responseData default to new instances, while
 * statusCode and time default to null.
 */
package com.calsarel.cricradio.domin.model.user_feedback

import kotlinx.serialization.Serializable

@Serializable
data class UserFeedbackDto(
    val requestParams: RequestParams? = RequestParams(),
    val responseData: ResponseData? = ResponseData(),
    val statusCode: Int? = null,
    val time: String? = null
)
