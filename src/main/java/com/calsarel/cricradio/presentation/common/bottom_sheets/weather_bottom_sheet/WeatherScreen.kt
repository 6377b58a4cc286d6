package com.calsarel.cricradio.presentation.common.bottom_sheets.weather_bottom_sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData
import com.calsarel.cricradio.domin.model.weather_data.Forecast
import com.calsarel.cricradio.domin.model.weather_data.Hour
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.interFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Hosts the weather bottom sheet. It collects the view model's response, derives the four summary
 * strings and triggers one load. It then lays out the header, the summary row and the forecast
 * card from top to bottom. The view model defaults to the Hilt-provided instance, so callers
 * usually pass only location and format.
 */
@Composable
fun WeatherScreenComposable(
    viewModel: WeatherViewModel = hiltViewModel(),
    location: String,
    format: String
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val response = viewModel.response.collectAsStateWithLifecycle()
    // Keeps the last received DetailedWeatherData across recompositions. It starts as null, so the
    // children render their fallback text and placeholder icons until data arrives.
    val detailedWeather = remember { mutableStateOf<DetailedWeatherData?>(null) }
    // Four empty strings keep indices 0 to 3 valid in ComposableWeatherDetails before any data
    // exists. The order is wind, temperature, humidity, chance of rain, the same order the rebuilt
    // list uses.
    var uiState = listOf<String>("", "", "", "")
    // Runs on each recomposition that has data and rebuilds uiState from scratch. That is why
    // uiState can be a plain local instead of remembered state.
    response.value.detailedWeatherData?.let { weather ->
        detailedWeather.value = weather
        // Numeric strings are parsed and rounded to whole numbers: windKph "12.6" becomes 13 and
        // then "13". Chance of rain is passed through as its string form, without rounding.
        uiState =
            listOf(
                weather.windKph?.toDoubleOrNull()?.roundToInt().toString(),
                weather.tempC?.toDoubleOrNull()?.roundToInt().toString(),
                weather.avgHumidity?.toDoubleOrNull()?.roundToInt().toString(),
                weather.chanceOfRain.toString()
            ).toList()
    }

    // Keyed on Unit, so refresh runs once when this composable enters composition. Later changes
    // to location or format do not start another load while it stays composed.
    LaunchedEffect(Unit) {
        viewModel.refresh(location, format)
    }

    // false is passed as the theme's first argument. The sheet also sets its own fixed background
    // colours below.
    CricRadioTheme(false) {

        // Only the top corners are rounded and the bottom ones are square. Padding is applied both
        // outside and inside the background, so the content is inset from the coloured area.
        Column(
            modifier = Modifier
                .padding(MaterialTheme.spacing.extraSmall)
                .background(
                    Color(0xFF414141),
                    RoundedCornerShape(
                        topStart = MaterialTheme.size.medSmall,
                        topEnd = MaterialTheme.size.medSmall,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(MaterialTheme.spacing.extraSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Reads from the remembered state rather than from response, so the header keeps the
            // last data it saw.
            ComposableWeatherDateVenue(detailedWeather.value)

            // showTextName = true selects the labelled variant, with Wind/Temp/Humidity/Rain
            // captions, bold values and the larger icon size.
            ComposableWeatherDetails(
                showTextName = true,
                iconSize = MaterialTheme.size.mediumIconSize,
                weatherDetailsList = uiState
            )

            // The collapsible card uses only the first forecast entry and its hours.
            ComposableDetailedWeatherDetails(detailedWeather.value)
        }
    }
}

/**
 * Turns a last-updated timestamp in "yyyy-MM-dd HH:mm" form into a pair of (weekday, day and month
 * label; 24-hour time), both formatted in the device's default locale. An empty input returns
 * null, so the caller shows its fixed fallback text. New SimpleDateFormat instances are built on
 * each call rather than shared.
 */
private fun dateTimeConverter(dateTime: String): Pair<String, String>? {

    if (dateTime.isEmpty()) return null

    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    val outputDateFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
    val outputTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    // The Elvis operator guards against a null Date. A valid input gives one Date, and both output
    // strings are formatted from it, e.g. a time part of "13:05" comes out as "13:05".
    val parsedDate = inputFormat.parse(dateTime) ?: return null
    val date = outputDateFormat.format(parsedDate)
    val time = outputTimeFormat.format(parsedDate)
    return date to time
}

/**
 * Header row with three parts: time and date on the left (weight 2), the condition icon in the
 * centre (weight 1) and the city on the right (weight 2). Each side therefore gets two fifths of
 * the width.
 */
@Composable
fun ComposableWeatherDateVenue(
    weatherDetailedData: DetailedWeatherData?
) {
    val headerText = TextStyle(
        color = materialWhite,
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val subTitleText = TextStyle(
        color = materialWhite.copy(alpha = 0.7f),
        fontSize = MaterialTheme.fontSize.small,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // Missing data maps to an empty string. dateTimeConverter turns that into null, which selects
    // the fallback pair on the next line.
    val lastUpdated = weatherDetailedData?.lastUpdated ?: ""
    // Destructuring gives dateValue from the pair's first element and timeValue from its second.
    val (dateValue, timeValue) = dateTimeConverter(lastUpdated) ?: ("Thu, 16 Sept" to "13:00")

    // Falls back to the literal "City" when there is no data or no location.
    val cityValue = weatherDetailedData?.location ?: "City"


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.smallest
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = timeValue,
                modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall),
                style = headerText
            )

            Text(text = dateValue, modifier = Modifier, style = subTitleText)
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The same weather drawable is both the loading placeholder and the error image, so a
            // failed or missing icon URL still shows that drawable.
            AsyncImage(
                model = weatherDetailedData?.condition?.icon,
                contentDescription = "",
                modifier = Modifier.size(MaterialTheme.size.large2),
                placeholder = painterResource(R.drawable.weather),
                error = painterResource(R.drawable.weather),
                contentScale = ContentScale.Fit
            )
        }
        // Copies headerText with End alignment, so the city sits against the right edge at the
        // same size and weight.
        Text(
            text = cityValue,
            modifier = Modifier.weight(2f),
            style = headerText.copy(textAlign = TextAlign.End)
        )
    }

}

/**
 * Four-item row for wind, temperature, humidity and rain, used in the sheet header and in each
 * hourly row. weatherDetailsList needs at least four strings in that order, because indices 0 to 3
 * are read directly. Units are appended here (km/h, °, %), so callers pass bare numbers.
 */
@Composable
fun ComposableWeatherDetails(
    showTextName: Boolean,
    iconSize: Dp,
    weatherDetailsList: List<String>,
) {

    val wind = weatherDetailsList[0]
    val temp = weatherDetailsList[1]
    val humidity = weatherDetailsList[2]
    val rain = weatherDetailsList[3]


    // Both styles switch font family with showTextName: manrope for the labelled variant, inter
    // for the compact one.
    val boldText = TextStyle(
        color = materialWhite,
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W700,
        fontFamily = if (showTextName) manropeFontFamily else interFontFamily,
        textAlign = TextAlign.Center
    )

    val lightText = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontSize = MaterialTheme.fontSize.small,
        fontWeight = FontWeight.W500,
        fontFamily = if (showTextName) manropeFontFamily else interFontFamily,
        textAlign = TextAlign.Center
    )

    // Values use bold white text in the labelled variant. In the compact variant they use the
    // dimmer light style, which matches the dimmed icon tint below.
    val matchedText = if (showTextName) boldText else lightText

    val tintColor = if (showTextName) materialWhite else materialWhite.copy(alpha = 0.6f)

    // The row's horizontal padding also shrinks in the compact variant, which leaves more width
    // beside the time and icon of an hourly row.
    val modifierValue =
        if (showTextName) MaterialTheme.spacing.medSmall else MaterialTheme.spacing.extraSmall

    // Absolute.SpaceBetween spreads the four groups edge to edge in left-to-right order, whatever
    // the layout direction.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = modifierValue, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // Each of the four groups repeats one structure: a tinted icon, then a column with an
        // optional caption above the value.
        Row(
            modifier = Modifier
                .padding(MaterialTheme.spacing.smallest),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.wind),
                contentDescription = "Weather data",
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = MaterialTheme.spacing.smallest),
                tint = tintColor
            )

            // Only the wind column adds start padding. The other three columns rely on the icon's
            // end padding alone.
            Column(
                modifier = Modifier.padding(start = MaterialTheme.spacing.smallest),
                horizontalAlignment = Alignment.Start
            ) {

                // Captions appear only in the labelled variant. In the compact variant the column
                // holds just the value.
                if (showTextName) Text(
                    text = "Wind",
                    style = lightText,
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest)
                )
                // Before data arrives, uiState holds empty strings, so this renders just "km/h".
                Text(text = "${wind}km/h", style = matchedText)
            }

        }


        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.smallest),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.temperature),
                contentDescription = "Weather data",
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = MaterialTheme.spacing.smallest),
                tint = tintColor
            )

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                if (showTextName) Text(
                    text = "Temp",
                    style = lightText,
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest)
                )
                // Only a degree sign is added. The value comes from the tempC field upstream.
                Text(text = "${temp}°", modifier = Modifier.padding(), style = matchedText)
            }

        }


        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.smallest),

            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.humidity),
                contentDescription = "Weather data",
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = MaterialTheme.spacing.smallest),
                tint = tintColor
            )

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                if (showTextName) Text(
                    text = "Humidity",
                    style = lightText,
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest)
                )
                Text(text = "${humidity}%", modifier = Modifier.padding(), style = matchedText)
            }

        }

        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.smallest),

            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.raining),
                contentDescription = "Weather data",
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = MaterialTheme.spacing.smallest),
                tint = tintColor
            )

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                if (showTextName) Text(
                    text = "Rain",
                    style = lightText,
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest)
                )
                // The rain figure is shown as its caller passed it, without rounding here or
                // upstream.
                Text(text = "${rain}%", modifier = Modifier.padding(), style = matchedText)
            }

        }

    }

}

