package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.transparentColor

// Expanded title and expanded odds body, each shown with an animated
// visibility wrapper.
@Composable
fun ExpandedTitle(
    isVisible: Boolean = true,
    height: Int,
    heading: String,
    style: TextStyle,
) {
    AnimatedVisibility(visible = isVisible) {
        Box(
            modifier = Modifier.height(with(LocalDensity.current) {
                // height arrives in pixels and is converted with the current density, so 96 px at
                // density 2.0 gives a 48.dp row. Feeding it the value reported by ExpandedOddsBody
                // keeps both rows the same height.
                height
                    .toDp()
            }), // dynamic height
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$heading ",
                modifier = Modifier,
                color = onSurfaceDarkEmphasis,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * isBack picks the chip colour: primary700 when true, backRed otherwise.
 */
@Composable
fun ExpandedOddsBody(
    isVisible: Boolean = true,
    text: String,
    style: TextStyle,
    isBack: Boolean,
    onHeightChange: (Int) -> Unit,
) {
    AnimatedVisibility(visible = isVisible) {
        Box(modifier = Modifier
            .onSizeChanged {
                // Reports the measured height in pixels after the first layout and again on every
                // size change. It is not called while the body is hidden.
                onHeightChange(it.height)
            }, contentAlignment = Alignment.Center) {
            // Invisible placeholder that keeps a minimum width for the odds value
            Text(
                "150",
                color = transparentColor,
                maxLines = 1,
                style = style,
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = if (isBack) primary700 else backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(
                        MaterialTheme.spacing.smallest
                    ),
            )



            // The Box sizes to the larger of its two children. A value narrower than "150"
            // therefore still sits on a chip at least that wide, because the placeholder draws its
            // background and hides only its text.
            Text(
                text,
                color = onSurfaceDarkEmphasis,
                maxLines = 1,
                style = style,
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = if (isBack) primary700 else backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(
                        MaterialTheme.spacing.smallest
                    ),
            )


        }
    }

}
