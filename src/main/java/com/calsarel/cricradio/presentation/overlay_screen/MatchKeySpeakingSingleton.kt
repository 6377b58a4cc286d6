/*
 * Holds one match key string that the whole process shares and can change.
 */
package com.calsarel.cricradio.presentation.overlay_screen

object MatchKeySpeakingSingleton {
    var currMatchKeySpeaking: String = ""
}
