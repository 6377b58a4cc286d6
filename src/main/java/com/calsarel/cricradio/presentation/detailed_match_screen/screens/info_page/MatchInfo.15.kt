package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Team logo shown above the team name, centered in a row.
@Composable
fun TeamNameLogoHTH(logo:String,name:String,modifier: Modifier){

    // The Row only centers the column within the width the caller's modifier gives.
    Row(modifier=modifier, horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.Top) {
        Column(verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.CenterHorizontally) {
            // Padding comes before clip and size, so the gap sits outside the circle and the image
            // itself stays exactly large2. The loading placeholder and the error image are the
            // same drawable, so a failed load looks like one still in progress. Crop fills the
            // circle instead of leaving empty bands.
            AsyncImage(
                model = logo,
                contentDescription =name,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.small)
                    .clip(CircleShape)
                    .size(MaterialTheme.sizes.large2),
                placeholder = painterResource(R.drawable.ic_launcher_background),
                error = painterResource(R.drawable.ic_launcher_background),
                contentScale = ContentScale.Crop, // Defines how the image fits within the bounds

            )
            // maxLines = 1 keeps long names to a single line, so logos beside each other stay
            // level.
            Text(text = name, maxLines = 1, style= TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = ManropeFontFamily
            )
            )
        }
    }

}
