package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Shows the started and ended times of a match.
@Composable
fun MatchDate(parsedStartDate: LocalDateTime?, parsedEndDate: LocalDateTime?, isLive: Boolean = false) {
    // Uses a 24-hour clock and a two-digit year. MMM takes the month abbreviation from the default
    // locale.
    val formatter = DateTimeFormatter.ofPattern("HH:mm, MMM dd yy")
    // Returns null when the time is missing or cannot be formatted.
    val safeFormatDateTime = fun (time: LocalDateTime?): String? {
        return try {
            // A null time returns null through the safe call without reaching format.
            time?.format(formatter)
        } catch (e: Exception) {
            // Any formatting failure becomes null, the same as a missing time, so the labels still
            // render.
            null
        }
    }

    val displayStartTime = safeFormatDateTime(parsedStartDate)
    val displayEndTime = safeFormatDateTime(parsedEndDate)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Bottom alignment lines up the smaller 10sp label with the 13sp value.
        Row(verticalAlignment= Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            Text(
                text = "Started",
                color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
                fontSize = 10.sp
            )
            Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
            Text(
                text = displayStartTime?:"",
                color = MaterialTheme.colorScheme.primary.copy(0.8f),
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.width(MaterialTheme.spacing.medSmall))

        // Hide ended time for live matches

        if (!isLive) {
            Row(
                verticalAlignment= Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Ended",
                    color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
                    fontSize = 10.sp
                )
                Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
                Text(
                    text = displayEndTime?:"",
                    color = MaterialTheme.colorScheme.primary.copy(0.8f),
                    fontSize = 13.sp
                )
            }
        }
    }
}
