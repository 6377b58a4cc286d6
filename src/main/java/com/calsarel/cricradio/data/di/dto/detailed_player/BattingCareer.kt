/*
 * Groups six nullable Test values for kotlinx serialization, three of them read from JSON keys
 * that differ from their property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key absent from the input keeps its default Test(), while an explicit JSON null sets that
 * field to null.
 */
@Serializable
data class BattingCareer(
    @SerialName("t8")
    val test: Test? = Test(),
    val odi: Test? = Test(),
    @SerialName("t7")
    val t20: Test? = Test(),
    val fc: Test? = Test(),
    val listA: Test? = Test(),
    @SerialName("")
    val x: Test? = Test()
)
