/*
 * Describes an active plan as display-ready strings, and every field has a default, so
 * CurrentPlan() builds a filled PREMIUM example.
 */
package com.calsarel.cricradio.presentation.premium

data class CurrentPlan(
    val currentPlanType: CricPlanTypes = CricPlanTypes.PREMIUM,
    val planDuration: String = "3 Months",
    val daysLeft: String = "24",
    val dueOn: String = "14 Jun\u201923",
    val id: String = ""
)
