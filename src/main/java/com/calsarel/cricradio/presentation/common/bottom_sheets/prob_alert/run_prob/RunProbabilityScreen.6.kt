package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Card holding a lazy list of the probable-runs alerts; shows nothing inside when the list is empty.
@Composable
fun ProbableRunsAlertList(uiAlerts: List<UiAlert>, onRemoveAlert: (String) -> Unit) {
    // One modifier instance shared by all rows, giving each the same horizontal inset.
    val innerModifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)

    // Built once per composition and shared by every row, so all alert texts are small, centred
    // and in the same colour.
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        color = secondary500,
        textAlign = TextAlign.Center,
    )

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

        // The list and its dark overlay are left out when empty, but the card itself is still
        // drawn with its outer padding.
        if (uiAlerts.isNotEmpty()) {
            // Modifier order matters here: the translucent black background comes before the
            // padding, so it also fills the padded area, darkening the grey card colour under the
            // whole list.
            LazyColumn(
                modifier = Modifier
                    .background(Color(0xFF000000).copy(alpha = .6f))
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.avgSmall,
                        vertical = MaterialTheme.spacing.small
                    ),
            ) {
                alertsContent(
                    alerts = uiAlerts,
                    content = {
                        ProbableRunsField(
                            it.alert,
                            style = textStyle,
                            onRemoveAlert = onRemoveAlert,
                            it,
                            modifier = innerModifier
                        )
                    }
                )
            }
        }
    }
}
