/*
 * Builds the bottom sheet where a user picks a favourite team, types a target back value from 1 to
 * 100 and saves it as a WinProbabilityAlert for one match. WinProbBottomSheet owns all editable
 * state and passes values down to stateless rows, which report edits back through callbacks. Live
 * odds from socketOdds are compared with the typed target to choose the Lesser or Greater
 * condition. WinProbConfirmationRow packs that state into an alert and hands it to the view model,
 * while removals from the alert list go to the view model by alert id. Before an alert is saved,
 * the overlay permission is checked and ProbabilityAlertsService is started in the foreground if
 * it is not already running, so the service is running before the alert reaches the view model.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import com.calsarel.cricradio.domin.permissions.PermissionDialog
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.ProbabilityAlertsService
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.LiveLayBackBoxes
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.requestOverlayPermission
import java.util.UUID

/**
 * Holds the selected team, its short name, the typed target and the comparison direction, and no
 * child composable calls the view model directly. Saved alerts arrive only through
 * alertDetailsList, so the list on screen changes only when the caller recomposes this sheet with
 * a new list.
 */
@Composable
fun WinProbBottomSheet(
    teamA: AlarmTeamInfo,
    teamB: AlarmTeamInfo,
    matchKey: String,
    socketOdds: FavouriteTeamOdds?,
    alertDetailsList: List<UiAlert>,
    viewModel: ProbAlertsViewModel
) {
    // Shared label style, passed to ProbableCurrentOdds so its team label matches the other
    // headings in the sheet.
    val headingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // remember has no key, so the starting team comes from socketOdds only on the first
    // composition, and later odds updates carrying another name do not move the selection. With
    // null odds, teamA's full name is preselected.
    var userFavTeam by remember { mutableStateOf(socketOdds?.name ?: teamA.fullName) }
    // Starts as teamA's short name and is corrected by the effect below once the starting full
    // name is known.
    var userFavTeamShortName by remember { mutableStateOf(teamA.shortName) }
    // Keyed on Unit, so it runs once after the first composition. Example: if the odds name equals
    // teamB.fullName, the short name becomes teamB.shortName. Any name other than teamA.fullName,
    // including one that matches neither team, resolves to teamB.
    LaunchedEffect(key1 = Unit) {
        val selectedTeam = if(userFavTeam == teamA.fullName) teamA
                            else teamB
        userFavTeamShortName = selectedTeam.shortName
    }

    // input value which user wants to set as alarm
    var desiredAlarmBack by remember { mutableStateOf<String>("") }
    // true shows "or Lesser" and saves AlertCondition.Lesser, and false shows "or Greater" and
    // saves AlertCondition.Greater.
    var isLesser by remember { mutableStateOf<Boolean>(true) }

    // current win probability back value
    val currentBack = socketOdds?.back
    // A back value that is not a whole number, such as "60.5", gives null. That skips the
    // direction check.
    val currentBackInt = currentBack?.toIntOrNull()

    // Runs again whenever the typed target, the selected team or the parsed current back changes,
    // so the direction follows both user edits and live odds.
    LaunchedEffect(
        key1 = desiredAlarmBack,
        key2 = userFavTeam,
        key3 = currentBackInt
    ) {
        // When the chosen team is not the team the odds describe, there is no current value for
        // that team to compare with, so the direction falls back to Lesser.
        if(userFavTeam != socketOdds?.name) isLesser = true
        else {
            // The direction changes only when both sides parse as integers. A blank or unparsable
            // target keeps whatever direction was last set.
            if(currentBackInt != null) {
                val desiredAlarmBackInt = desiredAlarmBack.toIntOrNull()
                if(desiredAlarmBackInt != null) {
                    // Example with a current back of 60: a target of 45 gives true (Lesser), and a
                    // target of 75 gives false (Greater).
                    isLesser = desiredAlarmBackInt < currentBackInt
                }
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // The favTeam argument is recomputed from socketOdds on each recomposition, but
        // TeamSelectionRow reads it only inside remember. The callback updates the full name and
        // the short name together, so the short name saved with the alert matches the radio button
        // the user chose.
        TeamSelectionRow(
            teamA = teamA,
            teamB = teamB,
            favTeam = socketOdds?.name ?: teamA.fullName
        ) { favTeam ->
            userFavTeam = favTeam
            userFavTeamShortName = if(userFavTeam == teamA.fullName) teamA.shortName
                                    else teamB.shortName
        }

        // Shows the odds for the team that socketOdds describes, whichever radio button is
        // selected, together with that team's short name.
        ProbableCurrentOdds(
            style = headingStyle,
            lay = socketOdds?.lay,
            back = socketOdds?.back,
            favTeamName = socketOdds?.shortName
        )

        // Every keystroke is filtered here before it is stored. A blank value is kept so the field
        // can be cleared. Text that is not an Int (letters, decimals, or digits beyond the Int
        // range) gives null and is dropped, so the field keeps its previous text.
        ProbableWinRunsInputRow(
            value = desiredAlarmBack,
            onValueChange = { value ->
                if(value.isBlank()) desiredAlarmBack = value
                else {
                    // Storing valueInt.toString() instead of the raw text normalises leading
                    // zeros. Example: "007" parses to 7 and is stored as "7".
                    val valueInt = value.toIntOrNull()
                    if(valueInt != null) {
                        // The accepted range is 1 to 100 inclusive. Example: "0" or "101" returns
                        // early, so the previous value stays in the field.
                        if(valueInt > 100 || valueInt < 1) return@ProbableWinRunsInputRow

                        // A target equal to the current back value is kept as typed, and the
                        // Lesser/Greater comparison treats the tie as Greater.
                        desiredAlarmBack = valueInt.toString()
                    }
                }
            },
            isLesser = isLesser
        )

        // Removal goes to the view model by alertId. The row disappears only after the parent
        // passes in a list without that alert.
        ProbableRunsAlertList(
            alertDetailsList = alertDetailsList,
            onRemoveAlert = { alertId ->
                viewModel.removeWinAlert(alertId)
            }
        )

        // After a save, resetting desiredAlarmBack to empty clears the field and disables the Done
        // button until a new value is typed.
        WinProbConfirmationRow(
            matchKey = matchKey,
            favTeamShortName = userFavTeamShortName,
            isLesser = isLesser,
            desiredAlarmBack = desiredAlarmBack,
            onSetAlarm = { newRunsAlert ->
                viewModel.addNewWinAlarm(newRunsAlert)
                desiredAlarmBack = "" // clearing the input value
            }
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
    }
}

/**
 * Keeps two local booleans that mirror the choice and reports each pick as a full name through
 * onFavTeamChange. Every click path sets one flag to true and the other to false, so after the
 * first tap exactly one team shows as selected.
 */
@Composable
fun TeamSelectionRow(
    teamA: AlarmTeamInfo,
    teamB: AlarmTeamInfo,
    favTeam: String,
    onFavTeamChange: (String) -> Unit
) {
    // The same color is used for every radio state, so selection is shown by the filled dot and
    // the bolder team name, not by a color change.
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = primary400,
        unselectedColor = primary400,
        disabledSelectedColor = primary400,
        disabledUnselectedColor = primary400
    )

    val teamNameStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // Set only once from favTeam. If favTeam matches neither team's full name, both flags start
    // false and no radio button is selected until a tap.
    var teamARadioButton by remember { mutableStateOf(if(teamA.fullName == favTeam) true else false) }
    var teamBRadioButton by remember { mutableStateOf(if(teamB.fullName == favTeam) true else false) }

    // Both clickable rows share one interaction source, and because indication is null, tapping a
    // row shows no ripple while the whole row still acts as a radio target.
    val radioInteractionSource = remember {
        MutableInteractionSource()
    }

    Column(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            text = "Fav Team",
            style = teamNameStyle
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole half-row repeats the RadioButton's onClick, so tapping the team name
            // selects it too. weight(1f) on both halves splits the width evenly between the two
            // teams.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.medSmall)
                    .clickable(
                        interactionSource = radioInteractionSource,
                        indication = null,
                        onClick = {
                            onFavTeamChange(teamA.fullName)
                            teamBRadioButton = false
                            teamARadioButton = true
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                RadioButton(
                    selected = teamARadioButton,
                    onClick = {
                        onFavTeamChange(teamA.fullName)
                        teamBRadioButton = false
                        teamARadioButton = true
                    },
                    modifier = Modifier
                        .size(MaterialTheme.sizes.mediumIconSize2),
                    colors = radioColors
                )
                // The selected team's name is drawn bolder (W700 against W400) and more opaque
                // (0.87 against 0.60 alpha).
                Text(
                    text = teamA.fullName,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if(teamARadioButton) 0.87f else 0.60f),
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = if(teamARadioButton) FontWeight.W700 else FontWeight.W400,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            }

            // Mirror of team A's row. It has no end padding because it is the last item in the
            // row.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = radioInteractionSource,
                        indication = null,
                        onClick = {
                            onFavTeamChange(teamB.fullName)
                            teamARadioButton = false
                            teamBRadioButton = true
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                RadioButton(
                    selected = teamBRadioButton,
                    onClick = {
                        onFavTeamChange(teamB.fullName)
                        teamARadioButton = false
                        teamBRadioButton = true
                    },
                    modifier = Modifier
                        .size(MaterialTheme.sizes.mediumIconSize2),
                    colors = radioColors
                )
                Text(
                    text = teamB.fullName,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if(teamBRadioButton) 0.87f else 0.60f),
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = if(teamBRadioButton) FontWeight.W700 else FontWeight.W400,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }
}

/**
 * Each null field falls back to "-", so the section still renders before any odds have arrived.
 * The strings go to LiveLayBackBoxes exactly as received.
 */
@Composable
fun ProbableCurrentOdds(
    style: TextStyle,
    lay: String?,
    back: String?,
    favTeamName: String?
) {
    Column(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            text = favTeamName ?: "-",
            style = style
        )
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Lay and back are passed as text, so a value such as "60.5" is shown as is even
            // though the direction check above ignores it.
            LiveLayBackBoxes(
                lay = lay ?: "-",
                back = back ?: "-"
            )
        }
    }
}

/**
 * Stateless input row. The value and the direction label come from the parent, and each edit goes
 * to onValueChange, which decides whether the edit is kept.
 */
@Composable
fun ProbableWinRunsInputRow(
    value: String,
    onValueChange: (String) -> Unit,
    isLesser: Boolean
) {
    val headingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    Column(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            text = "Probable Value",
            style = headingStyle
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The NumberPassword keyboard type only selects a digit keypad and does not restrict
            // content, so pasted or hardware-typed text can still contain other characters. For
            // that reason the parent parses every value.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                placeholder = {
                    Text(
                        text = "Enter number",
                        style = headingStyle
                    )
                },
                textStyle = headingStyle,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = MaterialTheme.spacing.small
                    ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword
                ),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.Gray
                )
            )


            // The label follows the isLesser value that the parent computes from the current back
            // and the typed target.
            Text(
                text =  if(isLesser) "or Lesser" else "or Greater",
                style = style
            )
        }
    }
}

