/*
 * Maps the JSON key "_id" to guestUserId, which stays empty when that key is absent.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.sync_guest_user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(

    @SerialName("_id")
    val guestUserId: String = ""
    )
