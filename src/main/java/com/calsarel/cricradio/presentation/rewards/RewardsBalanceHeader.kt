/*
 * Compose UI for a rewards header card showing a golden coin, a "BALANCE" label and the point
 * total. RewardsBalanceHeader draws the card and hands the balance and loading flag to
 * HeaderLeftScope. HeaderLeftScope stacks a small spinner over GoldenBalanceText, which is made
 * transparent rather than removed while loading. HeaderRightScope renders a bordered "Send Points"
 * label.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.black
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary300
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.GreyText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.LightBlueText

/**
 * Shared tint for the coin icon and for the balance text once it is visible.
 */
val GOLDEN_COLOR=Color(0xFFFAC86E)
/**
 * Renders at 360dp wide and at default width. isLoading keeps its default of true, so the preview
 * shows the spinner and hides "800 Pts".
 */
@Preview(widthDp = 360, showBackground = true)
@Preview(showBackground = true)
@Composable
fun RewardsBalanceHeaderPreview(modifier: Modifier = Modifier) {
    CricRadioTheme(true) {
        Box(Modifier.fillMaxSize().background(black), contentAlignment = Alignment.TopStart) {
            RewardsBalanceHeader(modifier = modifier, balance = "800")
        }
    }
}

/**
 * isLoading defaults to true, so callers must pass false before the balance shows. The outer
 * padding comes before clip and background, so it sits outside the card. The inner padding comes
 * after them, so the content sits inside it. Only the bottom corners are rounded.
 */
@Composable
fun RewardsBalanceHeader(
    modifier: Modifier = Modifier,
    balance: String,
    isLoading: Boolean = true,
    padding: PaddingValues = PaddingValues(16.dp),
) {
    val shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)

    Row(
        modifier = modifier
            .padding(padding) // Apply the outer padding
            .fillMaxWidth() // Take full width
            .clip(shape = shape) // Clip to the rounded shape
            .background(
                MaterialTheme.colorScheme.onPrimary,
                shape = shape
            ) // Apply the background color
            .padding(horizontal = 16.dp, vertical = 22.dp) // Apply inner content padding
        , horizontalArrangement = Arrangement.SpaceBetween
        , verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderLeftScope(balance, isLoading = isLoading)
        // A 1dp placeholder that takes the end position of the SpaceBetween row.
        Box(Modifier.size(1.dp))
    }
}

/**
 * The border is applied before the padding, so the outline encloses the padded text area.
 */
@Composable
fun HeaderRightScope(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.CenterEnd) {
        LightBlueText(
            Modifier
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            "Send Points", size = 14.sp, weight = FontWeight.Bold
        )
    }
}

@Composable
fun HeaderLeftScope(balance: String, isLoading: Boolean) {
    Row(
        Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CricCoin()
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GreyText("BALANCE")
            // Both children align TopStart, so the spinner overlays the start of the balance text.
            // Its 16dp top padding moves it down into the text's height.
            Box(contentAlignment = Alignment.TopStart) {
                // Spinner shown over the hidden balance while loading
                if (isLoading)
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(14.dp),
                        color = secondary300,
                        strokeWidth = 2.dp
                    )
                // The text is always composed, even while loading, so the Box keeps the balance's
                // size. The layout does not shift when loading ends.
                GoldenBalanceText(balance = balance, hide = isLoading)
            }
        }
    }
}

/**
 * Appends the unit to the given string, so "800" becomes "800 Pts". When hide is true, the text is
 * drawn in Color.Transparent but still takes its full space. hide defaults to true.
 */
@Composable
fun GoldenBalanceText(modifier: Modifier = Modifier, balance: String, hide: Boolean = true) {
    Text(
        text = "$balance Pts",
        modifier = modifier,
        style = TextStyle(
            color = if (hide) Color.Transparent else GOLDEN_COLOR,
            fontSize = 32.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily
        )
    )
}

/**
 * The caller's modifier is applied first, and the size is then fixed at the given Dp, 38dp by
 * default. The tint recolours the drawable with GOLDEN_COLOR.
 */
@Composable
fun CricCoin(modifier: Modifier = Modifier, size: Dp = 38.dp) {
    Icon(
        painter = painterResource(R.drawable.cricoin),
        contentDescription = "CriCoin",
        modifier = modifier.then(Modifier.size(size)),
        tint = GOLDEN_COLOR
    )
}
