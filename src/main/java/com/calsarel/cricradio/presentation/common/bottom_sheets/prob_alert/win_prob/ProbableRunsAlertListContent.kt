/*
 * Turns a list of alerts into lazy-list rows. Invoking the object on a LazyListScope adds one item
 * per alert, drawn by ProbableRunsAlertDetailsComposable with the shared style and modifier, a
 * last-row flag and a remove callback. As a (LazyListScope) -> Unit, it can be passed directly as
 * list content.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert

/**
 * The content builder of a [LazyColumn].
 */

internal class ProbableRunsAlertListContent(
    private val alertDetailsList: List<UiAlert>,
    private val style: TextStyle,
    private val modifier: Modifier,
    private val onRemoveAlert: (alertId: String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(it: LazyListScope) {
        // With a null key, rows are tracked by position, and the contentType lambda returns null,
        // so every row shares one content type.
        it.items(
            count = alertDetailsList.size,
            key = null,
            contentType = { index ->
                alertDetailsList[index]
                null
            },
            itemContent = { index ->
                val alert = alertDetailsList[index]
                val isLast = index == alertDetailsList.size - 1
                val onRemoveAlertLambda = remember(onRemoveAlert) {
                    { alertId: String -> onRemoveAlert(alertId) }
                }

                ProbableRunsAlertDetailsComposable(
                    style = style,
                    isLastIndex = isLast,
                    alertDetails = alert,
                    modifier = modifier,
                    onRemoveAlert = onRemoveAlertLambda
                )
            }
        )
    }
}
