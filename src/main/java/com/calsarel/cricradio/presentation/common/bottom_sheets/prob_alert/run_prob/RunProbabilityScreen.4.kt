package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws the Yes and No radio options and reports the chosen answer.
@Composable
fun YesNoSelectionRow(
    isOddsBackSelected: Boolean,
    onSelectionChange: (String) -> Unit
) {
    // No starts selected when odds back is selected, Yes otherwise.
    var yesRadioButton by remember { mutableStateOf(!isOddsBackSelected) }
    // Both flags are remembered without a key, so only the first value of isOddsBackSelected sets
    // the start. Later changes to it do not reset the choice. Every click sets both flags, so
    // exactly one stays true.
    var noRadioButton by remember { mutableStateOf(isOddsBackSelected) }

    // All four states share one color, so selected and unselected differ only by the filled dot.
    // No uses primary400 and Yes uses secondary200.
    val radioButtonColor = RadioButtonDefaults.colors(
        selectedColor = primary400,
        unselectedColor = primary400,
        disabledSelectedColor = primary400,
        disabledUnselectedColor = primary400
    )
    val radioButtonDarkGrey = RadioButtonDefaults.colors(
        selectedColor = secondary200,
        unselectedColor = secondary200,
        disabledSelectedColor = secondary200,
        disabledUnselectedColor = secondary200
    )
    val textSize = MaterialTheme.typography.bodyMedium.fontSize

    // Fixed 0.6 alpha and weight W500, unlike noTextStyle below. Only the "Selection" heading uses
    // it.
    val noTextStile = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.6f),
        fontSize = textSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // These styles read the selection flags, so they are rebuilt on recomposition. The chosen
    // label is drawn at 0.87 alpha and W700, the other at 0.6 and W400.
    val yesTextStile = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(if (yesRadioButton) 0.87f else 0.6f),
        fontSize = textSize,
        fontWeight = if (yesRadioButton) FontWeight.W700 else FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    val noTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(if (noRadioButton) 0.87f else 0.6f),
        fontSize = textSize,
        fontWeight = if (noRadioButton) FontWeight.W700 else FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // One source serves both option rows. With indication null, tapping a row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    val horizontalPadding = MaterialTheme.spacing.small
    val bottomPadding = MaterialTheme.spacing.medium

    Column(
        modifier = Modifier.padding(
            start = horizontalPadding,
            end = horizontalPadding,
            bottom = bottomPadding
        )
    ) {
        Text(
            text = "Selection",
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            style = noTextStile
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment =  Alignment.Top,
        ) {
            // No option.
            Row(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medSmall)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onSelectionChange("no")
                            noRadioButton = true
                            yesRadioButton = false
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Does the same as the row's click. The callback gets lowercase "no" before the
                // state changes, and it fires again even when No is already selected.
                RadioButton(
                    selected = noRadioButton,
                    onClick = {
                        onSelectionChange("no")
                        noRadioButton = true
                        yesRadioButton = false
                    },
                    modifier = Modifier.size(
                        MaterialTheme.size.mediumIconSize2
                    ),
                    colors = radioButtonColor
                )
                Text(
                    text = "No",
                    style = noTextStyle
                )
            }

            // Yes option.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onSelectionChange("yes")
                        noRadioButton = false
                        yesRadioButton = true
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same as the row's click, passing lowercase "yes". Tapping an option that is
                // already selected still calls onSelectionChange.
                RadioButton(
                    selected = yesRadioButton,
                    onClick = {
                        onSelectionChange("yes")
                        noRadioButton = false
                        yesRadioButton = true
                    },
                    modifier = Modifier.size(
                        MaterialTheme.size.mediumIconSize2
                    ),
                    colors = radioButtonDarkGrey
                )
                Text(
                    text = "Yes",
                    style = yesTextStile
                )
            }
        }
    }
}
