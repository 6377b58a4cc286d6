/*
 * Builds a collapsible "How to Earn Points" panel for the rewards screen. A remembered boolean is
 * flipped by tapping the header row. That flag sets the arrow's rotation target and the border
 * color, and it gates an AnimatedVisibility that reveals the list of earning options. Each option
 * is a row with a label and a tappable link that calls the row's navigation callback. A preview
 * shows the panel in the dark theme on a black box.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BlueText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.seriesHorizontalPadding

/**
 * Renders the drop-down inside a fixed 320 by 600 dp black box, centered, in the dark theme.
 */
@Preview
@Composable
fun EradPointsDropDownPreview() {
    CricRadioTheme(darkTheme = true) {
        Box(
            Modifier
                .size(320.dp, 600.dp)
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            EarnPointsDropDown()
        }
    }
}

@Composable
fun EarnPointsDropDown() {

    // Held with remember, so the flag survives recomposition and starts as false, which means
    // collapsed, whenever this composable enters the composition.
    var isExpanded by remember { mutableStateOf(false) }

    val fadedWhiteText = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
    val transparentWhiteStroke = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val color = MaterialTheme.colorScheme.background
    // The header tint is fixed dark gray at 30% alpha and does not follow the theme's color
    // scheme.
    val earnHeaderColor = Color.DarkGray.copy(alpha = 0.3f)

    // The angle animates toward 180 degrees when expanded, which turns the down arrow to point up.
    // A tap during the animation reverses it from the current angle, not from 0 or 180.
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "expanding how to earn points"
    )

    val expandableCornerRadius = RoundedCornerShape(MaterialTheme.size.small)
    // The border switches to primary700 when expanded and otherwise uses the 20% alpha onSurface
    // stroke.
    val borderColor = if (isExpanded) primary700 else transparentWhiteStroke
    val borderStroke = BorderStroke(1.dp, borderColor)
    // Kept in remember so the same source is reused across recompositions. It is passed with
    // indication set to null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip, border and background all use the same rounded shape, so the fill and outline follow
    // the corners. animateContentSize is added after them, so the column's height animates as the
    // revealed content enters or leaves.
    Column(
        modifier = Modifier.clip(expandableCornerRadius).border(
            border = borderStroke,
            shape = expandableCornerRadius
        ).background(color).animateContentSize()
    ) {
        // The background is applied before the padding, so it covers the full row. The clickable
        // is applied after the padding, so only the area inside that padding responds to taps.
        Row(
            modifier = Modifier.background(earnHeaderColor).fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.small
                ).clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { isExpanded = !isExpanded },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            WhiteText(text = "How to Earn Points")
            Icon(
                Icons.Sharp.KeyboardArrowDown,
                contentDescription = "expand how to earn points",
                modifier = Modifier.size(MaterialTheme.size.smallIconSize)
                    .rotate(rotationState).clip(CircleShape),
                tint = fadedWhiteText
            )
        }
        // The option list is composed only while isExpanded is true, using AnimatedVisibility's
        // default enter and exit transitions.
        AnimatedVisibility(visible = isExpanded) {
            // Falls back to black when the theme's background color is Unspecified.
            EarnPointsSourceDisplayer(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medSmall)
                    .background(
                        if (MaterialTheme.colorScheme.background == Color.Unspecified) Color.Black else MaterialTheme.colorScheme.background
                    )
            )
        }
    }
}

/**
 * Lays out a label on the left and a link on the right. Only the link part (text and arrow) is
 * clickable, with no ripple. The caller's modifier is applied before the horizontal padding and
 * fillMaxWidth.
 */
@Composable
fun EarnPointsClickableRow(
    modifier: Modifier = Modifier,
    label: String,
    navText: String,
    onNavigate: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.padding(
            horizontal = seriesHorizontalPadding()
        ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        WhiteText(text = label)
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onNavigate
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            BlueText(text = navText)
            // navText is reused as the content description, so screen readers announce the icon
            // the same way as the link text.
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
 * The ways to earn points, one row each, shown when the drop-down is expanded.
 */
@Composable
fun EarnPointsSourceDisplayer(modifier: Modifier = Modifier) {
    // fillMaxWidth is added after the caller's modifier, so padding passed by the caller narrows
    // the rows. Rows stack in call order with no spacing between them.
    Column(modifier = modifier.fillMaxWidth()) {
        EarnPointsClickableRow(label = "Refer a Friend", navText = "Refer Now") {}
        EarnPointsClickableRow(label = "Play a Quiz", navText = "Play Now") {}
        EarnPointsClickableRow(label = "Complete profile", navText = "Complete Now") {}
    }
}
