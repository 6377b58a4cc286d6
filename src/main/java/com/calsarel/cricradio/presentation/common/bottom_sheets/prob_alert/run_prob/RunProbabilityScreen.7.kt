package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws the details of one probable-runs alert, with its remove control.
@Composable
fun ProbableRunsAlertDetailsComposable(
    style: TextStyle,
    isLastIndex: Boolean,
    alertDetails: UiAlert,
    modifier: Modifier,
    onRemoveAlert: (String) -> Unit
) {
    // Every row but the last gets a small gap below it. The last row uses the theme's default
    // spacing and has no divider under it.
    val bottomPadding =
        if (!isLastIndex) MaterialTheme.spacing.extraSmall else MaterialTheme.spacing.default
    val textBottomPadding =
        if (!isLastIndex) MaterialTheme.spacing.small else MaterialTheme.spacing.default
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = textBottomPadding)
                .basicMarquee(iterations = Int.MAX_VALUE),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f gives this group only the width the close icon leaves over. That keeps the
            // remove control in view however long the texts get.
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The caller's modifier is applied to each child here on its own, not to the outer
                // layout, which starts from a fresh Modifier.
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

        // The divider only separates one entry from the next, so the last entry ends with none.
        if (!isLastIndex) {
            HorizontalDivider()
        }
    }
}
