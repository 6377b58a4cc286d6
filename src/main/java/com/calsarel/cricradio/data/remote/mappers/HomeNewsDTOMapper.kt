/*
 * Maps the news DTO into the home news model, one News item per DTO entry. The published value is
 * formatted twice, once as a date only and once as a time only. The category is converted by
 * toNewsCategory. An exception makes the whole result null.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.news.NewsDto
import com.calsarel.cricradio.domin.model.DateFormatType
import com.calsarel.cricradio.domin.model.home_news.HomeNews
import com.calsarel.cricradio.domin.model.home_news.News
import com.calsarel.cricradio.domin.utils.extension_functions.toNewsCategory
import com.calsarel.cricradio.domin.utils.extension_functions.toNewsFormattedDate

fun NewsDto.toHomeNews(): HomeNews? {
    return try {
        // homeNews is null when the news list is null and empty when the list is empty.
        HomeNews(
            homeNews = this.responseData.news?.map { dto ->
                News(
                    id = dto.id,
                    title = dto.title,
                    date = dto.details?.published.toNewsFormattedDate(DateFormatType.DATE_ONLY),
                    time = dto.details?.published.toNewsFormattedDate(DateFormatType.TIME_ONLY),
                    imageUrl = dto.url,
                    category = dto.category.toNewsCategory(),
                    body = dto.details?.description
                )
            }
        )
    } catch (e: Exception) {
        // The exception is dropped without logging, so a failure cannot be told apart from other
        // null results.
        null
    }
}
