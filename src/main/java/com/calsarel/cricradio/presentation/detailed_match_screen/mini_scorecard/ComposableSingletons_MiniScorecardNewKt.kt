/*
 * Holds five composable content blocks, each typed to run inside an AnimatedVisibilityScope. They
 * are created once, when the object is first accessed, and then reused. Four of them draw the same
 * batting-team bat icon and the fifth draws a short vertical divider. Because each block is a
 * single stored instance, a caller that passes one as animated content hands Compose the same
 * object on every recomposition. Every block ignores its scope argument and captures no outer
 * values.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * The casts below are what this suppression covers: each wrapped block is stored under a function
 * type whose parameters are the scope, a Composer and an Int.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons_MiniScorecardNewKt {
    /**
     * Padding comes before size, so the medSmall square sits inside extraSmall spacing on every
     * edge. Each side's footprint is therefore medSmall plus twice extraSmall. Color.Unspecified
     * draws the drawable in its own colours with no tint.
     */
    internal val `lambda-1`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            composableLambdaInstance(1120443169, false) @Composable { _: AnimatedVisibilityScope ->
                Icon(
                    painter = painterResource(R.drawable.cricket_bat_icon),
                    contentDescription = "Batting team",
                    modifier = Modifier.padding(MaterialTheme.spacing.extraSmall).size(MaterialTheme.size.medSmall),
                    tint = Color.Unspecified
                )
            } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * This draws the same icon as lambda-1. Only the integer key passed to
     * composableLambdaInstance differs.
     */
    internal val `lambda-2`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            composableLambdaInstance(2117331032, false) @Composable { _: AnimatedVisibilityScope ->
                Icon(
                    painter = painterResource(R.drawable.cricket_bat_icon),
                    contentDescription = "Batting team",
                    modifier = Modifier.padding(MaterialTheme.spacing.extraSmall).size(MaterialTheme.size.medSmall),
                    tint = Color.Unspecified
                )
            } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val `lambda-3`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            composableLambdaInstance(-1840232523, false) @Composable { _: AnimatedVisibilityScope ->
                Icon(
                    painter = painterResource(R.drawable.cricket_bat_icon),
                    contentDescription = "Batting team",
                    modifier = Modifier.padding(MaterialTheme.spacing.extraSmall).size(MaterialTheme.size.medSmall),
                    tint = Color.Unspecified
                )
            } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val `lambda-4`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            composableLambdaInstance(-2059727700, false) @Composable { _: AnimatedVisibilityScope ->
                Icon(
                    painter = painterResource(R.drawable.cricket_bat_icon),
                    contentDescription = "Batting team",
                    modifier = Modifier.padding(MaterialTheme.spacing.extraSmall).size(MaterialTheme.size.medSmall),
                    tint = Color.Unspecified
                )
            } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * The divider's height comes from the spacing scale, not the size scale the icons use. It is
     * padded by extraSmall on its left and right and coloured primary700.
     */
    internal val `lambda-5`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            composableLambdaInstance(884021152, false) @Composable { _: AnimatedVisibilityScope ->
                VerticalDivider(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)
                    .height(MaterialTheme.spacing.medSmall), color = primary700)
            } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
