/*
 * Maps a serialized object with short keys into a name, short name, logo and three lists of
 * PlayersData, with a default for each field whose key is missing.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, an explicit null still decodes as null, so the logo fallback and the
 * empty lists apply only when a key is absent.
 */
@Serializable
data class AXXXXXXXX(
    @SerialName("l1")
    val logo:String? = "https://cdn.pixabay.com/photo/2017/03/16/21/18/logo-2150297_640.png",
    @SerialName("n")
    val name:String? = null,
    @SerialName("sN")
    val shortName:String? = null,
    @SerialName("PsF")
    val playersFullName: List<PlayersData>? = emptyList(),
    @SerialName("PxF")
    val playingFullName: List<PlayersData>? = emptyList(),
    @SerialName("bp")
    val onBench: List<PlayersData>? = emptyList(),
)
