/*
 * Names three voice choices as plain constants that carry no data of their own.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

enum class LanguageVoice {
    VOICE_1,
    VOICE_2,
    VOICE_3
}
