/*
 * A kotlinx-serializable record of optional page texts and contact details, where short JSON keys
 * like cA map to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: null, except contactUs, which gets a new ContactUs().
 */
@Serializable
data class Data (

	val aboutUs: String?  = null,
	val contactUs: ContactUs? = ContactUs(),
	@SerialName("cA")
	val createdAt: String? = null,
	val disclaimer: String? = null,
	@SerialName("i2")
	val id: String? = null,
	val pc: String? = null,
	val tc: String? = null,
	@SerialName("uA")
	val updatedAt: String? = null,
	@SerialName("v1")
	val v: Int? = null
)
