/*
 * Provides one shared composable block for a LazyItemScope slot that inserts a vertical Spacer
 * sized by the theme's large spacing. As an object field, the block is built once on first access.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * The height is read from MaterialTheme.spacing at composition time, so the gap follows the
 * current theme's large spacing value.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMainMatchesSplitByDayKt {
    // The LazyItemScope parameter gives the block the same shape as a LazyItemScope receiver lambda.
    internal var lambda1: @Composable() (LazyItemScope.() -> Unit) =
        composableLambdaInstance(
            -1552654252,
            false,
            @Composable { _: LazyItemScope ->
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            },
        ) as @Composable() (LazyItemScope.() -> Unit)
}
