/*
 * Holds optional contact details; each field defaults to null, allowing no-argument construction.
 */
package com.calsarel.cricradio.domin.model.dynamic_pages_response

data class ContactUs(
    val companyName: String? = null,
    val emailId: String? = null,
    val mobileNo: String? = null,
    val website: String? = null,
    val whatsappNo: String? = null
)
