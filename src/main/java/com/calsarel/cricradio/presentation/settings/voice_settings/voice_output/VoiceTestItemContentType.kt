/*
 * Turns an index-based content type lookup into a call on the item at that index.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

private class VoiceTestItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
