package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Lays out the win probability line: a favourite-team label followed by the back and lay figures.
@Composable
private fun WinProbDisplay(
    favTeam: String,
    lay: String,
    back: String,
    modifier: Modifier,
) {
    // One style is shared by all three texts, so the label is centred too.
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.Center
    )
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        ) {

        // The label and the chip row both have weight 1f, so they split the width left after the
        // spacer evenly. maxLines = 1 clips a long team name instead of letting it grow the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = MaterialTheme.spacing.small),
            text = favTeam,
            style = textStyle,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
            maxLines = 1)

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medLarge))

        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Padding before the background leaves an outer gap around the chip, and padding after
            // it insets the text inside the fill. Swapping them changes the chip size. Both chips
            // have weight 1f, so back and lay always get equal widths.
            Text(
                modifier =  Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = primary700,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(MaterialTheme.spacing.smallest)
                    .weight(1f)
                ,
                text = back,
                style = textStyle,
                color = onSurfaceDarkEmphasis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))


            // Lay is drawn second, on backRed, although the function takes lay before back.
            Text(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(MaterialTheme.spacing.smallest)
                    .weight(1f),
                text = lay,
                color = onSurfaceDarkEmphasis,
                style = textStyle,
                maxLines = 1
            )
            }

        }

    }
