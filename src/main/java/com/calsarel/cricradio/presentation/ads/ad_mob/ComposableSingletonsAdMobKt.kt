/*
 * Holds three composable lambdas that each draw one fixed WhiteText string in a RowScope content
 * slot. Being fields of a Kotlin object, they are created once on first access and return the same
 * instance until a var is reassigned.
 */
package com.calsarel.cricradio.presentation.ads.ad_mob

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText

/**
 * None of the three blocks captures outside values; each uses only a literal string and passes
 * false for the tracked flag.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAdMobKt {
    // The RowScope parameter gives each block the same shape as a RowScope receiver lambda.
    internal var lambda1: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            -320582772,
            false,
            @Composable { _: RowScope ->
                WhiteText(
                    text = "Show Interstitial Ad",
                )
            },
        ) as @Composable() (RowScope.() -> Unit)

    /**
     * Built the same way as lambda1, with its own distinct integer key and a different label.
     */
    internal var lambda2: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            1095833219,
            false,
            @Composable { _: RowScope ->
                WhiteText(
                    text = "Show Rewarded Ad",
                )
            },
        ) as @Composable() (RowScope.() -> Unit)

    /**
     * Like the others, this block only draws text and triggers no loading itself.
     */
    internal var lambda3: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            1268247300,
            false,
            @Composable { _: RowScope ->
                WhiteText(
                    text = "Load Config from server",
                )
            },
        ) as @Composable() (RowScope.() -> Unit)
}
