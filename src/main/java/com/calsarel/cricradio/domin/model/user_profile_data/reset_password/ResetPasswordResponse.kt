/*
 * Holds a nullable status code, message and mobile number; unlike the two data classes above, it
 * has no Serializable annotation.
 */
package com.calsarel.cricradio.domin.model.user_profile_data.reset_password

data class ResetPasswordResponse(
    val statusCode: String?,
    val message: String?,
    val mobileNo: String?
)
