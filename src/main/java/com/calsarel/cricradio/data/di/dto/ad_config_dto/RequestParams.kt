/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.Serializable

@Serializable
class RequestParams(
)
