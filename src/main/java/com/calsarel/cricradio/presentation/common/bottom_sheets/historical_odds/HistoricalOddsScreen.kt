/*
 * Renders a modal bottom sheet where the user picks a moment between a match's start and end, and
 * shows the win probability and per-session run odds at that moment. OddsHistoryBottomSheet hosts
 * OddsHistoryContent. That content parses the two date strings, builds month, day and year pickers
 * plus TimePickerDisplay, and merges their values into one LocalDateTime held in state. A submit
 * counter triggers a request to OddsTimestampViewModel with that moment as epoch milliseconds in
 * Asia/Kolkata, and the results come back through viewModel.response. The counter is bumped once
 * on entering composition and again on each search tap, so the first fetch happens without user
 * action. TimePickerDisplay shows loading dots from the tap until the view model's isLoading turns
 * false.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.abs
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onSurfaceDarkEmphasis
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.BottomSheetColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType

// The historical odds bottom sheet, which is shown or hidden based on a flag and displays the
// odds content for a date range, and a helper that parses a date-time string safely.
@Composable
fun OddsHistoryBottomSheet(
    isShow: Boolean,
    startDate: String,
    endDate: String,
    isLive: Boolean = false,
    onDismissRequest: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to its expanded state instead of
    // stopping at half height.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The sheet is only composed while isShow is true, so dismissing it does nothing on its own;
    // the caller must react to onDismissRequest by setting isShow to false.
    AnimatedVisibility(visible = isShow) {
        // Both the modifier and the sheet's windowInsets use the IME insets, so the numeric time
        // fields can be edited with the keyboard open.
        val bottomSheet = Modifier.imePadding().navigationBarsPadding()
        val windowsInsets = WindowInsets.ime
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            modifier = bottomSheet,
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowsInsets
        ) {
            // No view model is passed here, so OddsHistoryContent falls back to its hiltViewModel
            // default.
            OddsHistoryContent(
                startDate = startDate,
                endDate = endDate,
                isLive = isLive
            )
        }
    }
}

// Safe date parsing function
fun safeParseDateTime(dateTimeStr: String, formatter: DateTimeFormatter): LocalDateTime {
    // Any exception, not only a parse error, is caught, so an empty or malformed string such as ""
    // yields the current moment and the picker range then starts or ends at now.
    return try {
        LocalDateTime.parse(dateTimeStr, formatter)
    } catch (e: Exception) {
        // Fallback: If parsing fails, use current date
        LocalDateTime.now()
    }
}

@Composable
fun OddsHistoryContent(
    startDate: String,
    endDate: String,
    isLive: Boolean = false,
    viewModel: OddsTimestampViewModel = hiltViewModel<OddsTimestampViewModel>(),
) {
    // The collected state carries the fetched data and the isLoading flag; each new emission
    // recomposes this content.
    val state = viewModel.response.collectAsStateWithLifecycle();

    val oddsData = state.value.data?.oddsData
    val sessionList = state.value.data?.sessionData
    val isLoading = state.value.isLoading
    // Each session entry is rebuilt as an OnlyOversSession from its nullable fields; a null entry
    // becomes a session whose fields are all null, and the loop below skips it because its over is
    // null.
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

    // shortName is preferred over name; when both are null, favTeam is null and the whole win
    // probability row is left out.
    val favTeam = oddsData?.favouriteTeamOdds?.shortName ?: oddsData?.favouriteTeamOdds?.name
    // Missing back or lay values become empty strings so WinProbDisplay always receives non-null
    // text.
    val favTeamLay = oddsData?.favouriteTeamOdds?.lay ?: ""
    val favTeamBack = oddsData?.favouriteTeamOdds?.back ?: ""

    // Only logs; it reruns whenever any of the favourite team values change.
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

    // The divider is made transparent rather than removed, so it still takes its vertical space
    // when there is no team or no session to separate.
    val dividerColor = if (favTeam.isNullOrBlank() || sessions.isNullOrEmpty())
        Color.Transparent
    else
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)

    // The AM/PM marker and the MMM month text are read in English, as in "07:30 PM, 15 Mar 2024".
    val timeStampFormatter = DateTimeFormatter.ofPattern("hh:mm a, dd MMM yyyy", Locale.ENGLISH)

    // Both strings use the same 12-hour pattern; a failure on either falls back to the current
    // moment through safeParseDateTime.
    val start = safeParseDateTime(
        startDate,
        timeStampFormatter
    )
    val end = safeParseDateTime(
        endDate,
        timeStampFormatter
    )

    // Only these day, month and year parts feed the picker lists and the validation in the picker
    // callbacks.
    val startDay = start.dayOfMonth
    val endDay = end.dayOfMonth
    val startMonth = start.month
    val endMonth = end.month
    val startYear = start.year
    val endYear = end.year

    // The days run from the start day to the end day, e.g. 14 to 16 gives "14", "15", "16"; when
    // the range crosses into a new month, such as 30 to 2, the range is empty and the list is
    // empty.
    val dayList: List<String> = try {
        (startDay..endDay).toList().distinct().map { abs(it).toString() }
    } catch (e: Exception) {
        listOf(LocalDate.now().dayOfMonth.toString())
    }
    // Month text is the first three letters of the enum name, e.g. MARCH becomes "MAR"; distinct
    // collapses it to one entry when both dates share a month.
    val monthList = listOf(startMonth, endMonth).distinct().map { it.name.substring(0, 3) }
    // Years keep their last two digits, e.g. 2024 becomes "24", matching the two-digit year
    // picker.
    val yearList = listOf(startYear, endYear).distinct().map { it.toString().takeLast(2) }

    // These states are remembered without keys, so they keep their first values even if startDate
    // or endDate change while the content stays composed; the time starts at the start moment's
    // time of day.
    val selectedTime = remember { mutableStateOf(start.toLocalTime() ?: LocalTime.now()) }
    // The day starts at the first day in the list; "1" is used only when that list is empty, as in
    // a range that crosses months.
    val selectedDay = remember { mutableStateOf(dayList.getOrNull(0) ?: "1") }
    val selectedMonth = remember { mutableStateOf(monthList.getOrNull(0) ?: "1") }
    val selectedYear = remember { mutableStateOf(yearList.getOrNull(0) ?: "2024") }
    // Stays null until the date effect below first runs; the submit effect sends nothing while it
    // is null.
    val selectedDateTime = remember { mutableStateOf<LocalDateTime?>(null) }
    // A counter rather than a flag, so every increment, even for the same time, relaunches the
    // submit effect; 0 means no request has been asked for yet.
    val submit = remember { mutableIntStateOf(0) }
    // Holds the date part alone so a time change can be merged with it without re-deriving the
    // date from the pickers.
    val selectedDate = remember { mutableStateOf(LocalDate.now()) }

    // The year and month pickers are matched against start and end, falling back to start's. A day
    // that does not parse as an integer falls back to start's day, capped at the month's length.
    LaunchedEffect(selectedDay.value, selectedMonth.value, selectedYear.value) {
        // A typed "24" matches 2024 when that is the start or end year; any other text falls back
        // to the start year.
        val year = listOf(startYear, endYear).firstOrNull { it.toString().takeLast(2) == selectedYear.value } ?: start.year
        // The match ignores case, so "mar" resolves to MARCH and month 3; unmatched text falls
        // back to the start month.
        val month = listOf(startMonth, endMonth).firstOrNull { it.name.substring(0, 3).equals(selectedMonth.value, ignoreCase = true) }?.value ?: start.monthValue
        // An empty or non-numeric day falls back to the start day, and a day past the month's end
        // is capped, e.g. "31" in February 2024 becomes 29.
        val day = minOf(selectedDay.value.toIntOrNull() ?: start.dayOfMonth, LocalDate.of(year, month, 1).lengthOfMonth())

        // Writing both states here and only the date-time in the time effect keeps
        // selectedDateTime equal to the latest date and time, whichever picker changed last.
        selectedDate.value = LocalDate.of(year, month, day)
        selectedDateTime.value = LocalDateTime.of(selectedDate.value, selectedTime.value)

        println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% selectedDate -> ${selectedDate.value}")
    }

    // Merges a new time with the most recently computed date.
    LaunchedEffect(selectedTime.value) {
        selectedDateTime.value = LocalDateTime.of(selectedDate.value, selectedTime.value)
        println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% selectedTime -> ${selectedTime.value}")
    }

    // Keyed on the counter, so it runs again after each increment; the initial run with 0 is
    // skipped, so nothing is fetched before the Unit effect bumps the counter.
    LaunchedEffect(submit.intValue) {
        if (submit.intValue > 0) {
            selectedDateTime.value?.let {
                // The picked local date-time is read as India time and turned into an
                // epoch-millisecond string, e.g. 19:30 on 15 Mar 2024 in Asia/Kolkata is 14:00 UTC
                // that day.
                viewModel.getOddsTimeStampData(
                    timestamp = it.atZone(ZoneId.of("Asia/Kolkata"))
                    .toInstant().toEpochMilli().toString())
                println("HISTORY_ODDS %%%%%%%%%%%%%%%%%%%%%%%%%%%%% submit -> ${selectedDateTime.value}")
            }
        }

    }

    // Runs once on entering composition and raises the counter from 0 to 1, which relaunches the
    // submit effect and fetches odds for the initial picker values.
    LaunchedEffect(Unit) {
        submit.intValue++
    }

    // Only logs the raw date strings whenever either changes.
    LaunchedEffect(startDate, endDate) {
        Log.d("HISTORY_ODDS", "startDate: ${startDate}")
        Log.d("HISTORY_ODDS", "endDate: ${endDate}")
    }

    // animateContentSize smooths the height change when the odds rows appear or disappear as data
    // arrives.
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
            // The end time is hidden by MatchDate when isLive is true.
            MatchDate(start, end, isLive)
        }

        // Pickers Row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // Editable only when the match spans two months; every edit of up to three characters
            // is stored, and text matching neither month falls back to the start month in the date
            // effect.
            AnimatedDatePicker(
                label = "Month",
                width = 64.dp,
                selectedItem = selectedMonth.value,
                enabled = startMonth != endMonth,
                maxDigit = 3,
                onItemSelected = { value -> selectedMonth.value = value }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Within one month a day must lie in startDay..endDay; across months it may also lie
            // from startDay to the start month's last day or from 1 to endDay. With 30 Mar to 2
            // Apr, "31" and "1" are stored but "15" is not, though the field still displays the
            // rejected text.
            AnimatedDatePicker(
                label = "Day",
                selectedItem = selectedDay.value,
                enabled = startDay != endDay,
                maxDigit = 2,
                onItemSelected = { value ->
                        val intValue = value.toIntOrNull() ?: 0
                        if (intValue in startDay..endDay || (startMonth != endMonth &&
                                (intValue in startDay..start.toLocalDate().lengthOfMonth() || intValue in 1..endDay)))
                            selectedDay.value = value
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Enabled only when the two years differ; a two-digit value between the years' last
            // two digits is stored, e.g. 24 or 25 for a 2024 to 2025 match.
            AnimatedDatePicker(
                label = "Year",
                selectedItem = selectedYear.value,
                enabled = yearList.size > 1,
                maxDigit = 2,
                onItemSelected = { value ->
                    val intValue = value.toIntOrNull() ?: 0
                    if (intValue in startYear % 100..endYear % 100)
                        selectedYear.value = value
                }
            )
        }

        // onTimeChanged feeds the time effect above; onTimeSubmitted bumps the counter, which
        // triggers a new request.
        TimePickerDisplay(
            pickedTime = selectedTime.value,
            isLoading = isLoading,
            onTimeChanged = { selectedTime.value = it },
            onTimeSubmitted = { submit.intValue++ }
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
            // The row is shown only when a team name was found; empty back or lay text still
            // renders as blank boxes.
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
                        favTeam = favTeam,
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
        // Sessions whose over is null are skipped by continue, so the list can show fewer rows
        // than sessionData has entries.
        if (sessions != null) {
            for(session in sessions) {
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
                    // Arguments are passed in the callee's order of over, lay, back;
                    // RunSessionDisplay then shows back before lay.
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

// Shows the started and ended times of a match.
@Composable
fun MatchDate(parsedStartDate: LocalDateTime?, parsedEndDate: LocalDateTime?, isLive: Boolean = false) {
    // The pattern has no explicit locale, so month text follows the device's default locale, and
    // the 24-hour form gives e.g. "19:30, Mar 15 24".
    val formatter = DateTimeFormatter.ofPattern("HH:mm, MMM dd yy")
    // Returns null when the time is missing or cannot be formatted.
    val safeFormatDateTime = fun (time: LocalDateTime?): String? {
        return try {
            time?.format(formatter)
        } catch (e: Exception) {
            null
        }
    }

    // A null or unformattable time yields null, which the rows below show as an empty string next
    // to the label.
    val displayStartTime = safeFormatDateTime(parsedStartDate)
    val displayEndTime = safeFormatDateTime(parsedEndDate)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(verticalAlignment= Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            Text(
                text = "Started",
                color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
                fontSize = 10.sp
            )
            Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
            Text(
                text = displayStartTime?:"",
                color = MaterialTheme.colorScheme.primary.copy(0.8f),
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.width(MaterialTheme.spacing.medSmall))

        // Hide ended time for live matches

        if (!isLive) {
            // Labels use a 10 sp size and times a 13 sp size, and both rows are bottom-aligned so
            // the smaller label sits on the time's baseline area.
            Row(
                verticalAlignment= Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Ended",
                    color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
                    fontSize = 10.sp
                )
                Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
                Text(
                    text = displayEndTime?:"",
                    color = MaterialTheme.colorScheme.primary.copy(0.8f),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Labelled single text field used for the month, day and year pickers. It keeps its own text,
 * seeded once from selectedItem, so a later change to selectedItem does not update what it shows.
 * Each edit within maxDigit characters is displayed and forwarded, and the caller decides whether
 * to keep it. When disabled the field cannot be edited and its border turns from primary to
 * onSurface.
 */
