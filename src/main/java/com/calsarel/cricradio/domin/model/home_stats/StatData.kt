/*
 * Describes one stat entry whose text fields and tags list all default to null.
 */
package com.calsarel.cricradio.domin.model.home_stats

data class StatData(
    val id: String? = null,
    val title: String? = null,
    val date: String? = null,
    val time: String? = null,
    val imageUrl: String? = null,
    val subtitle: String? = null,
    val source: String? = null,
    val matchName: String? = null,
    val tags: List<StatsTag>? = null
){
    /**
     * Passes only nulls, matching the defaults, so StatData() equals a StatData built with no
     * arguments given.
     */
    constructor() : this(
        id = null,
        title = null,
        date = null,
        time = null,
        imageUrl = null,
        subtitle = null,
        source = null,
        matchName = null,
        tags = null
    )
}
