/*
 * getFCMTokenFlow fills token on success and error on failure; both default to null.
 */
package com.calsarel.cricradio.domin.notifications

data class FcmToken(val token: String? = null, val error: String? = null)
