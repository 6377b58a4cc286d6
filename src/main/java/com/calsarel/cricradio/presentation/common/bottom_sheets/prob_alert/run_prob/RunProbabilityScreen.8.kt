package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.domin.permissions.PermissionDialog
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.AlertSelection
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.createNewAlertId
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.isProbAlertServiceRunning
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay.requestOverlayPermission

/**
 * Confirmation button for a runs alert. It builds a RunsProbabilityAlert from the current
 * selection and passes it to onSetAlarm, once the overlay permission is granted.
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

    val alertCondition = if(isLesser) AlertCondition.Lesser else AlertCondition.Greater

    // Parsed once and used twice: to enable the button and as the alert's inning. A non-numeric
    // inning keeps the button disabled.
    val inningIntValue= currInning.toIntOrNull()

    // Remembered flag, so the permission dialog survives recomposition and closes on either
    // choice.
    var showOverlayDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Neither dialog action creates the alert. After granting the permission, the user has to tap
    // Done again.
    if (showOverlayDialog) {
        PermissionDialog(
            text = "We need permission to display alerts over other apps so you won't miss any important match updates.",
            buttonText = "Show on Top",
            onClick = {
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
                // No alert is built on this tap.
                showOverlayDialog = true

            }else {
                context.isProbAlertServiceRunning()
                // Every tap that passes the permission check builds a separate alert with a fresh
                // id and timestamp.
                val alertTime = System.currentTimeMillis()
                val uniqueId = createNewAlertId()
                // Only the side matching isBack gets a value; the other stays null. The enabled
                // check only requires a non-empty string, so a non-numeric desiredAlarmValue is
                // stored as null.
                val oversSelectedValues = AlertSelection(
                    backOversAlertValue = if (isBack) desiredAlarmValue.toIntOrNull() else null,
                    layOversAlertValue = if (!isBack) desiredAlarmValue.toIntOrNull() else null
                )
                // This repeats the enabled condition. If the inning cannot be parsed, nothing is
                // sent and no toast is shown.
                if (inningIntValue != null) {
                    onSetAlarm(RunsProbabilityAlert(
                        alertId = uniqueId,
                        alertCondition = alertCondition,
                        oversSelectedValues = oversSelectedValues,
                        matchKey = matchKey,
                        marketName = marketName,
                        selectedInning = inningIntValue,
                        socketOverValue = socketOver,
                        alertTime = alertTime
                    ))
                    context.showToast("Alarm set successfully")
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
