/*
 * Serializable envelope whose nested request and response default to new instances, while status
 * and time default to null.
 */
package com.calsarel.cricradio.domin.model.user_advertise

import kotlinx.serialization.Serializable

@Serializable
data class UserAdvertisementDto(
    val requestParams: RequestParams? = RequestParams(),
    val responseData: ResponseData? = ResponseData(),
    val statusCode: Int? = null,
    val time: String? = null
)