@Composable
fun AnimatedDatePicker(
    label: String,
    width: Dp = 50.dp,
    selectedItem: String,
    enabled: Boolean = true,
    maxDigit: Int = 2,
    onItemSelected: (String) -> Unit,
) {
    val shape = MaterialTheme.shapes.small
    val accentColor = if (enabled){ MaterialTheme.colorScheme.primary } else { MaterialTheme.colorScheme.onSurface }

    // Remembered without a key, so this text survives recomposition and ignores new selectedItem
    // values.
    var textFieldValue by remember {
        mutableStateOf(selectedItem)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PickersHeader(label)
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    // Input longer than maxDigit characters is ignored
                    if (it.length <= maxDigit){
                        // The text is updated before the caller sees it, so input the caller
                        // rejects still stays visible in the field.
                        textFieldValue = it
                        onItemSelected(it)
                    }
                },
                modifier = Modifier
                    .width(width)
                    .border(Dp.Hairline, accentColor, shape = shape)
                    .background(color = bottomSheetColor, shape)
                    .padding(8.dp),
                enabled = enabled,
                textStyle = textStyle
            )
        }
    }
}

// Lays out the win probability line: a favourite-team label followed by the back and lay figures.
@Composable
private fun WinProbDisplay(
    favTeam: String,
    lay: String,
    back: String,
    modifier: Modifier,
) {
    // One style shared by the team name and both prices; colours are set per Text.
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.Center
    )
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        ) {

        // The team name gets weight 1 and a single line, so a long name is cut off instead of
        // pushing the prices aside.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = MaterialTheme.spacing.small),
            text = favTeam,
            style = textStyle,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
            maxLines = 1)

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medLarge))

        // The back and lay boxes share this inner row equally, each with weight 1.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Padding before the background leaves a gap outside the coloured box, and padding
            // after it spaces the text inside; back sits in a primary700 box and lay in a backRed
            // box.
            Text(
                modifier =  Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = primary700,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(MaterialTheme.spacing.smallest)
                    .weight(1f)
                ,
                text = back,
                style = textStyle,
                color = onSurfaceDarkEmphasis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))


            Text(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.smallest)
                    .background(
                        color = backRed,
                        shape = RoundedCornerShape(MaterialTheme.spacing.smallest)
                    )
                    .padding(MaterialTheme.spacing.smallest)
                    .weight(1f),
                text = lay,
                color = onSurfaceDarkEmphasis,
                style = textStyle,
                maxLines = 1
            )
            }

        }

    }

