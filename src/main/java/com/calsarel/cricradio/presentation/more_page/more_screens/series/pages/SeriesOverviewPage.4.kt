package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calsarel.cricradio.domin.model.series_overview.Venue
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun SeriesVenues(venues: List<Venue>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WhiteText(
            text = "Venues",
            modifier = Modifier
                .padding(horizontal = seriesHorizontalPadding())
        )
        VerticalSpacer(height = MaterialTheme.spacing.medium)
        // Padding goes in contentPadding, not the modifier, so cards scroll to the screen edge
        // while the first card still lines up with the title above.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = seriesHorizontalPadding()),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            // An empty list still shows the "Venues" title above an empty row.
            items(venues) { venue ->
                Venue(venue = venue)
            }
        }
    }
}

/**
 * Venue names both this composable and the parameter's model type; the call in SeriesVenues
 * resolves to this function.
 */
@Composable
fun Venue(modifier: Modifier = Modifier, venue: Venue) {
    Log.d("Venue", venue.toString())
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the fixed 150x80 box whatever the logo's aspect ratio, so every card is the
        // same size.
        AsyncImage(
            model = venue.logo,
            contentDescription = venue.name,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .width(150.dp)
                .height(80.dp),
            contentScale = ContentScale.Crop
        )
        VerticalSpacer()
        WhiteText(
            text = venue.name,
        )
        VerticalSpacer(height = MaterialTheme.spacing.extraSmall)
        GreyText(
            text = venue.location
        )
    }
}
