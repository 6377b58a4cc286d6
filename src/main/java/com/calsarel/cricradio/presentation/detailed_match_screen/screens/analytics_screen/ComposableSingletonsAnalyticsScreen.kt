/*
 * Holds one composable lazy-list item lambda that draws a vertical spacer using the theme's medium
 * spacing. Because it is a top-level value, the lambda is created once and the same instance is
 * reused wherever it is passed.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Suppress("ktlint:standard:property-naming")
internal val `lambda1`: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
    }
