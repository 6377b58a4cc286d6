/*
 * Groups page texts with contact details; contactUs defaults to an empty ContactUs rather than
 * null.
 */
package com.calsarel.cricradio.domin.model.dynamic_pages_response

data class Data(
    val aboutUs: String? = null,
    val contactUs: ContactUs? = ContactUs(),
    val disclaimer: String? = null,
    val pc: String? = null,
    val tc: String? = null
)
