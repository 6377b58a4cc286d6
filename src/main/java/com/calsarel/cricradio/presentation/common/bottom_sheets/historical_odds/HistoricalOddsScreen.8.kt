package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.BottomSheetColor

private fun timePickerDisplayLambda59(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda62(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda65(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda68(state: MutableState<String>): String = state.value

internal fun timePickerDisplayLambda71(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the state causes composables that read it to recompose.
 */
internal fun timePickerDisplayLambda72(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * The button does not track its own pressed state. The caller flips isPressed, usually from
 * onClick, to show or hide the dots.
 */
@Composable
fun AnimatedIconButton(
    onClick: () -> Unit,
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    iconSize: Dp = MaterialTheme.size.large2,
    buttonSize: Dp = MaterialTheme.size.large3,
    icon: Painter = painterResource(id = R.drawable.search_icon),
    contentDescription: String = "search odds history",
    iconTint: Color = MaterialTheme.colorScheme.onBackground,
    buttonColor: Color = BottomSheetColor,
    borderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
) {
    // Remembered so the same interaction source survives recomposition; with indication null it
    // only carries press events, and no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is chained after clickable, so padding or size passed in lies inside
    // the tap area and still responds to clicks.
    Box(
        modifier = Modifier
            .clickable( // Apply clickable modifier
                interactionSource = interactionSource,
                indication = null, // No visual indication from clickable (like ripple)
                onClick = onClick
            )
            .then(modifier) // Apply any passed-in modifiers
    ) {
        // Bottom alignment puts the dots level with the lower edge of the circle rather than its
        // centre.
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            // Circular Button with Icon
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .background(
                        color = buttonColor,
                        shape = CircleShape
                    )
                    .border(
                        width = Dp.Hairline, // A very thin border
                        color = borderColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center // Centers the Icon within the Box
            ) {
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize), // Apply calculated size to the Icon
                    tint = iconTint // Apply the icon's tint color
                )
            }

            // Jumping Dots
            Spacer(Modifier.width(4.dp))
            // The dots exist only while isPressed. The 4dp spacer is always laid out, so the
            // circle's position never changes when the dots appear.
            if (isPressed) {
                JumpingDots(true)
            }
        }
    }
}
