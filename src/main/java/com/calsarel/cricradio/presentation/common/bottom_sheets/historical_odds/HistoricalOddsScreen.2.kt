package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Rxb
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.abs

@Composable
fun HistoricalOddsScreen(
    startDate: String,
    endDate: String,
    isLive: Boolean = false,
    viewModel: OddsTimestampViewModel = hiltViewModel<OddsTimestampViewModel>(),
) {
    val state = viewModel.response.collectAsStateWithLifecycle();

    val oddsData = state.value.data?.oddsData
    val sessionList = state.value.data?.sessionData
    val isLoading = state.value.isLoading
    // Each entry becomes a fresh OnlyOversSession. rxb is always a non-null Rxb even when the
    // source rxb is null, and in that case its fields are null.
    val sessions: List<OnlyOversSession>? =
        sessionList?.map {
            OnlyOversSession(
                it?.back,
                it?.lay,
                low = it?.low,
                marketName = it?.marketName,
                over = it?.over,
                rxb = Rxb(it?.rxb?.b, it?.rxb?.r),
                start = it?.start,
                high = it?.high
            )
        }

    // shortName is preferred and name is the fallback. When both are null the win-probability row
    // is not shown.
    val favTeam = oddsData?.favouriteTeamOdds?.shortName ?: oddsData?.favouriteTeamOdds?.name
    // Missing lay or back values become empty strings so the display always receives text.
    val favTeamLay = oddsData?.favouriteTeamOdds?.lay ?: ""
    val favTeamBack = oddsData?.favouriteTeamOdds?.back ?: ""

    // The logging re-runs whenever the favourite-team values or oddsData change.
    LaunchedEffect(favTeam, favTeamLay, favTeamBack, oddsData) {
        Log.d("HISTORY_ODDS", "oddsData: ${oddsData?.favouriteTeamOdds}")
        Log.d("HISTORY_ODDS", "favTeam: ${favTeam}")
        Log.d("HISTORY_ODDS", "favTeamLay: ${favTeamLay}")
        Log.d("HISTORY_ODDS", "favTeamBack: ${favTeamBack}")
    }

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Normal,
    )

    // The divider stays in the layout for spacing but is invisible unless both a favourite team
    // and at least one session are present.
    val dividerColor = if (favTeam.isNullOrBlank() || sessions.isNullOrEmpty())
        Color.Transparent
    else
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)

    // The AM/PM marker and the MMM month text follow the default locale, as in "07:30 PM, 15 Mar
    // 2024".
    val timeStampFormatter = DateTimeFormatter.ofPattern("hh:mm a, dd MMM yyyy")

    val start = safeParseDateTime(
        startDate,
        timeStampFormatter
    )
    val end = safeParseDateTime(
        endDate,
        timeStampFormatter
    )

    val startDay = start.dayOfMonth
    val endDay = end.dayOfMonth
    val startMonth = start.month
    val endMonth = end.month
    val startYear = start.year
    val endYear = end.year

    // If end falls on a lower day number than start, for example day 30 to day 2 across a month
    // end, the range is empty. In that case selectedDay falls back to "1".
    val dayList: List<String> = try {
        (startDay..endDay).toList().distinct().map { abs(it).toString() }
    } catch (e: Exception) {
        listOf(LocalDate.now().dayOfMonth.toString())
    }
    // The month enum name is cut to three letters, so MARCH becomes "MAR". distinct leaves a
    // single entry when both dates share a month.
    val monthList = listOf(startMonth, endMonth).distinct().map { it.name.substring(0, 3) }
    // Years become two digits, so 2024 becomes "24". There is one entry when start and end share a
    // year.
    val yearList = listOf(startYear, endYear).distinct().map { it.toString().takeLast(2) }

    // remember keeps this initial value across recompositions, so a later change to startDate does
    // not reset the picked time.
    val selectedTime = remember { mutableStateOf(start.toLocalTime() ?: LocalTime.now()) }
    val selectedDay = remember { mutableStateOf(dayList.getOrNull(0) ?: "1") }
    val selectedMonth = remember { mutableStateOf(monthList.getOrNull(0) ?: "1") }
    val selectedYear = remember { mutableStateOf(yearList.getOrNull(0) ?: "2024") }
    val selectedDateTime = remember { mutableStateOf<LocalDateTime?>(null) }
    val submit = remember { mutableIntStateOf(0) }
    val selectedDate = remember { mutableStateOf(LocalDate.now()) }

    // The year always comes from start. Picker values that do not parse as an integer, such as a
    // three-letter month name, fall back to start's month or day.
    LaunchedEffect(selectedDay.value, selectedMonth.value, selectedYear.value) {
        val year = start.year
        val month = selectedMonth.value.toIntOrNull() ?: start.monthValue
        val day = selectedDay.value.toIntOrNull() ?: start.dayOfMonth

        selectedDate.value = LocalDate.of(year, month, day)
        selectedDateTime.value = LocalDateTime.of(selectedDate.value, selectedTime.value)

        println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% selectedDate -> ${selectedDate.value}")
    }

    // Changing the time only rebuilds selectedDateTime from the last selectedDate. No request is
    // sent until submit changes.
    LaunchedEffect(selectedTime.value) {
        selectedDateTime.value = LocalDateTime.of(selectedDate.value, selectedTime.value)
        println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% selectedTime -> ${selectedTime.value}")
    }

    // Nothing is fetched while submit is 0. Each later increment sends selectedDateTime as epoch
    // millis, reading the picked wall-clock time as Asia/Kolkata whatever the device zone is. For
    // example, 10:00 picked on a date becomes 04:30 UTC on that date.
    LaunchedEffect(submit.intValue) {
        if (submit.intValue > 0) {
            selectedDateTime.value?.let {
                viewModel.getOddsTimeStampData(
                    timestamp = it.atZone(ZoneId.of("Asia/Kolkata"))
                    .toInstant().toEpochMilli().toString())
                println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% submit -> ${selectedDateTime.value}")
            }
        }

    }

    // The Unit key makes this run once each time the screen enters composition. It moves submit
    // from 0 to 1, so the first fetch uses the start time that the effects above have already put
    // into selectedDateTime.
    LaunchedEffect(Unit) {
        submit.intValue++
    }

    LaunchedEffect(startDate, endDate) {
        Log.d("HISTORY_ODDS", "startDate: ${startDate}")
        Log.d("HISTORY_ODDS", "endDate: ${endDate}")
    }

    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(
                start = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.medium
            )
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Box(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Probability History",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // Date Row
        Box(
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.medSmall, bottom = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            MatchDate(startTimeStamp = start, endTimeStamp = end, isLive)
        }

        // Pickers Row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // The month can only be changed when start and end are in different months.
            AnimatedDatePicker(
                hint = "Month",
                width = 64.dp,
                value = selectedMonth.value,
                isEnabled = startMonth != endMonth,
                maxCharLength = 3,
                onSelect = { value -> selectedMonth.value = value }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Non-numeric input becomes 0, which is never inside startDay..endDay, so it is
            // ignored. Only days inside the match range are accepted.
            AnimatedDatePicker(
                hint = "Day",
                value = selectedDay.value,
                isEnabled = startDay != endDay,
                maxCharLength = 2,
                onSelect = { value ->
                        val intValue = value.toIntOrNull() ?: 0
                        if (intValue in startDay..endDay)
                            selectedDay.value = value
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The picker is enabled only when start and end fall in different years.
            AnimatedDatePicker(
                hint = "Year",
                value = selectedYear.value,
                isEnabled = yearList.size > 1,
                maxCharLength = 2,
                onSelect = { value ->
                    val intValue = value.toIntOrNull() ?: 0
                    if (intValue in startYear..endYear)
                        selectedYear.value = value
                }
            )
        }

        TimePickerDisplay(
            selectedTime = selectedTime.value,
            isLive = isLoading,
            onSelectTime = { selectedTime.value = it },
            onSubmit = { submit.intValue++ }
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // Win Probability

        Column(
            modifier = Modifier
                .background(
                    color = Color(0xFF000000).copy(alpha = 0.6f),
                    shape = RoundedCornerShape(MaterialTheme.size.extraSmall)
                )
                .padding(
                    horizontal = MaterialTheme.spacing.avgSmall,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When favTeam is null the row is skipped, but the divider below is still laid out.
            if(favTeam != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Win Probability",
                        modifier = Modifier
                            .weight(2f),
                        style = textStyle
                    )
                    WinProbDisplay(
                        teamName = favTeam,
                        back = favTeamBack,
                        lay = favTeamLay,
                        modifier = Modifier
                            .weight(1.9f)
                    )
                }
            }
        // Run Session
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.small),
            color = dividerColor
        )
        if (sessions != null) {
            for(session in sessions) {
                // Sessions without an over value get no row at all.
                val over = session.over ?: continue
                Row(
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall, bottom = MaterialTheme.spacing.default)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = session.marketName ?: "Unknown session",
                        modifier = Modifier
                            .weight(2f),
                        style = textStyle
                    )
                    RunSessionDisplay(
                        over,
                        session.lay ?: "",
                        session.back ?: "",
                        modifier = Modifier
                            .weight(1.5f)
                    )
                }
            }
        }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
    }
}
