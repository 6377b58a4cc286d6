package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Two-way switch that shows a first and second label and reports the tapped one.
@Composable
fun PagesSwitch(
    firstSwitch: String,
    secondSwitch: String,
    selectedSwitch: String,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
    unselectedColor: Color = Color(0xFF10171E),
    onSwitchChange: (String) -> Unit
){
    val activeColor = Primary700
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    // One source is shared by both halves, and with indication = null neither half shows a ripple,
    // so the only feedback on a tap is the colour change.
    val interactionSource = remember { MutableInteractionSource() }

    // Animates the first half towards Primary700 while its label is selected. The box reads this
    // value only when exactly one label is selected.
    val c1 = animateColorAsState(
        if(firstSwitch == selectedSwitch) activeColor
        else unselectedColor, label = ""
    )
    val c2 = animateColorAsState(
        if(secondSwitch == selectedSwitch) activeColor
        else unselectedColor, label = ""
    )

    val isFirstSelected = selectedSwitch == firstSwitch

    val firstBoxTextStyle = TextStyle(
        color = if (isFirstSelected) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = if (isFirstSelected) FontWeight.Bold else FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Requiring !isFirstSelected means that when both labels are equal and selected, only the
    // first label is bold and fully opaque.
    val isSecondSelected = selectedSwitch == secondSwitch && !isFirstSelected

    val secondBoxTextStyle = TextStyle(
        color = if (isSecondSelected) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = if (isSecondSelected) FontWeight.Bold else FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // True when neither label is selected; both halves then keep the unselected colour.
    val isSame = isFirstSelected == isSecondSelected

    // The clipped row is filled with the unselected colour, which acts as the track behind both
    // halves.
    Row(
        modifier = Modifier
            .padding(padding)
            .height(IntrinsicSize.Min)
            .clip(shape)
            .background(unselectedColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the width evenly. Clipping the half to the same shape keeps its
        // highlight rounded inside the row. A tap reports this label even when it is already
        // selected.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(shape)
                .background(
                    if(isSame) {
                        // Bypasses the animation so both halves show the track colour at once.
                        unselectedColor
                    }else {
                        c1.value
                    }
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSwitchChange(firstSwitch) }
                ),
            contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 with basicMarquee scrolls a long label along one line instead of
            // wrapping it.
            Text(
                modifier = Modifier
                    .padding(vertical = MaterialTheme.spacing.medSmall)
                    .basicMarquee(),
                text = firstSwitch,
                maxLines = 1,
                style = firstBoxTextStyle,
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(shape)
                .background(
                    if(isSame) {
                        unselectedColor
                    }else {
                        c2.value
                    }
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSwitchChange(secondSwitch) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.medSmall)
                    .basicMarquee(),
                text = secondSwitch,
                maxLines = 1,
                style = secondBoxTextStyle,
            )
        }
    }
}
