/*
 * Renders a scrolling list of match cards grouped under one date heading per calendar day.
 * splitListByDayGeneric parses each item's start-time string into a LocalDate, buckets items by
 * that day and wraps each bucket through the caller's transform. The composable remembers that
 * grouping for each data list and feeds it to a LazyColumn. Each group emits a heading from
 * formatSeriesDay followed by its cards, and a pagination indicator and spacer close the list.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.PaginationProgressIndicator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun MainMatchesSplitByDay(
    navController: NavController,
    data: List<HomeScoreCardData>,
    showIndicator: Boolean,
    state: LazyListState,
    contentPadding: PaddingValues
) {
    val typography = MaterialTheme.typography

    // Grouping reruns only when data changes; a null result from a failed split becomes an empty
    // list, leaving just the indicator and spacer.
    val groupedData = remember(data) {
        derivedStateOf {
           splitListByDayGeneric(
                data,
                getStartDate = { it.matchDataTime },
                transform = { day, mainMatchesList ->
                    CustomGroupedData(
                        day = day,
                        mainMatchList = mainMatchesList
                    )
                }
            )?: listOf<CustomGroupedData>()
        }
    }


    val labelStyle = TextStyle(
        color = primary400,
        fontSize = typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )


    LazyColumn (
        state = state, modifier = Modifier
            .fillMaxWidth()
            .padding(top = MaterialTheme.spacing.small),
        contentPadding = contentPadding
    ){

        // A whole day is one lazy item, so all its cards compose together rather than one at a
        // time.
        items(groupedData.value){ groupData ->

            Column(modifier = Modifier.padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.small), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {

                // LocalDate's string form is ISO yyyy-MM-dd, which is exactly what formatSeriesDay
                // parses back.
                Text(text = formatSeriesDay("${groupData.day}"),
                    modifier = Modifier.padding(start = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.extraSmall),
                    style = labelStyle)

                groupData.mainMatchList.forEach { data ->

                    FilteredMatchesCard(
                        matchData = data,
                        onClick = { id, _ ->
                            navController.navigate(Screen.DetailedMatchScreen.route + "/$id/0")
                        }
                    )
                }
            }
        }

        // These items follow every day group, so the indicator and spacer always sit after the
        // last loaded match.
        item {
            PaginationProgressIndicator(show = showIndicator)
        }

        item {
            Spacer(modifier = Modifier.height(64.dp))
        }
    }

}

/**
 * Throws if day is not ISO yyyy-MM-dd; with no locale given, the month abbreviation follows the
 * device default locale.
 */
fun formatSeriesDay(day: String):String{
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    val  d = LocalDate.parse(day).format(formatter)

    return d
}

fun splitListByDayGeneric(
    data: List<HomeScoreCardData>,
    getStartDate: (HomeScoreCardData) -> String?,
    transform: (LocalDate, List<HomeScoreCardData>) -> CustomGroupedData
): List<CustomGroupedData>? {
    // Items with a null or unparsable start time are skipped, so the remaining matches still show.
    return try {
        // An input such as "07:30 PM, 21st ..." must match this shape once its ordinal suffix is
        // removed.
        val pattern = "hh:mm a, dd MMM yyyy"
        // Month names and the AM/PM marker are read in English.
        val dateFormatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)

        // groupBy keeps keys in first-appearance order, so days are listed in the order their
        // first match occurs in data, not sorted by date.
        data.mapNotNull { item ->
            try {
                // Every occurrence of these letter pairs is removed, turning "21st" into "21" so
                // it fits dd.
                val cleanedDate = getStartDate(item)?.replace("(st|nd|rd|th)".toRegex(), "")
                // A null string makes parse throw, so that item is dropped here rather than
                // failing the whole split.
                LocalDate.parse(cleanedDate, dateFormatter) to item
            } catch (e: Exception) {
                Log.d("SERIES_VIV", "Exception: $e")
                null
            }
        }.groupBy({ it.first }, { it.second }).mapValues { (_, items) ->
            items.sortedByDescending {
                // Only the day is kept, not the time, so every item in a group gets the same key
                // and the stable sort leaves the input order unchanged.
                LocalDate.parse(
                    getStartDate(it)?.replace("(st|nd|rd|th)".toRegex(), ""),
                    dateFormatter
                )
            }
        }.map { (day, sortedItems) ->
            transform(day, sortedItems)
        }
    } catch (e: Exception) {
        // Errors outside the per-item parse end up here and return null, which the caller turns
        // into an empty list.
        Log.d("SERIES_VIV", "Exception: $e")
        null
    }
}
