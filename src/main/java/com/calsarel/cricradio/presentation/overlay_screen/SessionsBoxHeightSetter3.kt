/*
 * Assigns each incoming height to the shared int state, and composables that observe it recompose
 * with the latest value.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.runtime.MutableIntState

internal class SessionsBoxHeightSetter3(
    private val sessionsBoxHeightDelegate: MutableIntState
) : Function1<Int, Unit> {
    override fun invoke(height: Int) {
        sessionsBoxHeightDelegate.intValue = height
    }
}
