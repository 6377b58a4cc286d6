/*
 * Builds the runs-probability alert sheet. The user picks an over session, sees its back and lay
 * odds, answers No (back) or Yes (lay), types a target run value and presses Done to send a
 * RunsProbabilityAlert to ProbAlertsViewModel. RunProbBottomSheet holds the selected session, the
 * typed text, the back flag and the lesser flag in remembered state, and passes values and
 * callbacks down to the rows, which report changes back up. An effect recomputes the "or
 * Lesser"/"or Greater" label whenever the input, the session or the live odds change. Existing
 * alerts are listed with a remove control, and Done first asks for the draw-over-other-apps
 * permission.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.WatchLater
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.yml.charts.common.extensions.isNotNull
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.ui.theme.getManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import androidx.compose.foundation.basicMarquee
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import android.provider.Settings
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.platform.LocalContext
import com.calsarel.cricradio.domin.permissions.PermissionDialog
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.AlertSelection
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.createNewAlertId
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.isProbAlertServiceRunning
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.requestOverlayPermission

/**
 * Root of the sheet. The form is shown only when showRunAlarmBS is true and the session list has a
 * non-null last entry; otherwise a centred message explains why no alert can be set. The form's
 * inputs live in state remembered here, and the child rows get plain values plus callbacks that
 * write back into that state.
 */