/**
 * The card is always drawn. When the list is empty, only the empty card shows, because the
 * LazyColumn is added only when there is at least one alert.
 */
@Composable
fun ProbableRunsAlertList(
    alertDetailsList: List<UiAlert>,
    onRemoveAlert: (alertId: String) -> Unit
) {

    val subtitleCondition = TextStyle(
        color = secondary500,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )


    // Black at 60 percent alpha, drawn as the list background over the card's grey container.
    val expandedColor = Color(0xFF000000).copy(alpha = 0.6f)
    // Built once here and passed to every row, so all texts and dividers in the list share the
    // same horizontal padding.
    val dividerPadding = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)

    // The 1dp border uses a fully transparent color, so the card shows no visible outline.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.smallest,
                top = 0.dp,
                end = MaterialTheme.spacing.smallest,
                bottom = MaterialTheme.spacing.medium
            ),
        shape = RoundedCornerShape(MaterialTheme.sizes.extraSmall),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFF414141)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = Color.White.copy(
                alpha = 0.0f
            )
        )
    ) {
        if(alertDetailsList.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .background(expandedColor)
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.avgSmall,
                        vertical = MaterialTheme.spacing.small
                    )
            ) {
                // isLastIndex is true only for the final item, which drops the bottom divider and
                // uses default spacing. Example: with three alerts, indices 0 and 1 get a divider
                // and index 2 does not.
                itemsIndexed(alertDetailsList) { index, alertDetails ->
                    ProbableRunsAlertDetailsComposable(
                        style = subtitleCondition,
                        isLastIndex = if(index == alertDetailsList.lastIndex) true else false,
                        alertDetails = alertDetails,
                        modifier = dividerPadding,
                        onRemoveAlert = onRemoveAlert
                    )
                }
            }
        }
    }
}

