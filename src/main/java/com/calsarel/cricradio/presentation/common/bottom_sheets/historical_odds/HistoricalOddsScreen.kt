package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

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
    // Remembered outside AnimatedVisibility, so the sheet state outlives each show and hide; the
    // sheet always opens fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The sheet exists only while isShow is true; hiding it here does not call onDismissRequest.
    AnimatedVisibility(visible = isShow) {
        // Keeps the sheet clear of the keyboard and navigation bar.
        val bottomSheet = Modifier.imePadding().navigationBarsPadding()
        val windowsInsets = WindowInsets.ime
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            modifier = bottomSheet,
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowsInsets
        ) {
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
    // Any parse failure, including an empty or wrongly formatted string, returns the current time
    // instead of throwing, so callers cannot tell bad input from now.
    return try {
        LocalDateTime.parse(dateTimeStr, formatter)
    } catch (e: Exception) {
        // Fallback: If parsing fails, use current date
        LocalDateTime.now()
    }
}