@Composable
fun RunProbBottomSheet(
    currentInning: String?,
    currentOver: String?,
    matchKey: String,
    onlyOversSessionList: List<OnlyOversSession>?,
    alertDetailsList: List<UiAlert>,
    viewModel: ProbAlertsViewModel,
    showRunAlarmBS: Boolean,
) {

    // Used only by the inactive message in the else branch below.
    val subTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = getManropeFontFamily(),
        textAlign = TextAlign.Start
    )
    // Raw text of the number field; blank means nothing entered. Only blank text or a number
    // within 1..1000 is ever stored, because the onValueChange handler passed to
    // ProbableRunsInputRow drops anything else.
    val desiredAlarmValue = remember {
        mutableStateOf("")
    }
    // True makes the input row read "or Lesser", false "or Greater". The second effect below
    // recomputes it. It starts true, so an empty field reads as lesser.
    val isLesser = remember {
        mutableStateOf(true)
    }
    // True means the back odds are used (the No answer), false the lay odds (the Yes answer). It
    // is set from YesNoSelectionRow, where "no" maps to true.
    val isBack = remember {
        mutableStateOf(true)
    }
    // Starts on the last session of the list, if there is one. SessionSelectionRow's own effect
    // then reports the first session on its first composition and whenever the list size changes,
    // so this starting value is replaced once the form is shown.
    val selectedSessionOver: MutableState<OnlyOversSession?> = remember {
        mutableStateOf(onlyOversSessionList?.lastOrNull())
    }

    // Looks up the selected session inside the current list by marketName, so the odds come from
    // the newest list object and not from the one held in state. Elvis binds tighter than ==, so
    // each side falls back to its own literal, and because the two fallbacks differ, a null name
    // on both sides never counts as a match. With no match the index is -1, and getOrNull(-1)
    // gives null.
    val indexFound = onlyOversSessionList?.indexOfFirst {
        it.marketName ?: "j" == selectedSessionOver.value?.marketName ?: "i"
    } ?: -1
    val onlyOversSession = onlyOversSessionList?.getOrNull(indexFound)


    // Odds arrive as strings. A missing session or a non-numeric value reads as 0: back "60" gives
    // 60, back "" gives 0. These ints feed the comparison effect and the odds boxes.
    val currentRunsBack = onlyOversSession?.back?.toIntOrNull() ?: 0
    val currentRunsLay = onlyOversSession?.lay?.toIntOrNull() ?: 0

    // When a new list arrives, swaps the selected object for the entry with the same marketName,
    // so selectedSessionOver (which is passed to the input row) holds fresh data. If no entry
    // matches, the old object stays selected.
    LaunchedEffect(onlyOversSessionList) {
        if (onlyOversSessionList?.lastOrNull().isNotNull()) {
            onlyOversSessionList?.forEach {
                if (selectedSessionOver.value?.marketName == it.marketName)
                    selectedSessionOver.value = it
            }
        }
    }
    // Recomputes isLesser whenever the input, session, side or odds change. The typed number is
    // compared with the chosen side's odds and the result is negated, so isLesser is true only
    // when the target is below the current value. With back 60, input 50 gives 50 >= 60 false, so
    // "or Lesser"; input 60 or 70 gives "or Greater". Blank or unparsable input, or no matched
    // session, leaves the previous value in place.
    LaunchedEffect(
        desiredAlarmValue.value,
        onlyOversSession,
        selectedSessionOver.value,
        isBack.value,
        currentRunsBack,
        currentRunsLay
    ) {
        if (onlyOversSession != null) {
            if (desiredAlarmValue.value.isNotBlank()) {
                desiredAlarmValue.value.toIntOrNull()?.let {
                    isLesser.value = if (isBack.value) {
                        it >= currentRunsBack
                    } else {
                        it >= currentRunsLay
                    }.not()
                }
            }
        }
    }
    // Debug logging only. It runs when the side or the matched session changes and prints the live
    // odds next to the typed value.
    LaunchedEffect(
        isBack.value,
        onlyOversSession,
    ) {
        if (isBack.value) {
            Log.d("NEW_ALERTS_IMPL", "back selected, socket back: $currentRunsBack, user back: ${desiredAlarmValue.value}")
        }
        else {
            Log.d("NEW_ALERTS_IMPL", "lay selected, socket lay: $currentRunsLay, user lay: ${desiredAlarmValue.value}")
        }
    }

    // region RunAlarm Setting Metchods
    if (onlyOversSessionList?.lastOrNull() != null && showRunAlarmBS) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            // The callback only stores the session; the odds and the comparison follow from it
            // through indexFound and the effects above.
            SessionSelectionRow(
                onlyOversSessionList = onlyOversSessionList,
                onSessionChange = { selectedSessionOver.value = it })
            ProbableCurrentRunOdds(
                currentRunsBack.toString(),
                currentRunsLay.toString()
            )
            // "no" selects back; any other value (the row sends "yes") selects lay.
            YesNoSelectionRow(isBack.value, onSelectionChange = {isBack.value = (it=="no")})
            ProbableRunsInputRow(isLesser = isLesser.value,
                desiredAlarmValue = desiredAlarmValue.value,
                onlyOversSession = selectedSessionOver.value,
                onValueChange = {
                    when (it.isBlank()) {
                        // Blank text is stored so the user can clear the field.
                        true -> {
                            desiredAlarmValue.value = it
                        }

                        // Non-blank text is kept only if it parses to 1..1000; otherwise the
                        // previous value stays. So "0", "1001" or a pasted "12a" are dropped.
                        // Parsing also normalises the text: "007" is stored as "7".
                        false -> it.toIntOrNull()?.let { number ->
                            if (number in 1..1000) {
                                desiredAlarmValue.value = number.toString()
                            }
                        }
                    }
                })
            // This only asks the ViewModel to remove the alert; the list shown here comes back in
            // through alertDetailsList.
            ProbableRunsAlertList(alertDetailsList, onRemoveAlert = { alertId ->
                viewModel.removeRunsAlert(alertId)
            })
            // marketName, over and inning fall back to empty strings, and an empty inning cannot
            // be parsed, which keeps Done disabled. After an alert is added the field is cleared,
            // which also disables Done until a new value is typed.
            RunsProbConfirmationRow(
                matchKey = matchKey,
                isLesser = isLesser.value,
                isBack = isBack.value,
                marketName = selectedSessionOver.value?.marketName ?: "",
                desiredAlarmValue = desiredAlarmValue.value,
                socketOver = currentOver ?: "",
                currInning = currentInning ?: "",
                onSetAlarm = {
                    viewModel.addNewRunsAlarm(it)
                    desiredAlarmValue.value = ""
                }
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
    } else {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.40f)
        ) {
            // Two cases: the sheet is enabled but no session data has arrived yet, or the sheet
            // was opened where run alerts are not offered.
            val inActiveText =
                if (showRunAlarmBS) "Come back in some time...\nWe don't have any runs probability yet!"
                else "Go to Live Screen of a match to set Run Alerts"
            Text(
                text = inActiveText,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.medium),
                style = subTextStyle.copy(textAlign = TextAlign.Center),
            )
        }
    }

