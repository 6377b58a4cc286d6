package com.calsarel.cricradio.presentation.common.inning_switch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * remember keeps the choice only across recompositions. It starts again at "1st Inn" when this
 * content leaves composition or the activity is recreated.
 */
private val pagesSwitchContent: @Composable () -> Unit = {
    var selectedOption by remember { mutableStateOf("1st Inn") }
    val bgColor = MaterialTheme.colorScheme.background
    Box(
        modifier = Modifier
            .background(bgColor)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // onClick writes the chosen option back to this state, and the next recomposition passes
        // it in as selectedOption.
        TestMatchSwitch(
            team1 = "IndW",
            team2 = "PakW",
            selectedOption = selectedOption,
            optionLabel = "IndW",
            onClick = {
                selectedOption = it
            },
            isHorizontalInterchange = {},
        )
    }
}