/**
 * Shows one session as "<over> ov" followed by the back figure in secondary200 and the lay figure
 * in primary400. The over text gets weight 1.5 against 1 for each price, so it takes 3/7 of the
 * width left after the spacers.
 */
@Composable
private fun RunSessionDisplay(
    over: String,
    lay: String,
    back: String,
    modifier: Modifier,
) {

    // Define a common text style for all text elements
    val style = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight(700),
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text area for over
        Text(
            text = "$over ov",
            style = style,
            modifier = Modifier.weight(1.5f),
            color = MaterialTheme.colorScheme.onSurface.copy(.6f),
            maxLines = 1
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.avgMedium))

        // Text area for back
        Text(
            text = back,
            style = style,
            modifier = Modifier
                .padding(MaterialTheme.spacing.smallest)
                .weight(1f),
            color = secondary200,
            maxLines = 1
        )


        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // Text area for lay
        Text(
            text = lay,
            style = style,
            modifier = Modifier
                .padding(MaterialTheme.spacing.smallest)
                .weight(1f),
            color = primary400,
            maxLines = 1
        )

    }

}

/**
 * Hour, minute and second inputs with a search button. Each field's text is held here, every
 * change is turned into a LocalTime and reported through onTimeChanged, and a tap on the button
 * reports onTimeSubmitted. The tap also sets isPressed, which clears focus and shows the jumping
 * dots until isLoading changes to false.
 */
