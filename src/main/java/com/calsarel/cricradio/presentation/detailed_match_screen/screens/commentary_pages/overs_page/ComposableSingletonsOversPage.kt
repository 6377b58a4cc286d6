/*
 * Defines one top-level composable lazy-list item lambda that adds a spacer as tall as the theme's
 * large spacing. Being a top-level value, it is created once, and every list that uses it shares
 * that same instance instead of building a new lambda.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Suppress("ktlint:standard:property-naming")
internal val `lambda1`: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(
            Modifier
                .height(MaterialTheme.spacing.large)
        )
    }
