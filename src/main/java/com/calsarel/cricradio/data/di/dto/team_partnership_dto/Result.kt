/*
 * Serializable model pairing a key with its list of possibly null partnership entries.
 */
package com.calsarel.cricradio.data.di.dto.team_partnership_dto

import com.calsarel.cricradio.data.di.dto.gzip_dto.Partnership

import kotlinx.serialization.Serializable

@Serializable
data class Result (
    val key :String? ="",
    val partnerships :List<Partnership?>? = emptyList()
)
