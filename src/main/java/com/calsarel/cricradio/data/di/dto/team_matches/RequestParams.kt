/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
class RequestParams
