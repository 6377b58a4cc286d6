/*
 * Maps the shorts API response into ShortsData, one ShortData per short, turning like and dislike
 * counts into strings and wrapping each tag string in a ShortsTag. Any exception during mapping
 * makes the whole result null.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.shorts.ShortsDto
import com.calsarel.cricradio.domin.model.shorts.ShortData
import com.calsarel.cricradio.domin.model.shorts.ShortsData
import com.calsarel.cricradio.domin.model.shorts.ShortsTag

fun ShortsDto.toShortsData(): ShortsData? {
    return try {
        // A null shorts list stays null in ShortsData, while an empty one maps to an empty list.
        ShortsData(
            shorts =  responseData.shorts?.map {  short ->
                ShortData(
                    videoUrl = short.url,
                    thumbnail = short.thumbnailUrl,
                    description = short.description,
                    likes = short.likes.toString(),
                    dislikes = short.dislikes.toString(),
                    tags = short.tags?.map {
                        // Tags keep their order, and a null tags list stays null rather than
                        // becoming empty.
                        ShortsTag(
                           tag =  it
                        )
                    },
                    title = short.title,
                    id = short._id,
                    createdAt = short.createdAt,
                    shortId = short.shortId,
                    hasLiked = short.hasLiked
                )
            }
        )
    }catch (e: Exception){
        null
    }
}