// endregion
}

/**
 * Preview with two sample sessions and no saved alerts; the ViewModel is obtained from Hilt.
 */
@Preview(showBackground = true, backgroundColor = 0x00000000)
@Composable
private fun RunsProbabilityScreenPreview() {
    CricRadioTheme {
        val viewModel = hiltViewModel<ProbAlertsViewModel>()
        RunProbBottomSheet(
            matchKey = "MAT345",
            currentInning = "2",
            currentOver = "1.3",
            onlyOversSessionList = listOf(
                OnlyOversSession(
                    marketName = "1st innings",
                    back = "60",
                    lay = "90",
                ),
                OnlyOversSession(
                    marketName = "2nd innings",
                    back = "80",
                    lay = "85",
                )
            ),
            alertDetailsList = emptyList(),
            showRunAlarmBS = true,
            viewModel = viewModel,
        )
    }
}

// Row of the available over sessions; reports the first session as the default
// choice and the picked one through the change callback.
@Composable
fun SessionSelectionRow(
    onlyOversSessionList: List<OnlyOversSession>,
    onSessionChange: (OnlyOversSession?)->Unit
) {
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = primary400,
        unselectedColor = primary400,
        disabledSelectedColor = primary400,
        disabledUnselectedColor = primary400
    )
    val sessionTitle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // Index of the highlighted session. It is shared with every item and reset to 0 by the effect
    // below.
    val selectedValueIndex = remember { mutableIntStateOf(0) }

    // One interaction source shared by all session items.
    var interactionSource = remember {
        MutableInteractionSource()
    }

    // report the first session as the default choice whenever the list size changes
    LaunchedEffect(onlyOversSessionList.size) {
        selectedValueIndex.intValue = 0
        if (onlyOversSessionList.isEmpty()) onSessionChange(null)
        else onSessionChange(onlyOversSessionList.getOrNull(0))
    }

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.medium)
    ){
        Text(
            text = "Session Over",
            style = sessionTitle,
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.small)
        )
        LazyRow (

        ){
            // SessionSelectionItem is called once per composition, and the function it returns is
            // used as itemContent for every index. It receives the whole list, the Column scope,
            // the shared interaction source, null for its fourth parameter, the change callback,
            // the shared index state and the radio colours.
            items(
                count = onlyOversSessionList.size,
                itemContent = SessionSelectionItem(onlyOversSessionList, this@Column, interactionSource, null, onSessionChange, selectedValueIndex, radioColors)
            )
        }

    }
}

// Shows the back and lay odds of the current run, with "-" for missing values.
@Composable
fun ProbableCurrentRunOdds(back: String?, lay: String?) {
    val spaces = MaterialTheme.spacing
    Column(
        modifier = Modifier.padding(
            start = spaces.small,
            bottom = spaces.medium,
            end = spaces.small
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // RunsLayBackBoxes emits two sibling Boxes with no container of its own, so this Row
            // places them side by side. RunProbBottomSheet passes non-null strings, so from there
            // a missing odd shows as "0" and not "-".
            RunsLayBackBoxes(back ?: "-", lay ?: "-")
        }
    }
}

/**
 * Draws the back value in a primary400 square and the lay value in a secondary200 square, with
 * spacing between them. It has no Row or Column of its own, so the caller's layout decides how the
 * two boxes are arranged.
 */
@Composable
fun RunsLayBackBoxes(
    back: String,
    lay: String,
    spacing: Dp = MaterialTheme.spacing.medSmall,
) {
    val titleTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.background,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val shape = RoundedCornerShape(MaterialTheme.size.smallest)
    Box(
        modifier = Modifier
            .clip(shape)
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(primary400),
        contentAlignment = Alignment.Center
    ) {
        Text(text = back, style = titleTextStyle)
    }
    Spacer(modifier = Modifier.width(spacing))
    Box(
        modifier = Modifier
            .clip(shape)
            .size(MaterialTheme.size.defaultSmallIconSize)
            .background(secondary200),
        contentAlignment = Alignment.Center
    ) {
        Text(text = lay, style = titleTextStyle)
    }
}

