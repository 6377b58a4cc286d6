/*
 * A serializable class with no properties, so it encodes as an empty JSON object.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.Serializable

@Serializable
class RequestParams(
)