/**
 * Collapsible forecast card. A summary header for the first forecast entry toggles an expandable
 * list of that entry's hourly rows. The expanded flag lives here in animateFloat, and the header
 * colour, the arrow rotation and the list visibility all derive from it.
 */
@Composable
fun ComposableDetailedWeatherDetails(
    weatherDetailedData: DetailedWeatherData?
) {
    val subTitle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        textAlign = TextAlign.Center
    )

    val boldText = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W700,
        fontFamily = interFontFamily,
        textAlign = TextAlign.Center
    )

    val iconModifier = Modifier
        .padding(end = MaterialTheme.spacing.avgLessSmall)
        .size(MaterialTheme.size.smallIconSize)

    // Holds a Boolean expanded flag that starts as false. remember keeps it across recompositions
    // but not after this card leaves composition.
    val animateFloat = remember { mutableStateOf(false) }

    // Only the first forecast entry's hours are used. A null forecast, an empty forecast list or a
    // null hour list all give an empty list, so the expanded area shows no rows.
    val forecastList: List<Hour> = weatherDetailedData?.forecast?.getOrNull(0)?.hour ?: emptyList()

    val collapseCardColor: Color = Color.Black.copy(alpha = 0.6f)

    // While collapsed, the header uses the same translucent black as the hourly area. While
    // expanded, it switches to a separate fixed colour.
    val expandedCardColor = if (!animateFloat.value) collapseCardColor else Color(0xFF27231C)

    // Local function called by the header's tap lambda. Flipping the flag recomposes this card,
    // which animates the arrow and shows or hides the hourly list.
    fun expansionToggle() {
        animateFloat.value = !animateFloat.value
    }

    // Animates the arrow between 0 and 180 degrees, so it turns half a turn on each toggle instead
    // of jumping.
    val angle by animateFloatAsState(
        targetValue = if (animateFloat.value) 180f else 0f,
        label = ""
    )

    // Passed to each hourly row so that the last row can leave out its bottom divider.
    val listSize = forecastList.size

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.avgLessSmall
            ),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFF414141),
        ),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f))
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {

            CollapsedWeatherComposable(
                containerColor = expandedCardColor,
                modifier = iconModifier,
                style1 = subTitle,
                style2 = boldText,
                angleRotation = angle,
                weatherDetailedData = weatherDetailedData,
                onExpansionChange = { expansionToggle() },
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = Color(0xFF797979)
            )

            // The ColumnScope overload applies here, so by default the list expands and fades in
            // vertically and collapses the same way.
            AnimatedVisibility(
                visible = animateFloat.value,
            ) {
                // Hourly forecast rows shown when the card is expanded
                Column(modifier = Modifier.background(collapseCardColor)) {
                    // The index goes to each row together with listSize so the row can tell
                    // whether it is last.
                    forecastList.forEachIndexed { index, hour ->
                        ComposableEachHourWeatherDetail(index, hour, listSize)
                    }
                }

            }


        }
    }
}

