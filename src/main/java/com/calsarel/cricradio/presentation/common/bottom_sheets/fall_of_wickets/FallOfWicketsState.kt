/*
 * Snapshot of one fall-of-wickets request: loading flag, mapped data or error message.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets

import com.calsarel.cricradio.data.remote.mappers.FallOfWicketsData

data class FallOfWicketsState(
val isLoading:Boolean  =false,
val fallOfWicketsData: FallOfWicketsData? = null,
val error:String? = null
)
