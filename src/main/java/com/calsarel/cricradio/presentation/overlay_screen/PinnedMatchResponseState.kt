/*
 * Holds one snapshot of the pinned match's loading flag, data and error message.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData

data class PinnedMatchResponseState(
    val isLoading : Boolean? = null,
    val data: PinnedMatchData? = null,
    val error: String? = null,
)
