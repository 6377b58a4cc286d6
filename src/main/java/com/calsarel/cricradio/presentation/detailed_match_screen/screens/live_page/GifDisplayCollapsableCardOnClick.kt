/*
 * Click handler that asks the pinned-match view model for the current match's data, then sets one
 * of two shared state flags depending on overlay permission.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchViewModel

private class GifDisplayCollapsableCardOnClick(
    private val response: DetailedMatchDataState,
    private val pinViewModel: PinnedMatchViewModel,
    private val context: Context,
    private val checkOverlayAllowed: MutableState<Boolean>,
    private val startPinMatchService: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // If fullMatchDetails or its key is null, the click does nothing.
        response.fullMatchDetails?.key?.let { matchKey ->
            pinViewModel.getPinnedMatchData(matchKey, false)
            // Without overlay permission, set checkOverlayAllowed; with it, set
            // startPinMatchService.
            if (!Settings.canDrawOverlays(context)) {
                checkOverlayAllowed.value = true
            } else {
                startPinMatchService.value = true
            }
        }
    }
}
