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

    val subTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = getManropeFontFamily(),
        textAlign = TextAlign.Start
    )
    val desiredAlarmValue = remember {
        mutableStateOf("")
    }
    val isLesser = remember {
        mutableStateOf(true)
    }
    val isBack = remember {
        mutableStateOf(true)
    }
    val selectedSessionOver: MutableState<OnlyOversSession?> = remember {
        // This is remembered without keys, so it takes the last session of the first list only. If
        // that list was null or empty, it stays null until a chip is tapped.
        mutableStateOf(onlyOversSessionList?.lastOrNull())
    }

    // Elvis binds tighter than ==, so this compares (name ?: "j") with (selected name ?: "i").
    // Because the fallbacks differ, a null name never matches another null name.
    val indexFound = onlyOversSessionList?.indexOfFirst {
        it.marketName ?: "j" == selectedSessionOver.value?.marketName ?: "i"
    } ?: -1
    // When nothing matches, indexFound is -1 and getOrNull gives null. Both prices below then fall
    // back to 0.
    val onlyOversSession = onlyOversSessionList?.getOrNull(indexFound)


    // A price that is missing or not a whole number, such as "60.5", counts as 0.
    val currentRunsBack = onlyOversSession?.back?.toIntOrNull() ?: 0
    val currentRunsLay = onlyOversSession?.lay?.toIntOrNull() ?: 0

    // Each new list brings new session objects, so the selection is swapped for the one with the
    // same marketName. If several share that name, the last one wins.
    LaunchedEffect(onlyOversSessionList) {
        if (onlyOversSessionList?.lastOrNull().isNotNull()) {
            onlyOversSessionList?.forEach {
                if (selectedSessionOver.value?.marketName == it.marketName)
                    selectedSessionOver.value = it
            }
        }
    }
    // isLesser becomes true when the typed value is below the current back (or lay) price. For
    // example, back 60 and input 50 gives 50 >= 60 false, which is negated to true. Input 70 gives
    // false. Blank input, unparsable input or no matching session leave isLesser at its previous
    // value.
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
                    // The .not() applies to the whole if expression, not only to the else branch.
                    isLesser.value = if (isBack.value) {
                        it >= currentRunsBack
                    } else {
                        it >= currentRunsLay
                    }.not()
                }
            }
        }
    }
    // This only logs. It runs again when the side flips or the matched session changes, not when
    // the input changes.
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
            SessionSelectionRow(
                sessions = onlyOversSessionList,
                onSelect = { selectedSessionOver.value = it })
            ProbableCurrentRunOdds(
                currentRunsBack.toString(),
                currentRunsLay.toString()
            )
            // Only the exact string "no" selects lay. Any other string selects back.
            YesNoSelectionRow(isBack.value, onSelect = {isBack.value = (it=="no")})
            ProbableRunsInputRow(isLesser = isLesser.value,
                desiredAlarmValue = desiredAlarmValue.value,
                currentSession = selectedSessionOver.value,
                onValueChange = {
                    when (it.isBlank()) {
                        // A blank value is accepted so the field can be cleared.
                        true -> {
                            desiredAlarmValue.value = it
                        }

                        // Input that is not numeric or falls outside 1..1000 is dropped, so the
                        // field keeps its previous text. Storing number.toString() normalises the
                        // text, for example "007" becomes "7". "0" is rejected.
                        false -> it.toIntOrNull()?.let { number ->
                            if (number in 1..1000) {
                                desiredAlarmValue.value = number.toString()
                            }
                        }
                    }
                })
            ProbableRunsAlertList(alertDetailsList, onRemove = { alertId ->
                viewModel.removeRunsAlert(alertId)
            })
            RunsProbConfirmationRow(
                matchKey = matchKey,
                isLesser = isLesser.value,
                isBack = isBack.value,
                eventName = selectedSessionOver.value?.marketName ?: "",
                desiredValue = desiredAlarmValue.value,
                overNumber = currentOver ?: "",
                currentInning = currentInning ?: "",
                onConfirm = {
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
            // With the flag set, an empty session list means no prices have arrived yet. Without
            // the flag, the user is sent to a match's live screen.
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

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ProbableRunsInputRow(
    isLesser: Boolean,
    desiredAlarmValue: String,
    currentSession: OnlyOversSession?,
    onValueChange: (String) -> Unit = {}
) {
    // The error state and the swap arrow compare the input against the back price.
    val currentSessionRuns = currentSession?.back?.toIntOrNull() ?: 0
    val currentSessionLay = currentSession?.lay?.toIntOrNull() ?: 0
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
    ) {
        // This reads isLesser only on first composition, because remember has no key. After that,
        // only the arrow taps below change it.
        var isBlank by remember { mutableStateOf(isLesser) }
        Text(
            text = when (isBlank) {
                true -> "Alert ${currentSession?.marketName} is Less than"
                false -> "Alert ${currentSession?.marketName} is Greater than"
            },
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        OutlinedTextField(
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            value = desiredAlarmValue,
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            isError = when {
                // toInt() needs the value to be blank or a valid Int, otherwise it throws. The
                // parent's onValueChange only lets blank or 1..1000 through.
                desiredAlarmValue.isBlank() -> false
                else -> {
                    when (isBlank) {
                        // In "less than" mode, a value at or above back is an error. For example,
                        // back 60 with input 60 or 70 is flagged, and input 59 is fine.
                        true -> desiredAlarmValue.toInt() >= currentSessionRuns
                        false -> desiredAlarmValue.toInt() < currentSessionRuns
                    }
                }
            },
            trailingIcon = {
                AnimatedVisibility(
                    visible = when (desiredAlarmValue.isBlank()) {
                        true -> false
                        false -> when (isBlank) {
                            true -> desiredAlarmValue.toInt() >= currentSessionRuns
                            false -> desiredAlarmValue.toInt() < currentSessionRuns
                        }
                    }
                ) {
                    Row {
                        when (isBlank) {
                            true -> Icon(
                                imageVector = Icons.Default.ArrowDownward,
                                contentDescription = "Swap to greater",
                                modifier = Modifier
                                    .clickable {
                                        isBlank = !isBlank
                                    }
                                    .padding(start = 8.dp, end = 8.dp),
                            )

                            false -> Icon(
                                imageVector = Icons.Default.ArrowUpward,
                                contentDescription = "Swap to less",
                                modifier = Modifier
                                    .clickable {
                                        isBlank = !isBlank
                                    }
                                    .padding(start = 8.dp, end = 8.dp),
                            )
                        }

                    }
                }
            },
            leadingIcon = {
                Icon(
                    imageVector = when (isBlank.not()) {
                        true -> Icons.Filled.WatchLater
                        false -> Icons.Outlined.Timer
                    },
                    contentDescription = "Greater or Less symbol",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )

            },
            modifier = Modifier.width(110.dp),
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        Text(
            text = when (isBlank) {
                true -> "then to 100"
                false -> "then to 0"
            },
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.large))
    }

}

@Composable
fun ProbableRunsAlertList(
    alerts: List<UiAlert>,
    onRemove: (String) -> Unit
) {
    LazyRow(
        modifier = Modifier.padding(vertical = MaterialTheme.spacing.medium),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            end = MaterialTheme.spacing.medium,
            top = MaterialTheme.spacing.smallMedium,
            bottom = MaterialTheme.spacing.smallMedium
        ),
    ) {
        // Keys are item.id, so removal animates the right row. Ids must be unique in the list,
        // since LazyRow rejects duplicate keys.
        itemsIndexed(
            items = alerts,
            key = { _, item -> item.id }
        ) { index, alert ->
            alert as RunsProbabilityAlert
            RunsAlertActivatedRow(
                desiredValue = alert.threshold.toString(),
                sessionName = alert.sessionName,
                isLesser = alert.isLesser,
                isBack = alert.isBack,
                modifier = Modifier.animateItem(
                    fadeInSpec = tween(300),
                    fadeOutSpec = tween(300),
                    placementSpec = tween(300)
                ),
                onRemoveClick = { onRemove(alert.id) }
            )
        }
    }
}


@Composable
fun RunsProbConfirmationRow(
    matchKey: String,
    isLesser: Boolean,
    isBack: Boolean,
    eventName: String,
    desiredValue: String,
    overNumber: String,
    currentInning: String,
    onConfirm: (RunsProbabilityAlert) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.medium),
    ) {
        val textStyle = TextStyle(
            color = MaterialTheme.colorScheme.error,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.W500,
            fontFamily = getManropeFontFamily(),
            textAlign = TextAlign.Start
        )
        Text(
            text = "You'll be notified when alert conditions are met",
            style = textStyle.copy(color = MaterialTheme.colorScheme.onSurface),
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .animateContentSize())
        // A blank or unparsable value gives null, and null is never in 1..1000. So the button is
        // active only for input the field would accept.
        val isActive = desiredValue.toIntOrNull() in 1..1000
        val containerColor = animateColorAsState(
            targetValue = if (isActive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.tertiary
        )
        var itemWidth by remember { mutableIntStateOf(0) }
        // The button widens from 18% to 25% of the row when it becomes active.
        val targetWidth by animateFloatAsState(
            targetValue = if (isActive) .25f else .18f
        )
        // The count animates in whole steps only, 2 when inactive and 1 when active.
        val count by animateIntAsState(
            targetValue = if (isActive) 1 else 2
        )
        FloatingActionButton(
            onClick = {
                if (isActive) {
                    // Taps do nothing while inactive. toInt() cannot throw here because isActive
                    // already proved the value parses.
                    onConfirm(
                        RunsProbabilityAlert(
                            matchKey = matchKey,
                            isLesser = isLesser,
                            isBack = isBack,
                            sessionName = eventName,
                            threshold = desiredValue.toInt(),
                            overNumber = overNumber.toIntOrNull() ?: 0,
                            inningNumber = currentInning.toIntOrNull() ?: 0,
                        )
                    )
                }
            },
            shape = MaterialTheme.shapes.medium,
            containerColor = containerColor.value,
            modifier = Modifier
                .fillMaxWidth(targetWidth)
                .graphicsLayer(clip = count.isOdd() && isActive.not())
                .drawBehind {
                    // The rectangle is count × 0.6 × the measured width. With a width of 100 px it
                    // is 60 px when active and 120 px when inactive, which spills past the button
                    // unless clipped.
                    drawRoundRect(
                        color = TemporaryColor,
                        cornerRadius = CornerRadius(24.dp.value),
                        size = Size(count * 0.60f * itemWidth.toFloat(), itemWidth.toFloat())
                    )
                }
                .onGloballyPositioned {
                    // The width is known only after layout, so the first frame draws a zero-width
                    // rectangle.
                    itemWidth = it.size.width
                }
        ) {
            Text(
                text = "Create Alert",
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onPrimary)
            )
        }

    }
}

