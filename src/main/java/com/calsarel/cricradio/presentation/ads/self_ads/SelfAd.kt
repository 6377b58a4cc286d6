/*
 * Draws an empty Box that fills its parent's width and has no content.
 */
package com.calsarel.cricradio.presentation.ads.self_ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SelfAd(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then fillMaxWidth.
    Box(
        modifier =
            modifier
                .fillMaxWidth(),
    )
}
