package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.Serializable

/** Nothing reads its fields, and the backend sends none; unknown keys are skipped when decoding. */
@Serializable
class Gameinfo
