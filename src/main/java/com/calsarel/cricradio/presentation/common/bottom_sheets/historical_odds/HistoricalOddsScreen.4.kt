package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun AnimatedDatePicker(
    label: String,
    width: Dp = 50.dp,
    selectedItem: String,
    enabled: Boolean = true,
    maxDigit: Int = 2,
    onItemSelected: (String) -> Unit,
) {
    val shape = MaterialTheme.shapes.small
    // A disabled field draws its border in onSurface instead of the primary accent.
    val accentColor = if (enabled){ MaterialTheme.colorScheme.primary } else { MaterialTheme.colorScheme.onSurface }

    // Seeded from selectedItem only on first composition; later changes to selectedItem from the
    // caller do not replace what the field shows.
    var textFieldValue by remember {
        mutableStateOf(selectedItem)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PickersHeader(label)
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    // Input longer than maxDigit characters is ignored
                    if (it.length <= maxDigit){
                        // Any text of at most maxDigit characters is kept, including the empty
                        // string after clearing the field; longer input leaves both the field and
                        // the caller untouched.
                        textFieldValue = it
                        onItemSelected(it)
                    }
                },
                modifier = Modifier
                    .width(width)
                    .border(Dp.Hairline, accentColor, shape = shape)
                    .background(color = bottomSheetColor, shape)
                    .padding(8.dp),
                enabled = enabled,
                textStyle = textStyle
            )
        }
    }
}