@Composable
fun TimePickerDisplay(
    pickedTime: LocalTime,
    isLoading: Boolean?,
    onTimeChanged: (LocalTime) -> Unit,
    onTimeSubmitted: () -> Unit,
) {
    // Seeded once from pickedTime without a key and without leading zeros, e.g. 07:05:00 gives
    // "7", "5" and "0".
    var hours by remember { mutableStateOf(pickedTime.hour.toString()) }
    var minutes by remember { mutableStateOf(pickedTime.minute.toString()) }
    var seconds by remember { mutableStateOf(pickedTime.second.toString()) }
    // Names the field whose border is highlighted; an empty string means none.
    var selectedField by remember { mutableStateOf("") }
    // True from a search tap until loading ends; it drives both the dots and the focus clearing.
    var isPressed by remember { mutableStateOf(false) }

    // Parts that are empty or not numbers fall back to the current time.
    LaunchedEffect(hours, minutes, seconds) {
        val hr = hours.toIntOrNull() ?: LocalTime.now().hour
        val min = minutes.toIntOrNull() ?: LocalTime.now().minute
        val sec = seconds.toIntOrNull() ?: LocalTime.now().second
        // The fields only accept values up to their max, so the parts here stay in LocalTime's
        // range, e.g. hours "" and minutes "5" give the current hour with minute 5.
        val inputTime = LocalTime.of(hr, min, sec)
        // Also runs on first composition, reporting the seeded time back to the parent.
        onTimeChanged(inputTime)
    }

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val hoursFocusRequester = remember { FocusRequester() }
    val minutesFocusRequester = remember { FocusRequester() }
    val secondsFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }

    // On a tap, focus leaves the fields and every border loses its highlight.
    LaunchedEffect(isPressed) {
        coroutineScope.launch {
            if (isPressed) {
                focusManager.clearFocus()
                selectedField = ""
            }
        }
    }

    // Only an explicit false clears the pressed state; a null isLoading leaves the dots running.
    LaunchedEffect(isLoading) {
        if (isLoading == false) {
            isPressed = false
        }
    }

    Column(
        modifier = Modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            Spacer(Modifier.size(MaterialTheme.spacing.small))
            // Typing a second digit in hours moves focus to minutes, e.g. "1" stays put but "12"
            // jumps.
            TimePickerAnimatedField(
                focusRequester = hoursFocusRequester,
                label = "Hr",
                value = hours,
                max = 23,
                field = "hours",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    hours = newValue
                    selectedField = fieldType
                    if (newValue.length == 2 && selectedField == "hours") {
                        minutesFocusRequester.requestFocus()
                    }
                },
                onFocusChange = { selectedField = it }
            )
            // Minutes behave like hours, passing focus on to seconds once two digits are typed.
            TimePickerAnimatedField(
                focusRequester = minutesFocusRequester,
                label = "Min",
                value = minutes,
                max = 59,
                field = "minutes",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    minutes = newValue
                    selectedField = fieldType
                    if (newValue.length == 2 && selectedField == "minutes") {
                        secondsFocusRequester.requestFocus()
                    }
                },
                onFocusChange = { selectedField = it }
            )
            // Seconds is the last field, so a full entry here does not move focus.
            TimePickerAnimatedField(
                focusRequester = secondsFocusRequester,
                label = "Sec",
                value = seconds,
                max = 59,
                field = "seconds",
                selectedField = selectedField,
                onValueChange = { newValue, fieldType ->
                    seconds = newValue
                    selectedField = fieldType
                },
                onFocusChange = { selectedField = it }
            )
            Spacer(Modifier.size(MaterialTheme.spacing.large))
            // isPressed is set before the submit callback, so the dots appear immediately on the
            // tap.
            AnimatedIconButton(
                onClick = {
                    isPressed = true
                    onTimeSubmitted()
                },
                modifier = Modifier
                    .focusRequester(submitFocusRequester),
                isPressed = isPressed,
                buttonColor = Color.Transparent
            )
        }
    }
}

