package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun HorizontalLabelValue(
    label: String, value: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is followed by a colon and two spaces, which separate it from the value.
        GreyText(
            text = "$label:  ",
            weight = FontWeight.Normal
        )

        WhiteText(
            text = value
        )
    }
}

@Composable
fun seriesHorizontalPadding(): Dp {
    return MaterialTheme.spacing.medium
}


@Composable
fun NavigationLabel(
    modifier: Modifier = Modifier,
    label: String,
    navText: String = "See All",
    onNavigate: () -> Unit
) {
    // remember keeps one MutableInteractionSource across recompositions, so the clickable row does
    // not get a new source on every redraw.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // fillMaxWidth with SpaceBetween keeps the label at the start edge and the navigation control
    // at the end edge.
    Row(
        modifier = modifier
            .padding(horizontal = seriesHorizontalPadding())
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WhiteText(
            text = label
        )

        // The navigation row has no ripple indication.
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onNavigate
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BlueText(
                text = navText.uppercase(),
                bold = true
            )

            // The icon's contentDescription uses navText as passed, while the visible label above
            // is upper-cased, so screen readers get the original casing.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = navText,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(12.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * modifier has no default, so every caller must pass one, even Modifier.
 */
@Composable
fun LightWhiteText(
    modifier: Modifier,
    text: String,
    size: TextUnit = 12.sp
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = size,
            fontWeight = FontWeight.Light,
            fontFamily = manropeFontFamily
        )
    )
}
