/*
 * Fills a multipart form for a profile update with five text fields from
 * UserUpdatedProfileDetails, plus an optional image part that carries the file's bytes and name.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

class UserProfileFormBuilder(
    private val data: UserUpdatedProfileDetails,
    private val profileImage: File?
): (FormBuilder) -> Unit{
    override fun invoke(formData:FormBuilder) {
        // Null fields fall back to an empty string, or to 0 for gender, so all five keys are
        // always present in the form.
        formData.append("name", data.name ?: "")
        formData.append("gender", data.gender ?: 0)
        formData.append("dob", data.dob ?: "")
        formData.append("mobileNo", data.mobileNo ?: "")
        formData.append("countryCode", data.countryCode ?: "")
        profileImage?.let {
            val file = it
            // Reads the whole file into memory, and readBytes throws if the file cannot be read;
            // when profileImage is null, no image part is added.
            val imageData = it.readBytes()
            formData.append(
                key = "profileImage",
                value = imageData,
                Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                }
            )
        }
    }
}
