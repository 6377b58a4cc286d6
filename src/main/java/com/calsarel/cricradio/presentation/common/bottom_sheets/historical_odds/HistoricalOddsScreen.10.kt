package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

// Two-digit time input with a header label; highlights its border when this field is
// the selected one and only accepts numbers from 0 to max.
@Composable
fun TimePickerAnimatedField(
    focusRequester: FocusRequester,
    label: String,
    value: String,
    max: Int,
    field: String,
    selectedField: String,
    onValueChange: (String, String) -> Unit,
    onFocusChange: (String) -> Unit,
) {
    // Only the field whose name matches selectedField gets the primary-colour border; focusing a
    // field reports its name through onFocusChange.
    val isSelected = field == selectedField
    val shape = MaterialTheme.shapes.small
    val bext = if (isSelected)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onSurface
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = TextAlign.Center
    )

    // Local copy of the text, re-seeded whenever the parent passes a new value. Typed text shows
    // up only after the parent echoes it back as value; focus changes edit this copy directly.
    var state by remember(value) { mutableStateOf(value) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PickersHeader(label, 0.dp)
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(IntrinsicSize.Min)  // Set height to the intrinsic minimum
                .width(IntrinsicSize.Min),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .border(
                        Dp.Hairline,
                        color = bext,
                        shape = shape,
                    )
                    .background(
                        color = bottomSheetColor,
                        shape = shape
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {

                var val0 = if (state == "0") "0"
                else state
                var mod = Modifier
                    .background(color = bottomSheetColor)
                    .align(alignment = Alignment.Center)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Clear the field on focus; restore "00" if left empty
                        if (it.isFocused) {
                            // The cleared text is not reported to the parent, so the parent's
                            // value keeps its old digits until the user types.
                            state = ""
                            onFocusChange(field)
                        }
                        // On leaving an empty field it shows "00" locally; the parent still holds
                        // its previous value.
                        if (!it.isFocused && state.length == 0) {
                            state = "00"
                        }
                    }
                BasicTextField(
                    value = val0,
                    onValueChange = {
                        if (it.length <= 2) {
                            // Empty text counts as 0, so deleting every digit is still passed up.
                            val cal = it.toIntOrNull() ?: 0
                            if (cal >= 0 && cal <= max) {
                                // The field name tells the parent which of several pickers
                                // changed.
                                onValueChange(it, field)
                            }
                        }
                    },
                    modifier = mod,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface)
                )

                // The grey "00" follows the parent's value, not the local text, so it appears only
                // when the parent holds an empty string.
                AnimatedVisibility(
                    visible = value.length == 0,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Text(
                        text = "00",
                        modifier = Modifier.align(Alignment.Center),
                        style = textStyle.copy(color = Color.Gray)
                    )
                }

            }
        }
    }
}
