/*
 * Empty serializable class, so kotlinx.serialization encodes it as an empty object.
 */
package com.calsarel.cricradio.data.di.dto.reward_points

import kotlinx.serialization.Serializable

@Serializable
class RequestParams()
