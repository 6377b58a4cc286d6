/*
 * A key function that ignores its argument and always returns null.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

object RanksFieldsDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