/**
 * Summary row for the first forecast entry: its label on the left, then humidity and rain with
 * icons, and the rotating arrow, which is the only tap target. The modifier parameter is applied
 * to both small icons, so the caller controls their size and spacing. style1 styles the label and
 * style2 styles the figures.
 */
@Composable
fun CollapsedWeatherComposable(
    containerColor: Color,
    modifier: Modifier,
    style1: TextStyle,
    style2: TextStyle,
    angleRotation: Float,
    weatherDetailedData: DetailedWeatherData?,
    onExpansionChange: () -> Unit
) {

    // Holds a single Forecast (the first entry), or null when there is no data or the list is
    // empty.
    val forecastList: Forecast? = weatherDetailedData?.forecast?.getOrNull(0)
    val date = forecastList?.label ?: ""
    // Truncates rather than rounds: "78.9" becomes 78 here, where the sheet header would show 79.
    // Missing or unparseable values show "0".
    val humidity = forecastList?.avgHumidity?.toDoubleOrNull()?.toInt()?.toString() ?: "0"
    // Uses chanceOfRain as it is, with "0" only when the entry or field is absent.
    val chanceOfRain = forecastList?.chanceOfRain ?: "0"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(
                horizontal = MaterialTheme.spacing.avgSmall,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = date,
            style = style1,
            modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall,
                    vertical = 0.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.humidity),
                    contentDescription = "humidity",
                    modifier = modifier,
                    tint = secondary400
                )
                Text(text = "${humidity}%", style = style2)
            }
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall,
                    vertical = 0.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.raining),
                    contentDescription = "humidity",
                    modifier = modifier,
                    tint = secondary400
                )
                Text(text = "${chanceOfRain}%", style = style2)
            }


            // Padding comes before size and pointerInput, so only the icon's sized area, not its
            // start padding, receives taps. The rotation turns the drawn icon in place.
            Icon(
                painter = painterResource(R.drawable.arrow_down_icon),
                contentDescription = "expanded card",
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall)
                    .size(
                        MaterialTheme.size.smallIconSize
                    )
                    .rotate(angleRotation)
                    .pointerInput(Unit) {
                        // Keyed on Unit, so the gesture coroutine is not restarted on
                        // recomposition and keeps the first onExpansionChange it captured. That
                        // still works because the captured toggle flips the same remembered state
                        // each time. onTap fires on a completed tap, not on press.
                        detectTapGestures(
                            onTap = { onExpansionChange.invoke() }
                        )
                    },
                tint = secondary400,
            )
        }


    }
}

