/*
 * Holds the decoded FAQ list, whose entries may be null, plus the nullable isNext and isPrevious
 * flags.
 */
package com.calsarel.cricradio.data.di.dto.faq_data_dto

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val faqs: List<Faq?>? = emptyList(),
    val isNext: Boolean? = null,
    val isPrevious: Boolean? = null
)
