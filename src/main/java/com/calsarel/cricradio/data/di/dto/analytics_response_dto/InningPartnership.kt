package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.Serializable

/** Nothing reads its fields, and the backend sends none; unknown keys are skipped when decoding. */
@Serializable
class InningPartnership
