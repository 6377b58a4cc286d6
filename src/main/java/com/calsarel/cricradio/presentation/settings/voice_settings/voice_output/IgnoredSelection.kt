/*
 * A (String) -> Unit that discards the string it receives.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

private object IgnoredSelection : (String) -> Unit {
    override operator fun invoke(it: String) {

    }
}
