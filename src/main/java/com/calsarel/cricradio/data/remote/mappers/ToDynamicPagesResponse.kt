/*
 * Converts the dynamic-pages response DTO into DynamicPageResponse, carrying the message and the
 * page texts (about us, disclaimer, pc, tc) plus contact details.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto.DynamicPageResponseDto
import com.calsarel.cricradio.domin.model.dynamic_pages_response.ContactUs
import com.calsarel.cricradio.domin.model.dynamic_pages_response.Data
import com.calsarel.cricradio.domin.model.dynamic_pages_response.DynamicPageResponse

fun DynamicPageResponseDto.toDynamicPagesResponse(): DynamicPageResponse? {
    var pagesResponse: DynamicPageResponse? = null
    val responseMessage = responseData?.message
    // This local shadows the responseData property with its inner response, so the message has to
    // be read from the property just before it.
    val responseData = responseData?.response

    try {
        pagesResponse = DynamicPageResponse(
            message = responseMessage,
            data = Data(
                aboutUs = responseData?.aboutUs,
                contactUs = ContactUs(
                    companyName = responseData?.contactUs?.companyName,
                    emailId = responseData?.contactUs?.emailId,
                    mobileNo = responseData?.contactUs?.mobileNo,
                    website = responseData?.contactUs?.website,
                    whatsappNo = responseData?.contactUs?.whatsappNo

                ),
                disclaimer = responseData?.disclaimer,
                pc = responseData?.pc,
                tc = responseData?.tc,

                )

        )
    } catch (ex: Exception) {
        // An exception is printed and null is returned.
        ex.printStackTrace()
    }

    return pagesResponse
}
