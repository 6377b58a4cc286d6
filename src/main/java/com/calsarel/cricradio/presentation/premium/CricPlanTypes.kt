/*
 * Two plan tiers; CurrentPlan defaults its currentPlanType to PREMIUM.
 */
package com.calsarel.cricradio.presentation.premium

enum class CricPlanTypes {
    FREE,
    PREMIUM,
}
