/*
 * Renders a paged list of series grouped by month, with controls to open a series or set
 * notifications for it, and a filter sheet. SeriesListScreen reads the SeriesViewModel state and
 * turns each DTO into SeriesData. formatDatePattern rewrites each date into the "MMM yyyy dd"
 * form, and splitListByMonth parses that same form back to group the series by YearMonth. Each
 * group becomes a YearMonthSeriesItem header with YearSeriesRow rows. A tap on a row passes its
 * key and short name up to the screen, which navigates to Screen.SeriesMatch. Scrolling to the end
 * asks the view model for the next page.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import com.calsarel.cricradio.common.Screen
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.all_matches_screen.MatchFiltersBottomSheetComposable
import com.calsarel.cricradio.presentation.all_matches_screen.MainMatchesViewModel
import com.calsarel.cricradio.presentation.common.custom_notifications.CustomNotificationsDialog
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * Both view models default to Hilt-provided instances. seriesViewModel drives the list and paging,
 * while viewModel is only handed to the filter sheet.
 */
@Composable
fun SeriesListScreen(
    navController: NavController,
    seriesViewModel: SeriesViewModel = hiltViewModel(),
    viewModel: MainMatchesViewModel = hiltViewModel()
) {

    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED. Every new
    // state recomposes the screen and rebuilds seriesList and groupedMonths from scratch.
    val seriesData by seriesViewModel.seriesResponse.collectAsStateWithLifecycle()
    val isLoading = seriesData.isLoading

    Log.d("SERIES_VIV", "seriesData isLoading: $isLoading")

    // Each DTO date string loses its first four characters, is trimmed and cut to eight, and then
    // gets a "01 " prefix so it fits dd MMM yyyy. For a remainder of "Mar 2024", the start becomes
    // "01 Mar 2024", which formatDatePattern turns into "Mar 2024 01". A null date leaves just "01
    // ", which fails to parse, stays as it is, and is later dropped by splitListByMonth.
    val seriesList:List<SeriesData> = seriesData.allSeriesDto?.map {
        val start = "01 ".plus((it.startDate?.str?.drop(4)?.trim()?.take(8) ?: ""))
        val end = "01 ".plus((it.endDate?.str?.drop(4)?.trim()?.take(8) ?: ""))
        SeriesData(
            series = it.series ?: "",
            key = it.key ?: "",
            shortName = it.name ?: "",
            startDate = start.formatDatePattern(),
            endDate = end.formatDatePattern(),
            month = it.month ?: "",
            year = it.year ?: "",
        )
    } ?: emptyList()

    LaunchedEffect(seriesList) { Log.d("SERIES_VIV", "seriesList: $seriesList") }
    LaunchedEffect(seriesData) { Log.d("SERIES_VIV", "seriesData size: ${seriesData.allSeriesDto?.size}") }


    // This is null when grouping throws, and then the LazyColumn shows only the trailing loading
    // item.
    val groupedMonths = splitListByMonth(seriesList)

    var showFilter by remember { mutableStateOf(false) }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val listState = rememberLazyListState()

    // The effect is keyed on canScrollForward, so the check runs only when that flag changes
    // value, such as when the last item comes into view. The endReached and isLoading checks stop
    // a request past the final page and a second request while one is in flight.
    LaunchedEffect(listState.canScrollForward) {
        if(!listState.canScrollForward && !seriesData.endReached && !seriesData.isLoading){
            seriesViewModel.loadNextItems()
        }
    }

    Column(Modifier.fillMaxSize()) {
        MoreScreensTopBar(
            "Series",
            true,
            onBackClick = {navController.popBackStack()},
            onFilter = {showFilter = true}
        )
        LazyColumn(
            Modifier
                .fillMaxWidth(),
            state = listState
        ) {
            // Each group becomes one lazy item, so a month header and all its rows are composed
            // together rather than row by row.
            groupedMonths?.let {list->
                items(list){ group ->
                    YearMonthSeriesItem(
                        groupedSeriesData = group,
                        onForward = { seriesId, name ->
                            navController.navigate(Screen.SeriesMatch(seriesId, name))
                        }
                    )
                }
            }
            // This is the trailing item, so the spinner appears below the last month group while a
            // page is loading.
            item {
                AnimatedVisibility(isLoading) {
                    Box(modifier = Modifier.fillMaxWidth().height(30.dp)) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                }
            }
        }

        // The sheet edits filters on MainMatchesViewModel, and nothing shown here links those
        // filters to seriesViewModel. Dismissing by gesture and dismissing from inside the sheet
        // both reset showFilter.
        AnimatedVisibility(showFilter) {
            ModalBottomSheet(
                onDismissRequest = { showFilter = false },
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                sheetState = sheetState,
                containerColor = bottomSheetColor,
                windowInsets = WindowInsets.ime
            ) {
                MatchFiltersBottomSheetComposable(isFormat = true, dismissBottomSheet = { showFilter = false }, viewModel = viewModel)
            }
        }
    }

}

/**
 * Draws one month header followed by a row for each series in the group, with a small spacer after
 * every row, the last one included.
 */
