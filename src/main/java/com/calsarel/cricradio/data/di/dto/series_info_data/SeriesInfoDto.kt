/*
 * Top-level series response decoded from short JSON keys, where a missing "rd" key yields an empty
 * ResponseData rather than null.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesInfoDto(

    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),

    @SerialName("scc")
    val statusCode: Int? = null,

    @SerialName("t12")
    val time: String? = null

)
