/*
 * Renders one squad name per lazy-list position as a highlighted row and reports taps by index.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.SquadTeamRow

class SquadTeamItem(
    private val items: List<String>,
    private val onClick: (Int) -> Unit
) {
    /**
     * index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {


        // Every row gets the same fixed logo and highlighting; only the name varies.
        SquadTeamRow(
            logo = "https://www.shutterstock.com/image-vector/cricket-player-logo-design-vector-600nw-2147079783.jpg",
            name = items[index],
            highlight = true,
            onClicked = {
                onClick(index)
            }
        )
    }
}
