/*
 * Declares a serializable request type with no fields, so it encodes as an empty JSON object.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.Serializable

@Serializable
class RequestParams()