private fun timePickerDisplayLambda59(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda62(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda65(state: MutableState<String>): String = state.value

private fun timePickerDisplayLambda68(state: MutableState<String>): String = state.value

internal fun timePickerDisplayLambda71(state: MutableState<Boolean>): Boolean = state.value

internal fun timePickerDisplayLambda72(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Circular icon button that shows jumping dots beside the icon while isPressed is true. The
 * clickable covers both the circle and the dots area, and the passed modifier is applied after it.
 * Size, icon, colours and description default to theme values and the search drawable.
 */
@Composable
fun AnimatedIconButton(
    onClick: () -> Unit,
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    iconSize: Dp = MaterialTheme.size.large2,
    buttonSize: Dp = MaterialTheme.size.large3,
    icon: Painter = painterResource(id = R.drawable.search_icon),
    contentDescription: String = "search odds history",
    iconTint: Color = MaterialTheme.colorScheme.onBackground,
    buttonColor: Color = BottomSheetColor,
    borderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
) {
    // Remembered so the clickable keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .clickable( // Apply clickable modifier
                interactionSource = interactionSource,
                indication = null, // No visual indication from clickable (like ripple)
                onClick = onClick
            )
            .then(modifier) // Apply any passed-in modifiers
    ) {
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            // Circular Button with Icon
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .background(
                        color = buttonColor,
                        shape = CircleShape
                    )
                    .border(
                        width = Dp.Hairline, // A very thin border
                        color = borderColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center // Centers the Icon within the Box
            ) {
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize), // Apply calculated size to the Icon
                    tint = iconTint // Apply the icon's tint color
                )
            }

            // Jumping Dots
            Spacer(Modifier.width(4.dp))
            // JumpingDots is always started with true, so its loop runs until isPressed turns
            // false here and the dots leave composition, cancelling the effect.
            if (isPressed) {
                JumpingDots(true)
            }
        }
    }
}

