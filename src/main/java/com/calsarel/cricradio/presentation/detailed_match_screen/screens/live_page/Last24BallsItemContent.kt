/*
 * Draws one element of a ball-by-ball list inside a lazy list. A map entry becomes a round colored
 * badge showing its value, and a null becomes a faint vertical divider. The class holds the whole
 * list, and each call draws the element at the given index, so the index must lie within the
 * list's bounds. Last24BallItem wraps a single entry in a one-element list and draws it at index
 * 0.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.domin.utils.extension_functions.badgeColor
import com.calsarel.cricradio.domin.utils.extension_functions.isWicket
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

class Last24BallsItemContent(private  val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // An element that is neither a map entry nor null draws nothing.
        when (item) {
            is Map.Entry<*, *> -> {
                // The cast assumes that both key and value are strings. Only the value is read,
                // and it is used as the badge text.
                val entry = item as Map.Entry<String, String>
                val wicket = entry.value.isWicket()
                // A value that is not a plain number falls back to -1. For example, "4" gives 4
                // but "1wd" gives -1.
                val runs = entry.value.toIntOrNull() ?: -1
                var bgColor = runs.badgeColor()
                // A wicket overrides whatever color the run count picked.
                if (wicket) bgColor = liveRed
                // Text uses the background color for -1 and for 4 or more runs, and onSurface
                // otherwise. A wicket always uses onSurface. For example, "6" gives background and
                // "2" gives onSurface.
                val textColor = if (wicket) {
                    MaterialTheme.colorScheme.onSurface
                } else if (runs == -1) {
                    MaterialTheme.colorScheme.background
                } else if (runs >= 4) {
                    MaterialTheme.colorScheme.background
                } else {
                    MaterialTheme.colorScheme.onSurface
                }

                val textLength = entry.value.length
                // Values of 4 to 6 characters use the smallest theme size so they fit the badge.
                // Every other length, including a single character, uses labelSmall.
                val dynamicFontSize = when {
                    textLength in 2..3 -> MaterialTheme.typography.labelSmall.fontSize
                    textLength in 4..6 -> MaterialTheme.fontSize.smallest
                    else -> MaterialTheme.typography.labelSmall.fontSize
                }

                // The badge is a fixed defaultIconSize circle, so text that is too long is held to
                // one line rather than resized beyond the step above.
                Box(
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clip(CircleShape)
                        .background(bgColor, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = entry.value,
                        maxLines = 1,
                        style = TextStyle(
                            color = textColor,
                            fontSize = dynamicFontSize
                        ),

                        )
                }
            }

            // A null entry separates overs
            null -> {
                // The divider is as tall as a badge, which keeps the over separators in line with
                // the balls.
                VerticalDivider(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.smallest)
                        .height(MaterialTheme.size.defaultIconSize)
                        .width(2.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
                )
            }

        }
    }
}

/**
 * Each call builds a new one-element holder and draws index 0, so a null ball draws the divider.
 */
@Composable
fun LazyItemScope.Last24BallItem(ball: Map.Entry<String, String>?) = Last24BallsItemContent(listOf(ball))(this, 0)
