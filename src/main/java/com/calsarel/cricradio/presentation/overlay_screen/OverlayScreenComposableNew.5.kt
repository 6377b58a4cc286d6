package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.presentation.common.ui.theme.gray300
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Match details row that shows the score, the overs and the mute toggle
// for a pinned match.
@Composable
fun MatchDetailsComposableTestNew(
    isMute: Boolean,
    pinnedMatchData: PinnedMatchData,
    onMuteStatusChange  : (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.smallest,
            top = MaterialTheme.spacing.lessSmall,
            end = MaterialTheme.spacing.extraSmall,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.extraSmall,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = (pinnedMatchData.runs + " / " + pinnedMatchData.wickets),
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                color = secondary400,
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = MaterialTheme
                        .typography
                        .titleMedium
                        .fontSize,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.W700,
                    textDecoration = TextDecoration.None,
                )


            )
            Text(
                text = "(${pinnedMatchData.overs?.ifEmpty { 0.0 }})",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.lessSmall,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .basicMarquee(iterations = Int.MAX_VALUE),
                color = gray300,
                maxLines = 1,
                style = TextStyle(
                    fontSize = MaterialTheme
                        .typography
                        .labelMedium
                        .fontSize,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.W500,
                    textDecoration = TextDecoration.None,
                )
            )
        }

        // Because visible is always true, only the enter transition plays, when the icon first
        // enters composition. The width expands over 300 ms and the fade starts 100 ms later, so
        // the icon is fully shown at 400 ms.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 100,
                )
            ) +
                    expandHorizontally(
                        animationSpec = tween(
                            durationMillis = 300,
                            delayMillis = 0
                        )
                    ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 100,
                    delayMillis = 0
                )
            ),
        ) {
            // Both the drawable and the tint follow isMute, so the icon is red only while muted.
            Icon(
                painter = painterResource(if (isMute) R.drawable.mute else R.drawable.unmute),
                contentDescription = "Mute / Unmute",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.small,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .size(MaterialTheme.sizes.medium)
                    .clickable {
                        // This hands the caller the requested opposite state and changes nothing
                        // itself. The icon only switches once the caller updates isMute and this
                        // recomposes.
                        onMuteStatusChange(!isMute)
                    },
                tint = if (isMute) liveRed else onSurfaceDarkEmphasis
            )
        }
    }

}
