package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Header for the yet-to-bat block. When isEmpty is true, yetToBatCount is ignored and the bottom
 * corners switch to the small radius, so the header can stand on its own without a player row
 * beneath it.
 */
@Composable
@Suppress("DEPRECATION")
fun YetToBatField(yetToBatCount: String, isEmpty: Boolean = false) {
    // Common label style for header and rows
    val corporateLabelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Top corners are always small; bottom corners are small only when nobody is left to bat
    val shape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small,
        bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
    )

    // Border color used for the field outline
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Text to display depends on whether the list is empty
    val displayText = if (isEmpty) {
        // The count is not shown in this branch.
        stringResource(R.string.no_players_left_to_bat)
    } else {
        // The count is appended right after the label with no space, e.g. "3" gives "<label>(3)".
        stringResource(R.string.yet_to_bat) + "($yetToBatCount)"
    }

    // The first padding sits outside the clip, so it leaves a horizontal margin outside the
    // outlined area. The last padding insets the text inside the outline.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .then(
                Modifier.border(
                    width = androidx.compose.ui.unit.Dp.Hairline,
                    color = borderColor,
                    shape = shape
                )
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit textAlign overrides the Center alignment in the style, so the text starts
        // at the left.
        Text(
            text = displayText,
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.small)
                .fillMaxWidth(),
            style = corporateLabelStyle,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Lists the remaining batters on a single line, meant to sit directly below YetToBatField.
 */
@Composable
@Suppress("DEPRECATION")
fun YetToBatFieldRow(
    playersList: List<String>
) {
    // Common label style for header and rows
    val corporateLabelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // Shadows the parameter. For example, ["A", "B"] becomes "A   |   B", and an empty list gives
    // an empty string.
    val playersList = playersList.joinToString(separator = "   |   ")

    // Only the bottom corners are rounded so the row sits below the yet-to-bat field
    val shape = RoundedCornerShape(bottomStart = MaterialTheme.size.small, bottomEnd = MaterialTheme.size.small)

    // Border color used for the row outline
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Same modifier order as the header, so the margin and outline of the two rows line up.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .then(
                Modifier.border(
                    width = androidx.compose.ui.unit.Dp.Hairline,
                    color = borderColor,
                    shape = shape
                )
            )
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = playersList,
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.small) // Padding start for text content inside the box
                .fillMaxWidth(),
            style = corporateLabelStyle,
            textAlign = TextAlign.Start // Left-aligned text
        )
    }
}