@Composable
fun YesNoSelectionRow(
    value: Boolean,
    onSelect: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.smallMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Back?",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        /** Lay Button Hell*/
        run {
            val backgroundColor = animateColorAsState(
                targetValue = when(!value){
                    // NO is highlighted when value is false, meaning lay is selected.
                    true -> LayColorDark
                    false -> SurfaceColorDark
                }
            )
            val textColor = animateColorAsState(
                targetValue = when(!value){
                    true -> SurfaceColorDark
                    false -> MaterialTheme.colorScheme.onSurface
                }
            )
            Button(
                onClick = { onSelect("no") },
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor.value,
                    contentColor = textColor.value
                ),
                contentPadding = PaddingValues(),
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "NO")
            }
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.smallMedium))
        /** Yes Button Hell*/
        run{
            val backgroundColor = animateColorAsState(
                targetValue = when(value){
                    // YES is highlighted when value is true, meaning back is selected.
                    true -> BackColorDark
                    false -> SurfaceColorDark
                }
            )
            val textColor = animateColorAsState(
                targetValue = when(value){
                    true -> SurfaceColorDark
                    false -> MaterialTheme.colorScheme.onSurface
                }
            )
            Button(
                onClick = { onSelect("yes") },
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor.value,
                    contentColor = textColor.value
                ),
                contentPadding = PaddingValues(),
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "YES")
            }
        }
    }
}

