/*
 * Picks a drawable resource id for a line of commentary by looking for keyword substrings in a
 * fixed order, or keeps the current animation when none match.
 */
package com.calsarel.cricradio.domin.utils.anim_util

import com.calsarel.cricradio.R

/**
 * When isDone is true, the commentary is not examined at all.
 */
fun getAnimationForCommentary(commentary: String, isDone: Boolean = false, currentAnimation: Int?): Int {
    // The first matching branch wins and matching is case-sensitive, so order decides overlaps.
    // For example, "wide, 1 run" gives run_new because "1 run" is tested before "wide". "11 runs"
    // also contains "1 run" and gives run_new. "4 runs then wicket" gives four_new because "4 run"
    // comes before "wicket".
    return when {
            isDone -> R.drawable.default_new
            commentary.contains("ground problem") -> R.drawable.without_player
            commentary.contains("innings") -> R.drawable.without_player
            commentary.contains("tea") -> R.drawable.without_player
            commentary.contains("lunch") -> R.drawable.without_player
            commentary.contains("dinner") -> R.drawable.without_player
            commentary.contains("6 run") -> R.drawable.six_new
            commentary.contains("1 run") -> R.drawable.run_new
            commentary.contains("2 run") -> R.drawable.run_new
            commentary.contains("3 run") -> R.drawable.run_new
            commentary.contains("dot ball") -> R.drawable.dot_ball
            commentary.contains("4 run") -> R.drawable.four_new
            commentary.contains("rain delay") -> R.drawable.rain_new
            commentary.contains("injured") -> R.drawable.player_injured
            commentary.contains("wicket") -> R.drawable.out_new
            commentary.contains("drinks") -> R.drawable.drinks_break
            commentary.contains("time out") -> R.drawable.drinks_break
            commentary.contains("over break") -> R.drawable.default_one_new
            commentary.contains("done") -> R.drawable.default_one_new
            commentary.contains("ball start") -> R.drawable.ball_start
            commentary.contains("dead ball") -> R.drawable.dead_ball
            commentary.contains("bowler stop") -> R.drawable.dead_ball
            commentary.contains("bad weather") -> R.drawable.bad_weather
            commentary.contains("bad light") -> R.drawable.bad_weather
            // This branch is reached only when no earlier keyword appears in the text.
            commentary.contains("wide") -> R.drawable.dot_ball
            else -> {
                // Unrecognised text leaves the current animation in place, and without_player is
                // used only when there is none yet.
                if (currentAnimation != null) {
                    currentAnimation
                } else {
                    R.drawable.without_player
                }
            }
    }
}
