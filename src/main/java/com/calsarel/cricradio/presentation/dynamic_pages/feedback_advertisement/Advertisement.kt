/*
 * Names six advertisement entries, each with a display label that toString returns, so CompanyName
 * prints as "Company Name (Optional)".
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

enum class Advertisement(private val displayName: String) {
    EnterName("Enter Name"),
    MobileNo("Mobile No"),
    EmailId("Email Id"),
    CompanyName("Company Name (Optional)"),
    Budget("Your Budget"),
    AddDescription("About you and your promotion");

    override fun toString(): String {
        return displayName
    }
}
