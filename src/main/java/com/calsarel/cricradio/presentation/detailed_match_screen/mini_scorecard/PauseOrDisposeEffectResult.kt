package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Turns the end of a resume/pause effect into one onClear call, whether the lifecycle paused or
 * the effect left composition.
 */
class PauseOrDisposeEffectResult(val lifecycleResumePauseEffectScope: LifecycleResumePauseEffectScope,val onClear : () -> Unit): LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
       // The effect scope acts as the lifecycle owner receiver of the pause/dispose callback
       val lifecycleOwner = this.lifecycleResumePauseEffectScope as LifecycleOwner
        onClear()
    }


}
