/*
 * Holds one countdown reading as display strings, each defaulting to "00".
 */
package com.calsarel.cricradio.domin.utils.date_time_utils

data class CountDownDateTime(
    val seconds: String = "00",
    val minutes: String = "00",
    val hours: String = "00",
    val days: String = "00",
)