/**
 * One hourly row: time and condition icon on the left, then the compact four-value row, then a
 * divider unless this is the last row. Values are derived the same way as in the sheet header:
 * wind, temperature and humidity are rounded, and chance of rain is passed through unrounded.
 */
@Composable
fun ComposableEachHourWeatherDetail(
    index: Int,
    hourlyForecast: Hour,
    forecastSize: Int
) {

    // tempC "21.5" rounds to 22 and is passed as "22". Index order must match what
    // ComposableWeatherDetails reads.
    val hourlyDetailsList = listOf(
        hourlyForecast.windKph?.toDoubleOrNull()?.roundToInt().toString(),
        hourlyForecast.tempC?.toDoubleOrNull()?.roundToInt().toString(),
        hourlyForecast.avgHumidity?.toDoubleOrNull()?.roundToInt().toString(),
        hourlyForecast.chanceOfRain.toString()
    ).toList()


    // removeRange(4, 7) deletes the characters at indices 4, 5 and 6, so a string of length n
    // becomes length n − 3, and the string must have at least seven characters. A null time stays
    // null and is shown as "00:00".
    val time = hourlyForecast.time?.removeRange(4, 7)

    val timeText = TextStyle(
        color = materialWhite.copy(alpha = 0.6f),
        fontSize = MaterialTheme.fontSize.medSmall,
        fontFamily = interFontFamily,
        textAlign = TextAlign.Center
    )


    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(end = MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = time ?: "00:00",
                    style = timeText,
                    modifier = Modifier.padding(MaterialTheme.spacing.smallest),
                )

                // Unlike the header icon, no error painter is given here, only a placeholder.
                AsyncImage(
                    model = hourlyForecast.condition?.icon,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.avgLessSmall)
                        .size(MaterialTheme.size.smallIconSize),
                    placeholder = painterResource(R.drawable.weather),
                    contentScale = ContentScale.Fit
                )
            }

            // showTextName = false selects the compact variant: no captions, the smaller avgMedium
            // icons and tighter horizontal padding.
            ComposableWeatherDetails(
                showTextName = false,
                iconSize = MaterialTheme.size.avgMedium,
                weatherDetailsList = hourlyDetailsList
            )
        }

        // The last index is forecastSize − 1. With 24 hours, dividers follow rows 0 to 22 and none
        // follows row 23.
        if (index != forecastSize - 1) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.extraSmall),
                thickness = 0.5.dp,
                color = Color(0xFF797979)
            )
        }
    }
}
