package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Row of the available over sessions; reports the first session as the default
// choice and the picked one through the change callback.
@Composable
fun SessionSelectionRow(
    onlyOversSessionList: List<OnlyOversSession>,
    onSessionChange: (OnlyOversSession?)->Unit
) {
    // The same colour for all four states keeps selected, unselected and disabled buttons visually
    // alike in tint.
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = primary400,
        unselectedColor = primary400,
        disabledSelectedColor = primary400,
        disabledUnselectedColor = primary400
    )
    val sessionTitle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // Starts at 0 to match the first session reported by the effect below. It survives
    // recomposition but not a configuration change, since it uses remember rather than
    // rememberSaveable.
    var selectedValueIndex by remember { mutableIntStateOf(0) }

    var interactionSource = remember {
        MutableInteractionSource()
    }

    // report the first session as the default choice whenever the list size changes
    LaunchedEffect(onlyOversSessionList.size) {
        // An empty list reports null. Otherwise the first session is the default. The effect is
        // keyed only on the size, so a new list of the same length is not re-reported.
        if (onlyOversSessionList.isEmpty()) onSessionChange(null)
        else onSessionChange(onlyOversSessionList.getOrNull(0))
    }

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.medium)
    ){
        Text(
            text = "Session Over",
            style = sessionTitle,
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.small)
        )
        LazyRow (

        ){
            // The key here is the list index. SessionItem writes it back through the trailing
            // lambda, which recomposes the row with the new selection.
            itemsIndexed(onlyOversSessionList){ key, value ->
                SessionItem(value, key, this@Column, interactionSource, null, onSessionChange, selectedValueIndex, radioColors) {
                    selectedValueIndex = it
                }
            }
        }

    }
}
