/*
 * A plan offer whose prices are kept as preformatted strings and which carries its own
 * PlanFeatures list; planId, both prices and the features have no defaults and must be supplied.
 */
package com.calsarel.cricradio.presentation.premium

data class PremiumPlan(
    val planId: String,
    val planDuration: String = "3 Months",
    val description: String = "Best for Trial",
    val pricePerMonth: String,
    val totalPrice: String,
    val currency: String = "\u20B9",
    val planFeatures: List<PlanFeatures>,
)
