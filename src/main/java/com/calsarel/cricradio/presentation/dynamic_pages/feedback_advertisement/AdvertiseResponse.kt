/*
 * Holds advertisement submission state; the view model builds a fresh instance, defaults included,
 * for every result.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

import com.calsarel.cricradio.domin.model.user_advertise.UserAdvertisementDto

data class AdvertiseResponse(
    var isLoading: Boolean = false,
    var response: UserAdvertisementDto? = null,
    var error: String? = null,
)