/**
 * Draws one saved alert as its name, condition and set time separated by vertical dividers, with a
 * close icon on the right.
 */
@Composable
fun ProbableRunsAlertDetailsComposable(
    style: TextStyle,
    isLastIndex: Boolean,
    alertDetails: UiAlert,
    modifier: Modifier,
    onRemoveAlert: (alertId: String) -> Unit
) {

    val dividerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = if(isLastIndex) MaterialTheme.spacing.default else MaterialTheme.spacing.extraSmall,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With iterations set to Int.MAX_VALUE, basicMarquee keeps scrolling content that is wider
        // than its space. It is applied to the outer row and again to each text inside.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = if(isLastIndex) MaterialTheme.spacing.default else MaterialTheme.spacing.small
                )
                .basicMarquee(iterations = Int.MAX_VALUE),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // modifier is the shared horizontal padding from ProbableRunsAlertList, with a
                // marquee added to it.
                Text(
                    modifier = modifier.basicMarquee(iterations = Int.MAX_VALUE),
                    text = alertDetails.displayName,
                    style = style
                )
                VerticalDivider(
                    modifier = modifier
                        .height(MaterialTheme.sizes.avgSmall)
                        .padding(horizontal = MaterialTheme.spacing.smallest),
                    color = dividerColor
                )
                Row(
                    modifier = modifier
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = alertDetails.condition,
                        style = style
                    )
                }
                VerticalDivider(
                    modifier = modifier
                        .height(MaterialTheme.sizes.avgSmall)
                        .padding(horizontal = MaterialTheme.spacing.smallest),
                    color = dividerColor
                )
                // alertSetTime is shown as UiAlert provides it, already as a string.
                Text(
                    modifier = modifier.basicMarquee(iterations = Int.MAX_VALUE),
                    text = alertDetails.alertSetTime,
                    style = style
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the icon sends alertId up through ProbableRunsAlertList to
                // WinProbBottomSheet, which asks the view model to remove that alert.
                Icon(
                    modifier = Modifier
                        .size(MaterialTheme.sizes.smallIconSize)
                        .clickable {
                            onRemoveAlert(alertDetails.alertId)
                        },
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete alert",
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }

        // Matches the list's last-item rule: every row except the final one ends with a horizontal
        // divider.
        if (!isLastIndex) {
            HorizontalDivider()
        }
    }
}


