/*
 * Describes one highlight entry; every field, including runs and wicket, is a nullable String that
 * defaults to null.
 */
package com.calsarel.cricradio.domin.model.highlights_data_response

data class Highlight(
    val id: String? = null,
    val ballType: String? = null,
    val comment: String? = null,
    val overStr: String? = null,
    val runs: String? = null,
    val wicket: String? = null,
    val wicketName: String? = null
)
