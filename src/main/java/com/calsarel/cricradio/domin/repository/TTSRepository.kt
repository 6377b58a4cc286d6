/*
 * Declares text-to-speech support: it turns commentary and a language type into speech text,
 * derives a ball status from commentary socket data, and holds a replaceable AndroidTTSService.
 */
package com.calsarel.cricradio.domin.repository

import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketData
import com.calsarel.cricradio.presentation.overlay_screen.AndroidTTSService

interface TTSRepository {
    fun getSpeechValueForService(commentary: String?, languageType: String?): String?
    fun getBallStatus(animData: MatchCommentarySocketData): String?
    fun isOverlayServiceRunning():Boolean
    var ttsService: AndroidTTSService
}
