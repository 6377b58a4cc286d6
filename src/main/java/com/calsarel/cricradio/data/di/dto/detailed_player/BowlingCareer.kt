/*
 * Groups six nullable TestX records decoded with kotlinx.serialization, some read from JSON keys
 * that differ from their property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to a new TestX, so a missing key gives an empty record, while an explicit
 * JSON null stays null.
 */
@Serializable
data class BowlingCareer(
    @SerialName("t8")
    val test: TestX? = TestX(),
    val odi: TestX? = TestX(),
    @SerialName("t7")
    val t20: TestX? = TestX(),
    val fc: TestX? = TestX(),
    val listA: TestX? = TestX(),
    @SerialName("")
    val x: TestX? = TestX()
)
