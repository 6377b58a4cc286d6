package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.transparentColor

/**
 * The opt-in is needed for basicMarquee.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentaryComposableTestNew(
    commentary: OverlayCommentaryStateNew
){
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // This matches textStyle in every measured property and differs only in color, so the
    // placeholder lays out exactly as visible text would.
    val textStyleHidden = TextStyle(
        color = transparentColor,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val bgRounded = RoundedCornerShape(
        topStart = MaterialTheme.size.default,
        topEnd = MaterialTheme.size.default,
        bottomStart = MaterialTheme.size.avgSmall,
        bottomEnd = MaterialTheme.size.avgSmall
    )
    // The width cap is 30% of screen width and includes the padding, e.g. a 360dp screen gives at
    // most 108dp. Padding comes before background, so the shape is inset from the outer edges.
    val containerModifier = Modifier
        .widthIn(0.dp, max = screenWidth.times(0.3f))
        .padding(
            start = MaterialTheme.spacing.smallest,
            end = MaterialTheme.spacing.smallest,
            bottom = MaterialTheme.spacing.lessSmall
        )
        .background(primary600, bgRounded)
    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The check ignores case and surrounding spaces, so " Done " also hides the text. An
            // empty string is drawn rather than dropping the Text, so the box keeps the hidden
            // placeholder's size either way.
            val showFirst = commentary.primaryText.lowercase().trim() != "done"
            // Int.MAX_VALUE iterations keep the marquee scrolling for as long as the text
            // overflows one line.
            Text(
                text = if (showFirst) commentary.primaryText else "",
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.smallest
                    )
                    .basicMarquee(Int.MAX_VALUE),
                maxLines = 1,
                style = textStyle
            )

            // Invisible text drawn on top; the box takes its size as well
            Text(
                text = "| Wicket Taken |",
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.smallest
                    )
                    .basicMarquee(Int.MAX_VALUE),
                maxLines = 1,
                style = textStyleHidden
            )

        }
    }
}
