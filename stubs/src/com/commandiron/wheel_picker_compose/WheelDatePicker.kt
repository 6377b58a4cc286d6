// Stand-in for WheelPickerCompose's WheelDatePicker (com.github.commandiron:WheelPickerCompose, a JitPack
// library not served here): a small day / month / year wheel with the parameters the app passes. Each
// wheel snaps to the row in its middle; the date they make up (kept within minDate..maxDate) goes to
// onSnappedDate whenever a wheel comes to rest.
package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.now().minusYears(100),
    maxDate: LocalDate = LocalDate.now().plusYears(10),
    onSnappedDate: (LocalDate) -> Unit = {},
) {
    var date by remember { mutableStateOf(startDate.coerceIn(minDate, maxDate)) }
    fun pick(year: Int = date.year, month: Int = date.monthValue, day: Int = date.dayOfMonth) {
        val first = LocalDate.of(year, month, 1)
        val picked = first.withDayOfMonth(minOf(day, first.lengthOfMonth())).coerceIn(minDate, maxDate)
        if (picked != date) {
            date = picked
            onSnappedDate(picked)
        }
    }
    val firstYear = minDate.year
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Wheel(date.lengthOfMonth(), date.dayOfMonth - 1, 48.dp, { "${it + 1}" }) { pick(day = it + 1) }
        Wheel(12, date.monthValue - 1, 64.dp, {
            Month.of(it + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }) { pick(month = it + 1) }
        Wheel(maxDate.year - firstYear + 1, date.year - firstYear, 72.dp, { "${firstYear + it}" }) {
            pick(year = firstYear + it)
        }
    }
}

private val rowHeight = 40.dp

/** One wheel of [count] rows showing three at a time; [selected] sits in the middle row. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Wheel(count: Int, selected: Int, width: Dp, label: (Int) -> String, onSnapped: (Int) -> Unit) {
    val state = rememberLazyListState(initialFirstVisibleItemIndex = selected)
    val scope = rememberCoroutineScope()
    val onSnappedNow by rememberUpdatedState(onSnapped)
    fun centred(): Int? = state.layoutInfo.let { info ->
        val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
        info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - middle) }?.index
    }
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) centred()?.let { if (it < count) onSnappedNow(it) }
        }
    }
    // A row set from outside (e.g. day 31 clamped to 30 after a month change) is scrolled into the middle.
    LaunchedEffect(selected, count) {
        if (!state.isScrollInProgress && centred() != selected) state.scrollToItem(selected)
    }
    LazyColumn(
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        contentPadding = PaddingValues(vertical = rowHeight),
        modifier = Modifier.width(width).height(rowHeight * 3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(count) { index ->
            Box(
                Modifier.fillMaxWidth().height(rowHeight)
                    .clickable { scope.launch { state.animateScrollToItem(index) } },
                contentAlignment = Alignment.Center,
            ) {
                // Only fading the text marks the middle row here; the library's picker by default
                // also draws a rounded selector behind that row.
                Text(label(index), Modifier.alpha(if (index == selected) 1f else 0.45f))
            }
        }
    }
}
