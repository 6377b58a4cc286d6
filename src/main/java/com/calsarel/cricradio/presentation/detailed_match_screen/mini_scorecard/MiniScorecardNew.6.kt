package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * One team's block in the mini scorecard: name, logo and batting marker on top, then score and
 * overs, or a "Yet to Bat" label. isFlip mirrors the top row so two blocks can sit facing each
 * other.
 */
@Composable
fun MiniTeamDisplay(
    isBattingNow: Boolean,
    isShowYetToBat: Boolean,
    teamShortName: String,
    teamLogoUrl: String,
    teamScore: String,
    currentOver: String,
    isFlip: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Flipped order is marker, name, logo; unflipped is logo, name, marker. In both orders
            // the triangle points inward toward the team name.
            if (isFlip) {
                // AnimatedVisibility takes the marker out of the layout when it is hidden, so the
                // name moves over instead of leaving a gap.
                AnimatedVisibility(visible = isBattingNow) {
                    // Triangle ▶
                    Canvas(
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.extraSmall,
                                vertical = MaterialTheme.spacing.mini
                            )
                            .size(MaterialTheme.fontSize.xxsmall.value.dp),
                        onDraw = {
                            val path = Path().apply {
                                // The path spans the whole square canvas, so the triangle is as
                                // wide as it is tall. The canvas side is the xxsmall font size's
                                // number read as dp, so it does not follow the user's font scale.
                                moveTo(size.width, size.height / 2f) // tip at right center
                                lineTo(0f, 0f)                        // top-left
                                lineTo(0f, size.height)               // bottom-left
                                close()
                            }
                            drawPath(path = path, color = secondary400)
                        })
                }
                // With maxLines = 1 and basicMarquee, a long short-name scrolls in place instead
                // of wrapping and pushing the logo.
                Text(
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    text = teamShortName,
                    maxLines = 1,
                    style = TextStyle(
                        color = materialWhite,
                        fontSize = MaterialTheme.fontSize.medSmall,
                        fontWeight = FontWeight.W700,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The same drawable is used while loading and on failure, so a blank or bad URL still
            // takes up the icon-sized circle.
            AsyncImage(
                model = teamLogoUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(MaterialTheme.size.defaultIconSize)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_launcher_background),
                error = painterResource(id = R.drawable.ic_launcher_background),
                contentScale = ContentScale.Fit,
            )

            if (!isFlip) {
                Text(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    text = teamShortName,
                    maxLines = 1,
                    style = TextStyle(
                        color = materialWhite,
                        fontSize = MaterialTheme.fontSize.medSmall,
                        fontWeight = FontWeight.W700,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                AnimatedVisibility(visible = isBattingNow) {

                    // Triangle ◀
                    Canvas(
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.extraSmall,
                                vertical = MaterialTheme.spacing.mini
                            )
                            .size(MaterialTheme.fontSize.xxsmall.value.dp),
                        onDraw = {
                            val path = Path().apply {
                                // This is the mirror of the flipped triangle, with the tip on the
                                // left edge pointing back at the name.
                                moveTo(0f, size.height / 2f) // tip at left center
                                lineTo(size.width, 0f)        // top-right
                                lineTo(size.width, size.height)               // bottom-right
                                close()
                            }
                            drawPath(path = path, color = secondary400)
                        })
                }
            }
        }

        // The score block is hidden only when the team is not batting and isShowYetToBat is true.
        // If both flags are true, the score and the "Yet to Bat" label both show.
        AnimatedVisibility(visible = (isBattingNow) || !isShowYetToBat) {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // The batting side's score is drawn larger and in the accent colour. The other
                    // side's score is smaller and in 60% alpha white.
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = teamScore,
                        maxLines = 1,
                        style = TextStyle(
                            color = if (isBattingNow) secondary400 else materialWhite.copy(0.6f),
                            fontSize = if (isBattingNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.W700,
                            fontFamily = manropeFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = currentOver,
                        maxLines = 1,
                        style = TextStyle(
                            color = materialWhite.copy(0.6f),
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.W500,
                            fontFamily = manropeFontFamily,
                        )
                    )
                }
            }
        }
        // This label depends only on isShowYetToBat, not on isBattingNow.
        if (isShowYetToBat)
            Text(
                text = "Yet to Bat",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = FontWeight.W300,
                    fontFamily = manropeFontFamily,
                )
            )
    }
}
