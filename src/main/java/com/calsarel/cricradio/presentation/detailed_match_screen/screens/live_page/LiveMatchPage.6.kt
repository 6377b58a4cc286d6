package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Rxb
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.Secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Row of the live page showing the overs, the back and lay values and the runs and balls text.
@Composable
fun RunsProbabilityRow(
    overs: String, lay: String, back: String, rxb: Rxb?,
    isLast: Boolean
) {
    // Labels use onSurface at 60% opacity so they read as secondary to the back and lay values.
    val lableStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )

    val backStyle = TextStyle(
        color = Primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )

    val layStyle = TextStyle(
        color = Secondary200,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = ManropeFontFamily
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(1.dp), verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = overs,
                        style = lableStyle
                    )
                    // Both texts are bottom-aligned. The 1dp bottom padding raises the "overs"
                    // label slightly off the shared baseline.
                    Text(
                        modifier = Modifier.padding(bottom = 1.dp),
                        text = "overs",
                        style = lableStyle.copy(
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }

                Row(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.smallest),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back is drawn before lay, the reverse of the parameter order. Positional
                    // callers must still pass lay first, then back.
                    Text(
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                        text = back,
                        style = backStyle
                    )
                    VerticalDivider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(16.dp)
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                        text = lay,
                        style = layStyle
                    )
                }
            }

            // This divider is 32dp tall, twice the 16dp divider between back and lay.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .height(32.dp),
            )


            // The weights split the leftover width 1.3 to 1 in favour of this side. For example,
            // 230dp leftover gives about 130dp here and 100dp to the overs and odds side.
            Row(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.smallest)
                    .weight(1.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null rxb, or a null r or b inside it, is shown as "0", so the row always
                // renders a runs and balls value.
                RXBAnnotatedString(
                    "${rxb?.r ?: 0}",
                    "${rxb?.b ?: 0}"
                )
            }


        }
        // The divider is left out under the last row so the list does not end with a trailing
        // line.
        if (!isLast) HorizontalDivider()
    }


}