@Composable
fun YearMonthSeriesItem(
    groupedSeriesData: GroupedSeriesData,
    onForward:(String,String)-> Unit
) {
    val headerStyle: TextStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Bold ,
        fontFamily = manropeFontFamily
    )

    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(all = MaterialTheme.spacing.medium)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            // When month is a YearMonth, toString gives a form such as "2024-03", which
            // formatSeriesMonth turns into "2024-Mar".
            Text(
                formatSeriesMonth(groupedSeriesData.month.toString()),
                style = headerStyle
            )
            Spacer(
                Modifier.height(
                    MaterialTheme.spacing.medSmall
                )
            )

            groupedSeriesData.seriesData.forEach { data ->
                YearSeriesRow(seriesData = data, onForward = { key,name ->
                    onForward(key,name)
                })
                Spacer(Modifier.height(MaterialTheme.spacing.small))
            }
    }
}

/**
 * Reformats a yyyy-MM string as yyyy-MMM. The month abbreviation follows the default locale
 * because neither formatter is given one. Any parse failure returns the input unchanged, so a
 * malformed month still appears as a header.
 */
fun formatSeriesMonth(input: String): String {
    return try {
        val inputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
        val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MMM")
        val yearMonth: YearMonth = YearMonth.parse(input, inputFormatter)
        yearMonth.format(outputFormatter)
    } catch (e: Exception) {
        input // Fallback to raw input on parse failure
    }
}

/**
 * Shows one series as a tappable row. A tap anywhere on the row reports key and shortName, not the
 * displayed series text, through onForward, with no ripple because indication is null.
 * searchEnabled swaps the bell, which opens the notification dialog, for a forward arrow that has
 * no click handler of its own.
 */
@Composable
fun YearSeriesRow(
    seriesData:SeriesData,
    searchEnabled: Boolean = false,
    onForward: (String,String) -> Unit
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val bgColor = Color(0xFF1A1C1E)
    val tintColor = MaterialTheme.colorScheme.onSurface.copy(.7f)
    val bellIcon = painterResource(R.drawable.notification_bell_icon)
    val forwardIcon = painterResource(R.drawable.forward)
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val interactionSource = remember { MutableInteractionSource() }
    var showNotificationDialog by remember { mutableStateOf(false) }

    // The dialog is composed inside the row, so each row keeps its own open state. It receives the
    // key and series name, and onDismiss is the only path that closes it.
    AnimatedVisibility(showNotificationDialog) {
        CustomNotificationsDialog(
            seriesKey = seriesData.key,
            seriesName = seriesData.series,
            onDismiss = {
                showNotificationDialog = false
            }
        )
    }

    Row(
        modifier = Modifier
            .clip(shape)
            .background(bgColor, shape)
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.medSmall
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onForward(seriesData.key,seriesData.shortName) }
            )
        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name take the width left over by the icons, and basicMarquee scrolls
        // names too long to fit.
        Text(
            text = seriesData.series,
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.medLarge)
                .weight(1f)
                .basicMarquee(),
            style = textStyle,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AnimatedVisibility(!searchEnabled) {
                Icon(
                    bellIcon,
                    contentDescription = "set notification",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallIconSize)
                        .clickable {
                            // The icon's own clickable takes the tap, so opening the dialog does
                            // not also fire the row's onForward.
                            showNotificationDialog = true
                        },
                    tint = tintColor
                )
            }

            AnimatedVisibility(searchEnabled) {
                Icon(
                    forwardIcon,
                    contentDescription = "go to ${seriesData.series} series.",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize),
                    tint = tintColor
                )
            }
        }
    }
}

/**
 * Rewrites a dd MMM yyyy string with English month names as MMM yyyy dd, for example "01 Mar 2024"
 * to "Mar 2024 01", which is the form splitListByMonth parses. On a parse failure it prints the
 * error and returns the receiver unchanged.
 */
fun String.formatDatePattern():String {
    val currentPattern = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    val desiredPattern = SimpleDateFormat("MMM yyyy dd", Locale.ENGLISH)

    try {
        val date: Date? = currentPattern.parse(this)

        return date?.let { desiredPattern.format(it) } ?: this
    } catch (e: Exception) {
        println("Error parsing date: $e")
    }
    return this
}

/**
 * A series whose startDate won't parse is left out, and the rest are still grouped. Groups keep
 * the order in which each month is first met.
 */
fun splitListByMonth(data: List<SeriesData>): List<GroupedSeriesData>? {
    // Series with a blank name are removed only after grouping. A month whose series all have
    // blank names therefore still yields a group with an empty list, and only its header shows.
    return try {
        // This pattern must match the output of formatDatePattern. Locale.US reads the same
        // English month abbreviations that formatDatePattern writes with Locale.ENGLISH.
        val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy dd", Locale.US)

        data
            .filter { item -> runCatching { LocalDate.parse(item.startDate, dateFormatter) }.isSuccess }
            .groupBy { item ->
                try {
                    val parsedDate = LocalDate.parse(item.startDate, dateFormatter)
                    YearMonth.from(parsedDate.withDayOfMonth(1))
                } catch (e: DateTimeParseException) {
                    Log.d("SERIES_VIV", "Failed to parse date: ${item.startDate}")
                    // The error is rethrown so that the outer catch turns the whole result into
                    // null rather than a partial grouping.
                    throw e
                }
            }
            .mapValues { (_, items) ->
                items.sortedByDescending {
                    // Within one group, every key is the first day of the same month, so the rows
                    // keep the order in which they arrived.
                    LocalDate.parse(it.startDate, dateFormatter).withDayOfMonth(1)
                }
            }
            .map { (month, items) ->
                GroupedSeriesData(month = month, seriesData = items.filter { it.series.isNotBlank() })
            }
    } catch (e: Exception) {
        // Any failure, including the rethrown parse error, yields null, which the screen treats as
        // having no groups.
        Log.d("SERIES_VIV", "e: $e")
        null
    }
}