/**
 * Builds a candidate alert on every recomposition from the current inputs, and the Done button
 * saves it only once overlay permission has been granted.
 */
@Composable
fun WinProbConfirmationRow(
    matchKey: String,
    favTeamShortName: String,
    isLesser: Boolean,
    desiredAlarmBack: String,
    onSetAlarm: (WinProbabilityAlert) -> Unit
) {
    val context = LocalContext.current
    // Controls whether the permission dialog is shown. A Done click without overlay permission
    // sets it, and either dialog button clears it.
    var checkOverlayAllowed by remember { mutableStateOf(false) }
    if(checkOverlayAllowed) {
        // onAllow opens the system overlay setting through requestOverlayPermission and closes the
        // dialog. The pending alert is not saved, so the user has to tap Done again after granting
        // permission.
        PermissionDialog(
            body = "We need permission to display alerts over other apps so you won't miss any important match updates.",
            header = "Show on Top",
            onAllow = {
                requestOverlayPermission(context)
                checkOverlayAllowed = false
            },
            onDismiss = {
                checkOverlayAllowed = false
            }
        )
    }
    val buttonHeadingStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // A new UUID and timestamp are created on each recomposition, so a saved alert carries the id
    // and time of the last recomposition before the tap, not of the tap itself. Clearing the input
    // after a save triggers a recomposition, so the next alert gets a new id.
    val newAlertId = createNewAlertId()
    val triggeredAt = System.currentTimeMillis()
    // Maps the parent's direction flag to the stored condition. A target equal to the current
    // value arrives here as false and is saved as Greater.
    val runConditionType = if(isLesser) AlertCondition.Lesser else AlertCondition.Greater

    // back falls back to 0 when the text does not parse. The input filter lets only blank text or
    // values from 1 to 100 reach this point, and blank text disables the button.
    val newRunsAlert = WinProbabilityAlert(
        alertId = newAlertId,
        alertCondition = runConditionType,
        key = matchKey,
        back = desiredAlarmBack.toIntOrNull() ?: 0,
        favTeamShortName = favTeamShortName,
        alertSetTime = triggeredAt
    )

    // The button is enabled whenever desiredAlarmBack is not empty, and its disabled colors gray
    // out both the container and the text.
    OutlinedButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = MaterialTheme.spacing.smallest, end = MaterialTheme.spacing.smallest, bottom = MaterialTheme.spacing.medium),
        enabled = desiredAlarmBack.isNotEmpty(),
        onClick = {
            if(!Settings.canDrawOverlays(context)) {
                // Without overlay permission, only the dialog is shown. Nothing is saved and no
                // toast appears.
                checkOverlayAllowed = true
            }
            else {
                // Called for its side effect: it starts the alerts service if it is not running.
                // This happens before the alert goes to the view model. Failures to start are
                // caught inside, so the save still goes ahead.
                isProbAlertServiceRunning(context)

                onSetAlarm(newRunsAlert)

                // The toast confirms that the alert was handed to the view model. It does not
                // confirm that the service started.
                showToast(context, "Alarm set successfully")
            }

        },
        shape = RoundedCornerShape(MaterialTheme.spacing.extraSmall),
        colors = ButtonColors(
            containerColor = primary400,
            contentColor = Color.Unspecified,
            disabledContainerColor = gray500,
            disabledContentColor = gray500
        ),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Text(
            text = "Done",
            style = buttonHeadingStyle
        )
    }
}

