/*
 * Wraps a nullable list of News items in one data-class value.
 */
package com.calsarel.cricradio.domin.model.home_news

data class HomeNews(
    val homeNews: List<News>? = null
) {
    constructor() : this(homeNews = null)
}
