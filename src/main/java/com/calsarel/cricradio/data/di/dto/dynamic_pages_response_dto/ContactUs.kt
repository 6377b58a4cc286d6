/*
 * Serializable contact details model whose five string fields are all nullable and default to
 * null.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when any contact field is missing.
 */
@Serializable
data class ContactUs(
    val companyName: String?=null,
    val emailId: String?=null,
    val mobileNo: String?=null,
    val website: String?=null,
    val whatsappNo: String?=null
)