// Draws the Yes and No radio options and reports the chosen answer.
@Composable
fun YesNoSelectionRow(
    isOddsBackSelected: Boolean,
    onSelectionChange: (String) -> Unit
) {
    // No starts selected when odds back is selected, Yes otherwise.
    var yesRadioButton by remember { mutableStateOf(!isOddsBackSelected) }
    // remember has no key, so both flags take their values from isOddsBackSelected only on first
    // composition; a later change to the parameter does not reset them. Every click sets one flag
    // true and the other false, so exactly one answer is shown selected.
    var noRadioButton by remember { mutableStateOf(isOddsBackSelected) }

    // The No radio uses primary400 and the Yes radio uses secondary200, the same colours as the
    // back and lay odds boxes, so each answer matches the odds it selects.
    val radioButtonColor = RadioButtonDefaults.colors(
        selectedColor = primary400,
        unselectedColor = primary400,
        disabledSelectedColor = primary400,
        disabledUnselectedColor = primary400
    )
    val radioButtonDarkGrey = RadioButtonDefaults.colors(
        selectedColor = secondary200,
        unselectedColor = secondary200,
        disabledSelectedColor = secondary200,
        disabledUnselectedColor = secondary200
    )
    val textSize = MaterialTheme.typography.bodyMedium.fontSize

    // noTextStile is the fixed style of the "Selection" heading; noTextStyle and yesTextStile
    // below change with the current answer.
    val noTextStile = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.6f),
        fontSize = textSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // The selected label is drawn at 87% opacity and W700, the unselected one at 60% and W400.
    val yesTextStile = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(if (yesRadioButton) 0.87f else 0.6f),
        fontSize = textSize,
        fontWeight = if (yesRadioButton) FontWeight.W700 else FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    val noTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(if (noRadioButton) 0.87f else 0.6f),
        fontSize = textSize,
        fontWeight = if (noRadioButton) FontWeight.W700 else FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // Shared by both clickable rows, with indication set to null, so tapping a label shows no
    // ripple; the RadioButtons keep their own feedback.
    val interactionSource = remember { MutableInteractionSource() }

    val horizontalPadding = MaterialTheme.spacing.small
    val bottomPadding = MaterialTheme.spacing.medium

    Column(
        modifier = Modifier.padding(
            start = horizontalPadding,
            end = horizontalPadding,
            bottom = bottomPadding
        )
    ) {
        Text(
            text = "Selection",
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            style = noTextStile
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment =  Alignment.Top,
        ) {
            // No option.
            Row(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medSmall)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onSelectionChange("no")
                            noRadioButton = true
                            yesRadioButton = false
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A click on the row and a click on the radio run the same three steps, callback
                // first and then the local flags. Any change to one has to be made to the other
                // too.
                RadioButton(
                    selected = noRadioButton,
                    onClick = {
                        onSelectionChange("no")
                        noRadioButton = true
                        yesRadioButton = false
                    },
                    modifier = Modifier.size(
                        MaterialTheme.size.mediumIconSize2
                    ),
                    colors = radioButtonColor
                )
                Text(
                    text = "No",
                    style = noTextStyle
                )
            }

            // Yes option.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onSelectionChange("yes")
                        noRadioButton = false
                        yesRadioButton = true
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = yesRadioButton,
                    onClick = {
                        onSelectionChange("yes")
                        noRadioButton = false
                        yesRadioButton = true
                    },
                    modifier = Modifier.size(
                        MaterialTheme.size.mediumIconSize2
                    ),
                    colors = radioButtonDarkGrey
                )
                Text(
                    text = "Yes",
                    style = yesTextStile
                )
            }
        }
    }
}

