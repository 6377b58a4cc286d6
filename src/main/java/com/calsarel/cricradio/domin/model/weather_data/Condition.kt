/*
 * Immutable weather condition whose code, icon and text default to null.
 */
package com.calsarel.cricradio.domin.model.weather_data

data class Condition(
    val code: String? = null,
    val icon: String? = null,
    val text: String? = null
)
