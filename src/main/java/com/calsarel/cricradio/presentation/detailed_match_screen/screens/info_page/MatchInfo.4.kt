package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// When flipped, the name is shown before the logo instead of after it.
@Composable
fun TeamNameLogo(
    name : String,
    logo : String,
    scaleDown : Boolean = false,
    isFlipped : Boolean = false
) {
    // scaleDown makes the whole item quieter: text alpha drops from 0.8 to 0.5, and the font and
    // logo both shrink.
    val color =  MaterialTheme.colorScheme.onSurface.copy(alpha = if(scaleDown)0.5f else 0.8f)
    val style = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.run { if(scaleDown) labelSmall else labelLarge }.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
    )
    val imageSize = if(scaleDown) MaterialTheme.size.medSmall else MaterialTheme.size.defaultIconSize
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // Only one of the two name branches runs, so the name is drawn once, on the side that
        // isFlipped picks.
        if(isFlipped){
            Text(
                text = name,
                style = style
            )
        }
        // Placeholder and error use the same drawable, so a slow load and a failed load look the
        // same; Crop fills the circular clip with no empty bands.
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(imageSize),
            model =logo,
            contentDescription = name,
            placeholder = painterResource(R.drawable.ic_launcher_background),
            error = painterResource(R.drawable.ic_launcher_background),
            contentScale = ContentScale.Crop,
        )
        if(!isFlipped){
            Text(
                text = name,
                style = style
            )
        }
    }
}

/**
 * A fixed-style variant of TeamNameLogo. The name wraps to at most two lines, and scale shrinks
 * text and logo together.
 */
@Composable
fun TeamNameLogoMedium(
    name : String,
    logo : String,
    scale : Float = 1f,
    isFlipped : Boolean = false,
) {
    val color =  MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    val style = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
    )
    val imageSize = MaterialTheme.size.smallIconSize
    // Modifier.scale only changes how the row is drawn, not its measured size, so a scale below 1
    // still takes the full unscaled space in the parent layout.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        modifier = Modifier
            .scale(scale)
    ) {
        if(isFlipped){
            Text(
                text = name,
                maxLines = 2,
                style = style
            )
        }
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(imageSize),
            model =logo,
            contentDescription = name,
            placeholder = painterResource(R.drawable.ic_launcher_background),
            error = painterResource(R.drawable.ic_launcher_background),
            contentScale = ContentScale.Crop,
        )
        if(!isFlipped){
            Text(
                text = name,
                maxLines = 2,
                style = style
            )
        }
    }
}