// Input row for the probable-runs value; the field is enabled only once a session is known.
@Composable
fun ProbableRunsInputRow(
    isLesser: Boolean,
    desiredAlarmValue: String,
    onlyOversSession: OnlyOversSession?,
    onValueChange: (String) -> (Unit)
) {

    // Also used for the field's text and its placeholder.
    val alertHeadingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        fontFamily = manropeFontFamily
    )

    val headingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start,
        fontFamily = manropeFontFamily
    )

    Column(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.small,
            bottom = MaterialTheme.spacing.medium
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Probable Value",
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            style = alertHeadingStyle
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val outlineColor = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Gray,
                unfocusedBorderColor = Color.Gray
            )

            // Input is forwarded as is; the parent decides what is stored, so the field shows only
            // accepted values. The field stays disabled until a session is selected.
            // NumberPassword asks for a digit keypad, but pasted text can still hold other
            // characters, which the parent then drops.
            OutlinedTextField(
                value = desiredAlarmValue,
                onValueChange = { newValue ->
                    onValueChange(newValue)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.small),
                enabled = onlyOversSession.isNotNull(),
                textStyle = alertHeadingStyle,
                placeholder = {
                    Text(
                        "Enter number",
                        style = alertHeadingStyle
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = outlineColor
            )

            // This label only reflects the isLesser computed by the parent; nothing is compared in
            // this row.
            Text(
                if (isLesser) {
                    "or Lesser"
                } else {
                    "or Greater"
                },
                style = headingStyle
            )
        }
    }
}

// Card holding a lazy list of the probable-runs alerts; shows nothing inside when the list is empty.
@Composable
fun ProbableRunsAlertList(uiAlerts: List<UiAlert>, onRemoveAlert: (String) -> Unit) {
    // Shared modifier passed to each alert row's texts and dividers.
    val innerModifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)

    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        color = secondary500,
        textAlign = TextAlign.Center,
    )

    // The Card is drawn even when there are no alerts; it then has no content inside.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.smallest,
                end = MaterialTheme.spacing.smallest,
                bottom = MaterialTheme.spacing.medium
            ),
        colors = CardDefaults.elevatedCardColors(
                    containerColor = Color(0xFF414141),
                ),
                shape = RoundedCornerShape(MaterialTheme.sizes.extraSmall),
                border = BorderStroke(1.dp, Color.Transparent),
    ) {

        if (uiAlerts.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .background(Color(0xFF000000).copy(alpha = .6f))
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.avgSmall,
                        vertical = MaterialTheme.spacing.small
                    ),
            ) {
                // ProbableRunsAlertListContent returns a function, which is invoked here with the
                // LazyColumn's scope so that it can add the alert rows.
                ProbableRunsAlertListContent(uiAlerts, textStyle, innerModifier, onRemoveAlert)(this)
            }
        }
    }
}

// Draws the details of one probable-runs alert, with its remove control.
@Composable
fun ProbableRunsAlertDetailsComposable(
    style: TextStyle,
    isLastIndex: Boolean,
    alertDetails: UiAlert,
    modifier: Modifier,
    onRemoveAlert: (String) -> Unit
) {
    // The last row gets default spacing and no divider below it, so the list does not end with a
    // line.
    val bottomPadding =
        if (!isLastIndex) MaterialTheme.spacing.extraSmall else MaterialTheme.spacing.default
    val textBottomPadding =
        if (!isLastIndex) MaterialTheme.spacing.small else MaterialTheme.spacing.default
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding),
    ) {
        // basicMarquee with Int.MAX_VALUE iterations keeps scrolling content that overflows its
        // width for as long as it is shown; content that fits stays still.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = textBottomPadding)
                .basicMarquee(iterations = Int.MAX_VALUE),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the texts all remaining width and leaves room for the close icon on
            // the right.
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text =alertDetails.displayName,
                    modifier = modifier
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    style = style,
                )
                VerticalDivider(
                    modifier = modifier
                        .height(MaterialTheme.size.avgSmall)
                        .padding(horizontal = MaterialTheme.spacing.smallest),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                )

                Row(
                    modifier = modifier
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = alertDetails.condition,
                        style = style,
                    )
                }

                VerticalDivider(
                    modifier = modifier
                        .height(MaterialTheme.size.avgSmall)
                        .padding(horizontal = MaterialTheme.spacing.smallest),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                )
                Text(
                    text = alertDetails.alertSetTime,
                    modifier = modifier
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    style = style,
                )
            }

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reports only the alertId; the removal itself happens in the callback, which in
                // RunProbBottomSheet goes to viewModel.removeRunsAlert.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete alert",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallIconSize)
                        .clickable(
                            onClick = {
                                onRemoveAlert.invoke(alertDetails.alertId)
                            },
                        ),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
            }
        }

        if (!isLastIndex) {
            HorizontalDivider()
        }
    }
}

