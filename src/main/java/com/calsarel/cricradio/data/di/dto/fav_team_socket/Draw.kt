/*
 * Declares a serializable class with no properties, so kotlinx.serialization encodes it as an
 * empty object.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
class Draw()
