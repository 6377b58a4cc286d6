/*
 * Draws one team's score block for the live match screen: a blurred, darkened and greatly enlarged
 * copy of the team logo sits behind a column that holds a small round logo, the team short name
 * and the innings figures. Both layers share one Box aligned TopStart, and the backdrop is
 * declared first so the text paints over it. isFlip only decides which side of the logo the name
 * goes on, while isTestFormat switches between a stacked single-innings layout and two inline
 * rows, one for each innings. The score and overs strings are shown as given, with no parsing or
 * formatting.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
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
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun LiveScreenTeamScores(
    teamShortName: String,
    teamLogoUrl: String,
    scoreFirstInning: String,
    oversFirstInning : String,
    scoreSecondInning: String? = null,
    oversSecondInning: String? = null,
    isFlip: Boolean = false,
    isTestFormat: Boolean = false
){

    // The three styles are built from the theme on each composition: lightNormalText is for the
    // team name, boldText for scores and lightBoldText for overs. lightBoldText sets no textAlign,
    // so it keeps the default alignment.
    val lightNormalText = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.Thin,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val boldText = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val lightBoldText = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
    )

    // Box children are drawn in the order they are declared, so the backdrop Box below ends up
    // under the Column of scores.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ){
        // Blurred, enlarged logo used as a backdrop behind the scores
        Box(
            modifier = Modifier
                .size(MaterialTheme.size.defaultIconSize)
                .graphicsLayer {
                    // graphicsLayer transforms apply only when drawing, so the Box is still laid
                    // out at defaultIconSize. Both translation values come out as zero, which
                    // keeps the enlarged layer centred on that small box.
                    translationX = if (isFlip) 0f else -0f
                    translationY = -0f
                    // The layer scales about its centre, so the logo is drawn twelve times its
                    // laid-out size, for example 24dp becomes 288dp. Most of it lands outside the
                    // Box without pushing its siblings, and the Unbounded edge treatment lets the
                    // blur spread past the bounds as well.
                    scaleX = 12f
                    scaleY = 12f
                }
                .blur(
                    radius = 10.dp,
                    edgeTreatment = BlurredEdgeTreatment.Unbounded
                )
        ){
            // Coil loads the URL. The launcher background drawable is shown both while loading and
            // on failure, so the backdrop always has something to blur. FillBounds stretches the
            // image to the square box whatever its aspect ratio.
            AsyncImage(
                model = teamLogoUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                error = painterResource(id = R.drawable.ic_launcher_background),
                placeholder = painterResource(id = R.drawable.ic_launcher_background),
                contentScale = ContentScale.FillBounds,

                )
            // A black layer at 45% alpha is drawn over the image inside the same blurred, scaled
            // box, which darkens the backdrop under the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = .45f))
            )
        }

        // The Column's size comes only from its own content, because the enlarged backdrop does
        // not take up layout space.
        Column (
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Exactly one of this Text and the one after the logo is composed on each call,
                // with padding on the side that faces the logo. basicMarquee with Int.MAX_VALUE
                // iterations keeps scrolling a name that is wider than the available space, since
                // maxLines is 1.
                if (isFlip)
                    Text(
                        modifier = Modifier
                            .padding(end = MaterialTheme.spacing.extraSmall)
                            .basicMarquee(iterations = Int.MAX_VALUE),
                        text = teamShortName,
                        style = lightNormalText,
                        maxLines = 1
                    )

                // The small logo is cropped to fill a circle and falls back to the same drawable
                // on loading or error.
                AsyncImage(
                    model = teamLogoUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(MaterialTheme.size.mediumIconSize)
                        .clip(CircleShape),
                    error = painterResource(id = R.drawable.ic_launcher_background),
                    placeholder = painterResource(id = R.drawable.ic_launcher_background),
                    contentScale = ContentScale.Crop
                )

                if (!isFlip)
                    Text(
                        modifier = Modifier
                            .padding(start = MaterialTheme.spacing.extraSmall)
                            .basicMarquee(iterations = Int.MAX_VALUE),
                        text = teamShortName,
                        style = lightNormalText,
                        maxLines = 1
                    )

            }
            Column(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall,
                    vertical = MaterialTheme.spacing.extraSmall
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // In the non-Test layout the score sits above the overs, after a leading spacer,
                // and the overs are copied to a Light weight. scoreSecondInning and
                // oversSecondInning are ignored on this path.
                if (!isTestFormat){
                    Column(
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smallest),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))

                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = scoreFirstInning,
                            style = boldText,
                            maxLines = 1
                        )
                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = oversFirstInning,
                            style = lightBoldText.copy(fontWeight = FontWeight.Light),
                            maxLines = 1
                        )
                    }
                } else {
                    // In the Test layout the first innings score and overs sit side by side, and
                    // the second innings row follows below them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = scoreFirstInning,
                            style = boldText,
                            maxLines = 1
                        )
                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = oversFirstInning,
                            style = lightBoldText,
                            maxLines = 1
                        )
                    }
                }

                // This row appears only in Test format. A null second innings score shows "0/0"
                // and null overs show "0.0", so the row is always filled.
                if (isTestFormat){
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = scoreSecondInning ?: "0/0",
                            style = boldText,
                            maxLines = 1
                        )
                        Text(
                            modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                            text = oversSecondInning ?: "0.0",
                            style = lightBoldText,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
