/*
 * Turns an index-based key lookup into a call on the item at that index.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

private class LanguageItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
