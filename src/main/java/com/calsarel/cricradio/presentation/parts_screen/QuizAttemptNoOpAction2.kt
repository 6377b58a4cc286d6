/*
 * A second private function object with an empty invoke, also an empty callback.
 */
package com.calsarel.cricradio.presentation.parts_screen

private object QuizAttemptNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
