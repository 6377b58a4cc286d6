/*
 * Shows a two-page dialog in which the user picks a start date and then an end date on wheel
 * pickers. DateStartEndRangePicker keeps the day, month and year of each date as local Compose
 * state. It hands them to one DateSelectionColumn per pager page. Each column sends wheel snaps
 * back through onDateChanged and the confirmed date through onDateSelected, with a flag that tells
 * start from end. Confirming the start page slides the pager to the end page; confirming the end
 * page forwards the date, then calls onDone, then onDismiss.
 */
package com.calsarel.cricradio.presentation.common.fix_this_date_picker

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import co.yml.charts.common.extensions.isNotNull

import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

import java.time.LocalDate

import kotlinx.coroutines.launch

@Composable
fun DateStartEndRangePicker(
    selectedStartDate: LocalDate?,
    selectedEndDate: LocalDate?,
    onDateSelected: (Boolean, date: LocalDate) -> Unit,
    onDone: () -> Unit,
    onDismiss: () -> Unit
) {

    // The page count is fixed at two: index 0 edits the start date and index 1 the end date.
    val pagerState = rememberPagerState ( pageCount = {
        2
    })

    // maintain state for the dates
    val startDate = selectedStartDate ?: LocalDate.now()
    // A null selectedStartDate falls back to today. These fields are remembered without keys, so
    // they are seeded from the parameters only on first composition; later changes to
    // selectedStartDate do not reset them while the dialog stays in composition.
    var selectedStartDay by remember {
        mutableIntStateOf(startDate.dayOfMonth)
    }
    var selectedStartMonth by remember {
        mutableIntStateOf(startDate.monthValue)
    }
    var selectedStartYear by remember {
        mutableIntStateOf(startDate.year)
    }

    val endDate = selectedEndDate ?: LocalDate.now()
    // The end date is seeded the same way, again defaulting to today when selectedEndDate is null,
    // and it is kept separately from the start fields.
    var selectedEndDay by remember {
        mutableIntStateOf(endDate.dayOfMonth)
    }
    var selectedEndMonth by remember {
        mutableIntStateOf(endDate.monthValue)
    }
    var selectedEndYear by remember {
        mutableIntStateOf(endDate.year)
    }

    // This scope is tied to the composable and runs the suspend pager scrolls from click
    // callbacks; leaving composition cancels a scroll still running.
    val coroutineScope = rememberCoroutineScope()

    Dialog(
        onDismissRequest = onDismiss
    ) {
        // key = { it } keys each page by its own index, and the page lambda picks the column by
        // that same index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 10.dp),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.Top,
            key = { it },
        ) { currentPage ->
            when(currentPage) {
                0 -> DateSelectionColumn(
                    selectedDay = selectedStartDay,
                    selectedMonth = selectedStartMonth,
                    selectedYear = selectedStartYear,
                    isStart = true,
                    onDateChanged = { day, month, year ->
                        selectedStartDay = day
                        selectedStartMonth = month
                        selectedStartYear = year
                    },
                    onDateSelected = { isStart, date ->
                        if (isNotNull(date)) {
                            // After the start date is confirmed, the pager animates to page 1 over
                            // 500 ms. launch returns at once, so the caller's onDateSelected below
                            // runs while the scroll is still under way.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(
                                    page = 1,
                                    animationSpec = tween(
                                        durationMillis = 500,
                                        easing = FastOutSlowInEasing
                                    ),
                                )
                            }
                        }
                        onDateSelected(isStart, date)
                    },
                    onDismiss = { onDismiss() },
                )
                // The end page confirms through a wrapper that forwards the date and then calls
                // onDone. Its first button is Prev, which animates back to page 0 with the same
                // 500 ms easing.
                1 -> DateSelectionColumn(
                    selectedDay = selectedEndDay,
                    selectedMonth = selectedEndMonth,
                    selectedYear = selectedEndYear,
                    isStart = false,
                    onDateChanged = { day, month, year ->
                        selectedEndDay = day
                        selectedEndMonth = month
                        selectedEndYear = year
                    },
                    onDateSelected = { isStart, date -> onDateSelected(isStart, date); onDone() },
                    onDismiss = { onDismiss() },
                    onPrevClick = { coroutineScope.launch { pagerState.animateScrollToPage(
                        page = 0, animationSpec = tween(
                            durationMillis = 500,
                            easing = FastOutSlowInEasing
                        )
                    ) } },
                )
            }
        }

    }

}

// Reusable Date Selection Column
@Composable
fun DateSelectionColumn(
    selectedDay: Int,
    selectedMonth: Int,
    selectedYear: Int,
    isStart: Boolean,
    onDateChanged: (Int, Int, Int) -> Unit,
    onDateSelected: (Boolean, LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onPrevClick: () -> Unit = {}
) {
    // isStart picks both the label and the action of the first button: Close dismisses on the
    // start page, and Prev calls onPrevClick on the end page.
    val firstBtnText = if (isStart) "Close" else "Prev"
    // IntrinsicSize.Min keeps the column as narrow as its content allows, so the button row's
    // fillMaxWidth spans the wheel's width rather than the whole dialog.
    Column(
        Modifier
            .background(
                color = MaterialTheme.colorScheme.primaryContainer,
                shape = RoundedCornerShape(MaterialTheme.size.small)
            )
            .width(IntrinsicSize.Min)
            .padding(MaterialTheme.spacing.medSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = if (isStart)
            "Select start date" else "Select end date")
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // The wheel opens at the date built from the current day, month and year. Each snap sends
        // day, month and year, in that order, to the parent, which stores them and recomposes this
        // column with the new values.
        WheelDatePicker(
            modifier = Modifier,
            minDate = LocalDate.of(1850, 1, 1),
            startDate = LocalDate.of(selectedYear, selectedMonth, selectedDay),
            onSnappedDate = { date ->
                onDateChanged(date.dayOfMonth, date.monthValue, date.year)
            },
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {
                    if (isStart) onDismiss() else onPrevClick()
                },
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),
            ) {
                Text(firstBtnText, fontSize = 14.sp)
            }
            // The returned date is rebuilt from the parent's latest snapped values rather than
            // read from the wheel. On the end page, onDismiss follows the callback.
            Button(
                onClick = {
                    // Return selected date
                    val selectedDate = LocalDate.of(selectedYear, selectedMonth, selectedDay)
                    onDateSelected(isStart, selectedDate)
                    if (!isStart) onDismiss()
                },
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),

                ) {
                Text("Next", fontSize = 14.sp)
            }
        }

    }
}

/**
 * This row-scoped label reads Done at the same 14 sp size as the button labels.
 */
private val doneLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Done", fontSize = 14.sp)
}