@Composable
fun ProbableCurrentRunOdds(back: String, lay: String) {
    Row(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.extraSmall,
            vertical = MaterialTheme.spacing.smallMedium
        )
    ) {
        // Back and lay take one third of the row each, and the trailing spacer takes the last
        // third.
        OddsText(
            back = back, lay = lay, backModifier = Modifier.width(50.dp).weight(0.333f),
            layModifier = Modifier.width(50.dp).weight(0.333f),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
            divider = { Spacer(modifier = Modifier.width(MaterialTheme.spacing.tiny)) }
        )
        Spacer(modifier = Modifier.weight(0.333f))
    }
}

@Composable
fun SessionSelectionRow(sessions: List<OnlyOversSession>?, onSelect: (OnlyOversSession) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.spacing.medium,
            vertical = MaterialTheme.spacing.smallMedium
        ),
        modifier = Modifier.fillMaxWidth()
    ) {
        itemsIndexed(sessions ?: emptyList()) { _, session ->
            val backgroundColor = when (session.back != session.lay) {
                true -> MaterialTheme.colorScheme.tertiaryContainer
                else -> MaterialTheme.colorScheme.surfaceContainerHigh
            }
            val contentColor = when (session.back != session.lay) {
                true -> MaterialTheme.colorScheme.onTertiaryContainer
                else -> MaterialTheme.colorScheme.onSurface
            }
            // The highlight follows the session's own isSelected field, not selectedSessionOver.
            // So tapping a chip does not move the highlight here.
            val isSelected = session.isSelected
            val selectedColor = when (isSelected) {
                true -> MaterialTheme.colorScheme.surface
                else -> backgroundColor
            }
            val selectedContentColor = when (isSelected) {
                true -> MaterialTheme.colorScheme.onSurface
                else -> contentColor
            }
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = selectedColor,
                contentColor = selectedContentColor,
                onClick = { onSelect(session) },
                border = BorderStroke(
                    width = when (isSelected) {
                        // Unselected chips have a zero-width border, so the faint border colour
                        // never shows.
                        true -> 2.dp
                        else -> 0.dp
                    },
                    color = when (isSelected) {
                        true -> MaterialTheme.colorScheme.onSurface
                        else -> selectedContentColor.copy(alpha = 0.2f)
                    }
                ),
                modifier = Modifier.padding(end = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.extraSmall)
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.spacing.smallMedium,
                        vertical = MaterialTheme.spacing.extraSmall
                    )
                ) {
                    Text(
                        text = session.marketName ?: "",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
                    OddsText(
                        back = session.back ?: "",
                        lay = session.lay ?: "",
                        textStyle = MaterialTheme.typography.labelMedium,
                        divider = {Spacer(modifier = Modifier.width(MaterialTheme.spacing.tiny))}
                    )
                }
            }
        }

    }


}

/**
 * The preview gets its view model from Hilt, so it needs a Hilt-enabled preview environment to
 * render.
 */
@Preview(showBackground = true, backgroundColor = 0x00000000)
@Composable
private fun RunsProbabilityScreenPreview() {
    CricRadioTheme {
        val viewModel = hiltViewModel<ProbAlertsViewModel>()
        ProbAlertsScreen(
            dismissBS = { },
            matchKey = "MAT345",
            currentInning = "2",
            currentOver = "1.3",
            onlyOversSessionList = listOf(
                OnlyOversSession(
                    marketName = "1st innings",
                    gameType = "multimarket match",
                    back = "60",
                    lay = "90",
                ),
                OnlyOversSession(
                    marketName = "2nd innings",
                    gameType = "multimarket match",
                    back = "80",
                    lay = "85",
                    isSelected = true
                )
            ),
            showRunAlarmBS = true,
            viewModel = viewModel,
            selectedSession = viewModel.selectedSession
        )
    }
}
