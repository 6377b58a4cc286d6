/*
 * Serializable request parameters with no properties, so an instance encodes as an empty object.
 */
package com.calsarel.cricradio.data.di.dto.team_squad

import kotlinx.serialization.Serializable

@Serializable
class RequestParams(
)
