/*
 * Describes one news item with nullable text fields and a non-null category that defaults to
 * NewsCategories.UNSPECIFIED.
 */
package com.calsarel.cricradio.domin.model.home_news

import com.calsarel.cricradio.domin.model.NewsCategories

data class News(
    val id: String? = null,
    val title: String? = null,
    val date: String? = null,
    val time: String? = null,
    val imageUrl: String? = null,
    val category: NewsCategories = NewsCategories.UNSPECIFIED,
    val body: String? = null
) {
    /**
     * Passes exactly the default values, so News() equals a News built with every argument
     * omitted.
     */
    constructor() : this(
        id = null,
        title = null,
        date = null,
        time = null,
        imageUrl = null,
        category = NewsCategories.UNSPECIFIED,
        body = null
    )
}
