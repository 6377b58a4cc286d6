/*
 * Holds the historical odds sheet's state: a loading flag, the fetched timestamp response and an
 * error message.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsTimestampResponse

data class OddsTimeStampResponseState(
    val isLoading: Boolean? = null,
    val data: OddsTimestampResponse? = null,
    val error: String? = null
)