// A row of three dots that jump one after another, with overlapping
// animations, for as long as isPressed is true.
@Composable
fun JumpingDots(
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    dotSize: Dp = 6.dp,
    dotSpacing: Dp = 3.dp,
    jumpHeight: Float = 10f,
    jumpDuration: Int = 300,
    overlapFraction: Float = 0.3f,
) {
    val colors = listOf(
        Color.White,
        Color.White,
        Color.White
    )
    // Three remembered animations, one per dot, each holding a vertical offset in pixels that
    // starts at 0.
    val jumpAnimations: List<Animatable<Float, AnimationVector1D>> = remember { List(3) { Animatable(0f) } }

    LaunchedEffect(isPressed) {
        // Each pass starts the three jumps one after another in child coroutines, 300 × 0.7 = 210
        // ms apart by default. Each jump lasts 300 ms, so the next dot starts 90 ms before the
        // previous one lands.
        while (isPressed) {
            jumpAnimations.forEachIndexed { index, _ ->
                launch {
                    animateJump(jumpAnimations, index, jumpHeight, jumpDuration)
                }
                // The delay also follows the third dot, so with the defaults each dot starts again
                // 630 ms after its previous start.
                delay((jumpDuration * (1 - overlapFraction)).toLong())
            }
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
        modifier = modifier
    ) {
        jumpAnimations.forEachIndexed { index, anim ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .graphicsLayer {
                        // A negative value lifts the dot; reading it inside graphicsLayer updates
                        // the drawing without a new layout pass.
                        translationY = anim.value
                    }
                    .background(colors[index], shape = CircleShape)
            )
        }
    }
}

