/*
 * Renders a centered, semi-bold, dimmed message that fills its container, but only once isVisible
 * has been true for a delay. A remembered flag controls whether anything is drawn. An effect keyed
 * on isVisible starts a timer coroutine that sets the flag, and the recomposition that follows
 * draws the text.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun UnavailableCenteredText(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    text: String = "Data is not available.",
    textColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f),
    delayMillis: Long = 2500
) {
    // Starts false, so nothing is drawn on first composition; nothing here sets it back to false,
    // so once shown the text stays even if isVisible later turns false.
    var showContent by remember { mutableStateOf(false) }

    // This scope belongs to the composable, not the effect, so a started timer keeps running when
    // isVisible changes and stops only when the composable leaves the composition.
    val coroutinesScope = rememberCoroutineScope()

    // The text only appears once delayMillis has passed after isVisible became true.
    LaunchedEffect(isVisible) {
        // When isVisible is false nothing is launched; with the default 2500 ms, the text appears
        // about 2.5 seconds after isVisible becomes true.
        if (isVisible) {
            coroutinesScope.launch {
                delay(delayMillis)
                showContent = true
            }
        }
    }

    if (showContent) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            // The text takes 60% of the box width, so long messages wrap within a centered column.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(.6f),
                color = textColor,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
