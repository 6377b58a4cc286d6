package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.yml.charts.common.extensions.isNotNull

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Input row for the probable-runs value; the field is enabled only once a session is known.
@Composable
fun ProbableRunsInputRow(
    isLesser: Boolean,
    desiredAlarmValue: String,
    onlyOversSession: OnlyOversSession?,
    onValueChange: (String) -> (Unit)
) {

    // Shared by the label, the typed text and the placeholder, at 60% alpha.
    val alertHeadingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        fontFamily = manropeFontFamily
    )

    val headingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start,
        fontFamily = manropeFontFamily
    )

    Column(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.small,
            bottom = MaterialTheme.spacing.medium
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Probable Value",
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            style = alertHeadingStyle
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The same gray is used for focused and unfocused borders, so the outline does not
            // change when the field gains focus.
            val outlineColor = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Gray,
                unfocusedBorderColor = Color.Gray
            )

            // The field is controlled: it always shows desiredAlarmValue and hands every edit to
            // onValueChange, so typed text appears only once the caller passes the new value back.
            // It is enabled only while onlyOversSession is non-null. The NumberPassword keyboard
            // type picks a digit keypad, and no check on the text is made here. weight(1f) gives
            // the field all the row width left over after the suffix text.
            OutlinedTextField(
                value = desiredAlarmValue,
                onValueChange = { newValue ->
                    onValueChange(newValue)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.small),
                enabled = onlyOversSession.isNotNull(),
                textStyle = alertHeadingStyle,
                placeholder = {
                    Text(
                        "Enter number",
                        style = alertHeadingStyle
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = outlineColor
            )

            // isLesser sets which side of the entered value the suffix describes.
            Text(
                if (isLesser) {
                    "or Lesser"
                } else {
                    "or Greater"
                },
                style = headingStyle
            )
        }
    }
}
