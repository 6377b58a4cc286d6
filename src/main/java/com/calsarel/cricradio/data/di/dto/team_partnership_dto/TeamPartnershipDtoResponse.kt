/*
 * Serializable response envelope holding request parameters, response data, a status code and
 * time.
 */
package com.calsarel.cricradio.data.di.dto.team_partnership_dto

import kotlinx.serialization.Serializable

/**
 * Each default applies when its field is missing from the decoded input.
 */
@Serializable
data class TeamPartnershipDtoResponse (
    val requestParams : RequestParams? = RequestParams(),
    val responseData  : ResponseData? = ResponseData(),
    val statusCode    : Int?      = 0,
    val time          : String?   = "",

)
