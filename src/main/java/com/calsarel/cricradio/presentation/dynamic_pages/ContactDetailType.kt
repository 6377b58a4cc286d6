/*
 * Enumerates five kinds of contact detail, from company name to WhatsApp number.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

enum class ContactDetailType{
    COMPANY_NAME,
    WEBSITE,
    MOBILE_NO,
    EMAIL_ID,
    WHATSAPP_NO
}