/**
 * Done button that builds a RunsProbabilityAlert from the current inputs and hands it to
 * onSetAlarm. It is enabled only when a value is typed and the inning parses as an int.
 */
@Composable
fun RunsProbConfirmationRow(matchKey : String,
                            isLesser: Boolean,
                            isBack:Boolean,
                            marketName: String,
                            desiredAlarmValue: String,
                            socketOver: String,
                            currInning: String,
                            onSetAlarm: (RunsProbabilityAlert) -> Unit){
    val onPrimaryColor = MaterialTheme.colorScheme.onSurface

    val textStyle = TextStyle(color = onPrimaryColor,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // The condition is fixed from isLesser at the moment Done is pressed: Lesser when the target
    // is below the current odds of the chosen side.
    val alertCondition = if(isLesser) AlertCondition.Lesser else AlertCondition.Greater

    // A null inning both disables the button and blocks submission in the click handler.
    val inningIntValue= currInning.toIntOrNull()

    // Controls the permission dialog; it is closed by either Allow or Dismiss.
    var showOverlayDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    if (showOverlayDialog) {
        PermissionDialog(
            body = "We need permission to display alerts over other apps so you won't miss any important match updates.",
            header = "Show on Top",
            onAllow = {
                requestOverlayPermission(context)
                showOverlayDialog = false
            },
            onDismiss = { showOverlayDialog = false }
        )
    }

    OutlinedButton(
        onClick = {
            // Alerts are drawn over other apps, so the overlay permission is asked for first
            if (!Settings.canDrawOverlays(context)) {
                showOverlayDialog = true

            }else {
                isProbAlertServiceRunning(context)
                // The set time is wall-clock milliseconds, and each alert gets a new id from
                // createNewAlertId.
                val alertTime = System.currentTimeMillis()
                val uniqueId = createNewAlertId()
                // Only the chosen side carries the target. With back selected and "75" typed, back
                // = 75 and lay = null; a Yes answer gives the reverse. The parent stores only
                // blank or 1..1000, and the button needs non-empty text, so toIntOrNull yields the
                // number here.
                val oversSelectedValues = AlertSelection(
                    back = if (isBack) desiredAlarmValue.toIntOrNull() else null,
                    lay = if (!isBack) desiredAlarmValue.toIntOrNull() else null
                )
                // Checked again even though the button is disabled without an inning. The toast is
                // shown only after the alert has been handed to onSetAlarm.
                if (inningIntValue != null) {
                    onSetAlarm(RunsProbabilityAlert(
                        alertId = uniqueId,
                        alertCondition = alertCondition,
                        alertSelection = oversSelectedValues,
                        key = matchKey,
                        marketName = marketName,
                        currentInning = inningIntValue,
                        currentOver = socketOver,
                        alertSetTime = alertTime
                    ))
                    showToast(context, "Alarm set successfully")
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 0.dp,
                start = MaterialTheme.spacing.smallest,
                end = MaterialTheme.spacing.smallest,
                bottom = MaterialTheme.spacing.medium
            ),
        enabled = desiredAlarmValue.isNotEmpty() && inningIntValue != null,
        shape = RoundedCornerShape(MaterialTheme.spacing.extraSmall),
        colors = ButtonColors(
            containerColor = primary400,
            contentColor = Color.Unspecified,
            disabledContainerColor = gray500,
            disabledContentColor = gray500
        ),
        border = BorderStroke(width = 1.dp, color = Color.Transparent)
    ) {
        Text(
            text = "Done",
            style = textStyle
        )
    }

}
