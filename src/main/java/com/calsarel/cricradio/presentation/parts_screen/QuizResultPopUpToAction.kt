/*
 * A private function object that takes a NavOptionsBuilder and calls popUpTo on it with
 * destination id 0.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.navigation.NavOptionsBuilder

private object QuizResultPopUpToAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
