/*
 * Maps the stats API response into HomeStats, one StatData per stat, with createdAt split into a
 * date-only string and a time-only string. Tag strings are wrapped in StatsTag. Any exception
 * makes the whole result null.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.stats.StatsDto
import com.calsarel.cricradio.domin.model.DateFormatType
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.model.home_stats.StatData
import com.calsarel.cricradio.domin.model.home_stats.StatsTag
import com.calsarel.cricradio.domin.utils.extension_functions.toNewsFormattedDate

fun StatsDto.toHomeStats(): HomeStats? {
    return try {
        // Both date and time parse createdAt with the same pattern, which expects three
        // fractional-second digits and a literal trailing Z. So both fields come from one
        // timestamp format.
        HomeStats(
            stats = responseData.stats.map { stats ->
                StatData(
                    id = stats.id,
                    title = stats.title,
                    date = stats.createdAt.toNewsFormattedDate(DateFormatType.DATE_ONLY, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    time = stats.createdAt.toNewsFormattedDate(DateFormatType.TIME_ONLY, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    imageUrl = stats.url,
                    subtitle = stats.subtitle,
                    source = stats.source,
                    matchName = stats.match,
                    tags = stats.tags?.map {
                        // A null tags list stays null, and each tag string becomes one StatsTag in
                        // the same order.
                        StatsTag(
                            tag =  it
                        )
                    }
                )
            }
        )
    }catch (e: Exception){
        // The exception is swallowed without logging, so any failure in any stat entry returns
        // null for the whole list.
        null
    }
}
