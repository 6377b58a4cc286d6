/*
 * Wraps a message and an optional Data payload; both default to null.
 */
package com.calsarel.cricradio.domin.model.dynamic_pages_response

data class DynamicPageResponse(
    val message: String? = null,
    val data: Data? = null
)