// Two-digit time input with a header label; highlights its border when this field is
// the selected one and only accepts numbers from 0 to max.
@Composable
fun TimePickerAnimatedField(
    focusRequester: FocusRequester,
    label: String,
    value: String,
    max: Int,
    field: String,
    selectedField: String,
    onValueChange: (String, String) -> Unit,
    onFocusChange: (String) -> Unit,
) {
    // The border highlights only when the parent's selectedField names this field.
    val isSelected = field == selectedField
    val shape = MaterialTheme.shapes.small
    val bext = if (isSelected)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onSurface
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = TextAlign.Center
    )

    // Local copy of the text, re-seeded whenever the parent passes a new value. Accepted typed text
    // is written here too; focus changes edit this copy directly.
    var state by remember(value) { mutableStateOf(value) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PickersHeader(label, 0.dp)
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(IntrinsicSize.Min)  // Set height to the intrinsic minimum
                .width(IntrinsicSize.Min),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .border(
                        Dp.Hairline,
                        color = bext,
                        shape = shape,
                    )
                    .background(
                        color = bottomSheetColor,
                        shape = shape
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {

                var val0 = if (state == "0") "0"
                else state
                // The focus handler edits only the local copy; the parent's value and the reported
                // time stay unchanged until a digit is typed.
                var mod = Modifier
                    .background(color = bottomSheetColor)
                    .align(alignment = Alignment.Center)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Clear the field on focus; restore the parent's value if left empty
                        if (it.isFocused) {
                            // Clearing the text on focus lets a fresh two-digit entry be typed
                            // without deleting the old digits first.
                            state = ""
                            onFocusChange(field)
                        }
                        // On leaving an empty field it shows the value the parent still holds.
                        if (!it.isFocused && state.length == 0) {
                            state = value
                        }
                    }
                BasicTextField(
                    value = val0,
                    onValueChange = {
                        if (it.length <= 2) {
                            // Empty text counts as 0 and passes, so deleting every digit reports
                            // "" to the parent; with max 23, "9" is accepted and "24" is refused.
                            val cal = it.toIntOrNull() ?: 0
                            if (cal >= 0 && cal <= max) {
                                state = it
                                onValueChange(it, field)
                            }
                        }
                    },
                    modifier = mod,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface)
                )

                // The grey "00" placeholder follows the parent's value, not the local copy, so it
                // is hidden while a focused field is blank but the parent still holds a number.
                androidx.compose.animation.AnimatedVisibility(
                    visible = value.length == 0,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Text(
                        text = "00",
                        modifier = Modifier.align(Alignment.Center),
                        style = textStyle.copy(color = Color.Gray)
                    )
                }

            }
        }
    }
}

/**
 * Header text for the pickers, shifted left by xTranslation at draw time without changing layout;
 * 3 dp by default, and the time fields pass 0.
 */
@Composable
fun PickersHeader(
    label: String,
    xTranslation: Dp = (-3).dp
) {
    Text(
        text = label, modifier = Modifier.graphicsLayer { translationX = xTranslation.toPx() },
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f), fontSize = MaterialTheme.typography.bodyMedium.fontSize
    )
}

/**
 * Lifts one dot to -jumpHeight and brings it back to 0, each half taking jumpDuration / 2, e.g.
 * 150 ms up and 150 ms down for 300; it suspends until both halves finish.
 */
suspend fun animateJump(
    jumpAnimations: List<Animatable<Float, AnimationVector1D>>,
    index: Int,
    jumpHeight: Float,
    jumpDuration: Int
) {
    jumpAnimations[index].animateTo(-jumpHeight, tween(jumpDuration / 2))
    jumpAnimations[index].animateTo(0f, tween(jumpDuration / 2))
}
