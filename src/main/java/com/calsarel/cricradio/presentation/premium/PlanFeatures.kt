/*
 * One feature line of a plan with a check flag; featureId defaults to "0".
 */
package com.calsarel.cricradio.presentation.premium

data class PlanFeatures(
    val featureId: String = "0",
    val feature: String,
    val isChecked: Boolean,
)
