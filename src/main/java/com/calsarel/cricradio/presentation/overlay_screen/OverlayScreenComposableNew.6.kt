package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.overlayCollapsedContainer
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Only the icon reacts to taps, and the column just draws the shaped background. This composable
 * holds no expansion state, so flipping cardExpanded is left to onExpansionChange.
 */
@Composable
fun CollapsedOverlayComposableTestNew(
    cardExpanded: Boolean,
    shape: RoundedCornerShape,
    onExpansionChange: () -> Unit
) {
    // The icon is turned upside down while the card is expanded
    val state = animateFloatAsState(
        targetValue = if (cardExpanded) 180f else 0f,
        label = ""
    )
    // Padding comes before background, so the end gap stays outside the shaded shape.
    val modifier = Modifier
        .padding(end = MaterialTheme.spacing.smallest)
        .background(overlayCollapsedContainer, shape)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size is square, so turning it 180 degrees keeps the same tap area. Toggling
        // mid-animation reverses from the current angle.
        Icon(
            painter = painterResource(id = R.drawable.expanded_icon),
            contentDescription = "Expand / Collapse card",
            modifier = Modifier
                .size(MaterialTheme.sizes.smallIconSize)
                .rotate(rotation = state.value)
                .pointerInput(Unit){
                    // The pointerInput block is keyed on Unit, so this detector starts once and is
                    // not restarted on recomposition.
                    detectTapGestures(
                        onTap = {
                            onExpansionChange()
                        }
                    )
                },
            tint = onSurfaceDarkEmphasis
        )
    }
}
