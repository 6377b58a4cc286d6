package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.series_overview.SeriesFormat
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun AboutTheSeries(
    modifier : Modifier
){
    Text(
        modifier = modifier,
        text = "ABOUT THE SERIES",
        style = TextStyle(
            color = Color(0xFFFAC86E),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun DateItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    // Grey label sits above the white value, with a small gap between them, both left-aligned.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GreyText(label)
        VerticalSpacer(MaterialTheme.spacing.small)
        WhiteText(text = value)
    }
}
/**
 * Stateless card that reports its own index through onSelected. The caller holds which card is
 * selected and passes it back as isSelected.
 */
@Composable
fun FormatCard(
    modifier: Modifier = Modifier,
    seriesFormat: SeriesFormat,
    index: Int,
    isSingle: Boolean = false,
    isSelected: Boolean = false,
    onSelected: (Int) -> Unit
) {
    // Selection is only highlighted when there are several formats to choose from.
    val selectedColor = Color(0xFF6EAEFA)
    val borderColor = if (isSelected && !isSingle) selectedColor else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    val backgroundColor = if (isSelected && !isSingle) selectedColor.copy(alpha = 0.15f) else MaterialTheme.colorScheme.background
    // Remembered so the same interaction source survives recomposition. With indication set to
    // null below, a tap gives no ripple or press highlight; the border and background colours are
    // the only selection cue.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters. Clip and border come before background, so the fill stays inside the
    // rounded 8.dp shape. Padding comes before clickable, so only the area inside the padding
    // responds to taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = if (isSelected && !isSingle) 1.dp else Dp.Hairline,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .padding(MaterialTheme.spacing.medium)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelected(index) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = seriesFormat.logo,
            contentDescription = seriesFormat.format,
            modifier = Modifier
                .size(74.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        VerticalSpacer()

        WhiteText(
            text = seriesFormat.format,
            fontSize = 14.sp
        )

        VerticalSpacer()
        GreyText(text = "${seriesFormat.matchesCount}Matches")

        // A lone format has no alternative to pick, so the checked or unchecked icon is shown only
        // when isSingle is false.
        if (!isSingle){
            VerticalSpacer()
            Image(
                painter = painterResource(
                    id = if (isSelected) R.drawable.checked  else R.drawable.unchecked
                ),
                contentDescription = "${seriesFormat.format} selected.",
                modifier = Modifier
                    .size(MaterialTheme.sizes.smallIconSize),
            )
        }
    }
}
