/*
 * Returns an item's content type by looking up the item at the given index and passing it to the
 * supplied function.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

class ResultScreenContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
