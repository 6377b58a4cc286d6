package com.calsarel.cricradio.presentation.live_league_matches

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Vertical gap used as a list item in the live league list.
internal val LiveLeagueSpacerItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(
            modifier = Modifier.height(
                MaterialTheme.spacing.large
            )
        )
    }
