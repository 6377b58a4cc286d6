/*
 * Click handler for a session row that stores the row's index in the shared selection state and
 * then passes its OnlyOversSession to onSessionChange.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.runtime.MutableIntState

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession

class SessionRowClickFirst(
    private val index: Int,
    private val onSessionChange: (OnlyOversSession) -> Unit,
    private val item: OnlyOversSession,
    private val itemSelected: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The index is set first, so code run by onSessionChange already reads the new selection.
        itemSelected.intValue = index
        onSessionChange(item)
    }
}
