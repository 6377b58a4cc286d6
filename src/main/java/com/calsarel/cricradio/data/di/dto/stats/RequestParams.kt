/*
 * Serializable request parameters holding one optional id that defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.stats

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(val id: String? = null)