/**
 * Looks up the running services for this class name and starts the service when none matches.
 * Despite the name, it returns nothing. Since Android 8, getRunningServices lists only the
 * caller's own services, which is enough here because only this app's service is looked for.
 * Integer.MAX_VALUE puts no cap on the number of entries returned.
 */
fun isProbAlertServiceRunning(context: Context) {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val serviceName = ProbabilityAlertsService::class.java.name
    val isRunning = activityManager
        .getRunningServices(Integer.MAX_VALUE)
        .any { it.service.className == serviceName }
    // Logs the class name and whether a match was found, under the tag shared with the start
    // function.
    Log.d("NEW_ALERTS_IMPL_UI", "serviceName: $serviceName, $isRunning")
    if (!isRunning) startProbAlertService(context)
}

/**
 * Starts ProbabilityAlertsService as a foreground service with an explicit intent. Android
 * requires a service started this way to call startForeground soon after it starts, or the system
 * ends it.
 */
fun startProbAlertService(context: Context) {
    try {
        Log.d("NEW_ALERTS_IMPL_UI", "Starting Probability Alerts Service")
        // The intent names the service class directly, and setting package limits delivery to this
        // app.
        Intent(context, ProbabilityAlertsService::class.java).apply {
            `package` = context.packageName
        }.also {
            context.startForegroundService(it)
        }
    } catch (e: Exception) {
        // Any exception, such as a restriction on starting services from the background, is
        // printed and swallowed, so the caller gets no signal that the start failed.
        e.printStackTrace()
    }
}

/**
 * Sends an intent carrying a stop action to the same service through startService. The service's
 * onStartCommand receives it with that action string, and an exception raised here is printed and
 * swallowed.
 */
fun stopProbAlertService(context: Context) {
    try {
        Log.d("NEW_ALERTS_IMPL", "Stopping Probability Alerts Service")
        Intent(context, ProbabilityAlertsService::class.java).apply {
            action = "com.example.action.STOP_WIN_PROB_ALERT_SERVICE"
        }.also { context.startService(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns a random UUID as its usual 36-character hyphenated string. It is used as the alertId
 * that the list's close icon later passes back for removal.
 */
fun createNewAlertId(): String {
    return UUID.randomUUID().toString()
}
