/*
 * Builds the content of each row in a lazy list of sessions, with a radio button and a session
 * name per row. Tapping either the row or its button stores that row's index in the shared
 * itemSelected state and passes the row's session to onSessionChange. Every row reads the same
 * MutableIntState, so a new selection changes which row is drawn as selected.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Returns a lambda for a lazy list's indexed item slot. The index must lie within items, because
 * items[item] is read without a bounds check.
 */
fun SessionSelectionItem(
    items: List<OnlyOversSession>,
    column: ColumnScope,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    onSessionChange: (OnlyOversSession?) -> Unit,
    itemSelected: MutableIntState,
    colors: RadioButtonColors,
): @Composable (LazyItemScope.(index: Int) -> Unit) =
    { item ->

        val session = items[item]

        Row(
            modifier = with(column) {
                // weight(1f) is only reachable inside the given ColumnScope, so the modifier chain
                // is started within column before clickable is added.
                Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.medSmall)
            }.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    itemSelected.intValue = item
                    onSessionChange(session)
                }
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Selection is by index: a row shows as selected only when the stored index equals its
            // own, so an itemSelected of 2 marks just the third row.
            val selected = itemSelected.intValue == item

            // Runs the same action as the row's click, so tapping the button or the rest of the
            // row selects the row in the same way.
            RadioButton(
                selected = selected,
                onClick = {
                    itemSelected.intValue = item
                    onSessionChange(session)
                },
                modifier = Modifier.size(MaterialTheme.size.mediumIconSize2),
                colors = colors
            )

            // Every "Runs" substring is removed from the name, so "10 Over Runs" shows as "10 Over
            // ", and a null name shows "-". The selected row is bold at 0.87 alpha, and the others
            // are normal weight at 0.6.
            Text(
                text = session.marketName?.replace("Runs", "") ?: "-",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (selected) 0.87f else 0.6f),
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Start
                )
            )

        }
    }
