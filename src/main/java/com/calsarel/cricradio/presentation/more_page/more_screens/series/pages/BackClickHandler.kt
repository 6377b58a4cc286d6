/*
 * Wraps a no-argument callback so calling this object simply runs onBack.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

class BackClickHandler(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
