/*
 * Adds one row per UiAlert to a LazyListScope, each drawn by ProbableRunsAlertDetailsComposable
 * with the shared style and modifier, a last-row flag and a callback that forwards an alert id to
 * onRemoveAlert.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert

class ProbableRunsAlertListContent(
    private val uiAlerts: List<UiAlert>,
    private val style: TextStyle,
    private val modifier: Modifier,
    private val onRemoveAlert: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope
    ) {
        // No key is given, so rows are tracked by position; with three alerts, only index 2 gets
        // the last-row flag true.
        scope.items(uiAlerts.size, null, { index ->
            // Items carry no content type
            uiAlerts[index]
            null
        }, { index ->
            val alert = uiAlerts[index]
            ProbableRunsAlertDetailsComposable(
                style,
                index == uiAlerts.size - 1,
                alert,
                modifier,
                remember(onRemoveAlert) {
                    { alertId: String -> onRemoveAlert(alertId) }
                }
            )
        }
        )
    }
}
