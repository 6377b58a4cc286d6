/*
 * Names four feedback entries; toString returns each one's display label, so AddNotes prints as
 * "Add Notes".
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

enum class Feedback(private val displayName: String) {
    EnterName("Enter Name"),
    MobileNo("Mobile No"),
    EmailId("Email Id"),
    AddNotes("Add Notes");

    override fun toString(): String {
        return displayName
    }
}
