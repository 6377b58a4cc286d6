/*
 * Gives null as the content type for every index, yet still reads items[index], which throws when
 * the index is out of range.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

class SessionItemContentType(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int
    ): Any? {
        // Items carry no content type
        items[index]
        return null
    }

}
