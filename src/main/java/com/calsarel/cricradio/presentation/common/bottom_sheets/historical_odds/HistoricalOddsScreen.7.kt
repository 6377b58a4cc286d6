package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import java.time.LocalTime
import kotlinx.coroutines.launch

/**
 * Edits a time as three text fields and reports every change through onTimeChanged; submitting is
 * left to the button.
 */
@Composable
fun TimePickerDisplay(
    pickedTime: LocalTime,
    isLoading: Boolean?,
    onTimeChanged: (LocalTime) -> Unit,
    onTimeSubmitted: () -> Unit,
) {
    // Seeded once from pickedTime with no key, so a later pickedTime does not reset the fields.
    // Values are not zero-padded: 09:05:07 gives "9", "5" and "7".
    var hours by remember { mutableStateOf(pickedTime.hour.toString()) }
    var minutes by remember { mutableStateOf(pickedTime.minute.toString()) }
    var seconds by remember { mutableStateOf(pickedTime.second.toString()) }
    // An empty string means no field is selected.
    var selectedField by remember { mutableStateOf("") }
    var isPressed by remember { mutableStateOf(false) }

    // Parts that are empty or not numbers fall back to the current time.
    LaunchedEffect(hours, minutes, seconds) {
        val hr = hours.toIntOrNull() ?: LocalTime.now().hour
        val min = minutes.toIntOrNull() ?: LocalTime.now().minute
        val sec = seconds.toIntOrNull() ?: LocalTime.now().second
        // LocalTime.of throws DateTimeException unless the hour is 0–23 and the minute and second
        // are 0–59.
        val inputTime = LocalTime.of(hr, min, sec)
        onTimeChanged(inputTime)
    }

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val hoursFocusRequester = remember { FocusRequester() }
    val minutesFocusRequester = remember { FocusRequester() }
    val secondsFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }

    // Once pressed, focus and the selection are cleared so no field stays highlighted while the
    // submit runs.
    LaunchedEffect(isPressed) {
        coroutineScope.launch {
            if (isPressed) {
                focusManager.clearFocus()
                selectedField = ""
            }
        }
    }

    // Only false releases the button. A null isLoading leaves it pressed.
    LaunchedEffect(isLoading) {
        if (isLoading == false) {
            isPressed = false
        }
    }

    Column(
        modifier = Modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            Spacer(Modifier.size(MaterialTheme.spacing.small))
            TimePickerAnimatedField(
                focusRequester = hoursFocusRequester,
                label = "Hr",
                fieldValue = hours,
                maxValue = 23,
                fieldType = "hours",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    hours = newValue
                    selectedField = fieldType
                    if (newValue.length == 2 && selectedField == "hours") {
                        // Two typed digits move focus to the minutes field, so a single "9" stays
                        // in hours until the user moves on.
                        minutesFocusRequester.requestFocus()
                    }
                },
                onFieldFocus = { selectedField = it }
            )
            TimePickerAnimatedField(
                focusRequester = minutesFocusRequester,
                label = "Min",
                fieldValue = minutes,
                maxValue = 59,
                fieldType = "minutes",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    minutes = newValue
                    selectedField = fieldType
                    if (newValue.length == 2 && selectedField == "minutes") {
                        secondsFocusRequester.requestFocus()
                    }
                },
                onFieldFocus = { selectedField = it }
            )
            // Seconds does not move focus on its own, because nothing follows it but the submit
            // button.
            TimePickerAnimatedField(
                focusRequester = secondsFocusRequester,
                label = "Sec",
                fieldValue = seconds,
                maxValue = 59,
                fieldType = "seconds",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    seconds = newValue
                    selectedField = fieldType
                },
                onFieldFocus = { selectedField = it }
            )
            Spacer(Modifier.size(MaterialTheme.spacing.large))
            // Setting isPressed here starts the focus-clearing effect above and keeps the button
            // pressed until isLoading becomes false.
            AnimatedIconButton(
                onClick = {
                    isPressed = true
                    onTimeSubmitted()
                },
                modifier = Modifier
                    .focusRequester(submitFocusRequester),
                pressed = isPressed,
                buttonBackgroundColor = Color.Transparent
            )
        }
    }
}
