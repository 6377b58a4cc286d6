package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.getManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.getPrimary400
import com.calsarel.cricradio.presentation.common.ui.theme.getSize
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing

/**
 * Dark gray at 35% alpha, so whatever lies beneath shows through the footer.
 */
private val darkGray4 = Color.DarkGray.copy(alpha = 0.35f)

@Composable
fun BatsmanFooter(
    currentPartnership: String?,
    lastWicket: String?,

    ) {
    val smallCorner = getSize(MaterialTheme).small
    val strokeColor = MaterialTheme.colorScheme.background
    // Only the bottom corners are rounded; the same shape is used for clip and border
    val footerShape = RoundedCornerShape(
        bottomStart = smallCorner,
        bottomEnd = smallCorner
    )
    // Modifier order matters: the outer padding stays outside the shape as a side margin, clip
    // comes before background so the fill follows the rounded bottom corners, and the last padding
    // insets the content inside the fill.
    Row(
        modifier = Modifier
            .padding(horizontal = getSpacing(MaterialTheme).default)
            .fillMaxWidth()
            .clip(footerShape)
            .border(Dp.Hairline, strokeColor, footerShape)
            .background(darkGray4)
            .padding(getSpacing(MaterialTheme).small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each label and value share one inner row, so SpaceBetween pushes the partnership pair to
        // the start and the last-wicket pair to the end.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // The trailing space separates the label from its value. When both are set, the Text
            // color argument takes precedence over the style's color.
            Text(
                "${stringResource(R.string.partnership)} ",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = getManropeFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
            // A null partnership shows "0(0)"; any non-null value, including an empty string, is
            // shown exactly as given.
            Text(
                text = "${if (currentPartnership == null) "0(0)" else currentPartnership}",
                color = getPrimary400(),
                style = TextStyle(
                    color = getPrimary400(),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = getManropeFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                "${stringResource(R.string.lastWicket)} ",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = getManropeFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
            // A null last wicket shows "--" in place of the value.
            Text(
                text = "${if (lastWicket == null) "--" else lastWicket}",
                color = getPrimary400(),
                style = TextStyle(
                    color = getPrimary400(),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = getManropeFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
        }
    }




}
