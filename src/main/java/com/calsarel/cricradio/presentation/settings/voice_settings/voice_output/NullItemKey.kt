/*
 * Gives null for any item; used here as a null content type.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

internal object NullItemKey : (Any) -> Any? {
    override operator fun invoke(item: Any): Any? {
        return null
    }
}
