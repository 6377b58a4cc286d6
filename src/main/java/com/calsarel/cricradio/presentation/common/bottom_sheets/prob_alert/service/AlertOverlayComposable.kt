/*
 * Draws a notification card for a UiAlert inside a ComposeView. The card shows a check icon, the
 * alert type followed by "Probability", the title "Matched!", a divider, the alert's display name
 * and condition, and a Close button. The card reports its width whenever its size changes, and
 * that width is fed back to the divider. Pressing Close passes the same ComposeView to the
 * callback's removeOverlay. CloseAndSetNewButtons draws the button and picks its fill and border
 * by comparing the label with "Close".
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

/**
 * Green shared by the alert-type line and the "Matched!" title, so both lines read as one green
 * heading.
 */
val ALERT_GREEN = Color(0xFF53AB29)
/**
 * Plain white, used only at 20% alpha as the border of the Close button.
 */
val ButtonBorderColor = Color(0xFFFFFFFF)

@Composable
fun AlertOverlayComposable(
    uiAlert: UiAlert,
    callback: OverlayProbCallback,
    composeView: ComposeView
) {
    // Each style below takes its font size from the theme typography but fixes its own colour,
    // weight and Manrope family, so changing the theme rescales the text without recolouring it.
    val typography = MaterialTheme.typography

    val alertStyle = TextStyle(
        color = ALERT_GREEN,
        fontSize = typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )

    val alertTitleStyle = TextStyle(
        color = ALERT_GREEN,
        fontSize = typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )

    val matchedTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.87f),
        fontSize = typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )

    val buttonTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.87f),
        fontSize = typography.bodySmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )

    // Last measured card width in pixels. It starts at 0, so on the first frame the divider has
    // zero width. The divider gets its real width only after onSizeChanged reports a size and the
    // write triggers recomposition.
    var elementOneWidth by remember {
        mutableIntStateOf(0)
    }

    val condition = uiAlert.condition

    Card(
        modifier = Modifier
            .onSizeChanged {
                // Writing to this state is what triggers recomposition. Compose calls this block
                // only when the card's size actually changes.
                elementOneWidth = it.width
            },
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(containerColor = bottomSheetColor)
    )
    {

        // Every child is centred horizontally, so the icon, texts and button line up under each
        // other.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.padding(vertical = MaterialTheme.spacing.extraSmall),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.green_checked_icon),
                    contentDescription = "checked icon - probability matched"
                )
            }

            Column(
                modifier = Modifier
                    .padding(bottom = MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The type's name gets " Probability" appended, so an alertType whose name is Win
                // reads "Win Probability".
                Text(
                    text = uiAlert.alertType.name + " Probability",
                    style = alertStyle
                )

                Text(
                    text = "Matched!",
                    style = alertTitleStyle
                )
            }

            // Divider spans the measured card width
            HorizontalDivider(
                modifier = Modifier
                    .padding(bottom = MaterialTheme.spacing.small)
                    .height(MaterialTheme.size.lightDivider)
                    .width(LocalDensity.current.run { elementOneWidth.toDp() })
                    .background(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
                    )
            )

            // The display name and the condition below share matchedTextStyle. Only their bottom
            // padding differs, extraSmall here and small after the condition.
            Text(
                text = uiAlert.displayName,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.extraSmall),
                style = matchedTextStyle
            )

            Text(
                text = condition,
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
                style = matchedTextStyle
            )

            // The start and end padding keep the 60%-wide button off the card edges. The centred
            // arrangement places it in the middle.
            Row(
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.extraSmall
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label "Close" is what makes CloseAndSetNewButtons choose the bottom-sheet
                // fill and the faint white border. The click removes this overlay's own
                // composeView.
                CloseAndSetNewButtons(
                    text = "Close",
                    style = buttonTextStyle.copy(color = primary400),
                    onClick = {
                        callback.removeOverlay(composeView)
                    })
            }
        }
    }
}

/**
 * Styles the button from its label. Exactly "Close" gets the bottomSheetColor fill and a 20%-alpha
 * white border. Any other label, including "close" in another case, gets a primary400 fill and a
 * primary400 border.
 */
@Composable
fun CloseAndSetNewButtons(text: String, style: TextStyle, onClick: () -> Unit) {
    // fillMaxWidth(0.60f) takes 60% of the width the parent Row offers, after the smallest spacing
    // padding on every side.
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .padding(MaterialTheme.spacing.smallest).fillMaxWidth(0.60f),
        shape = RoundedCornerShape(MaterialTheme.size.extraSmall),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (text != "Close") {
                // Fill for any label other than "Close".
                primary400
            } else {
                // For "Close" the fill matches the card colour, so the button looks outlined
                // instead of filled.
                bottomSheetColor
            }
        ),
        border = if (text != "Close") BorderStroke(MaterialTheme.size.default, primary400) else  BorderStroke(MaterialTheme.size.default, ButtonBorderColor.copy(alpha = 0.2f))

    ) {
        // The caller's style sets the text colour; the Close call passes primary400.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            style = style
        )
    }
}
