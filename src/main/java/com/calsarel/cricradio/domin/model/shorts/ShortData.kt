/*
 * Describes one short video item; every field is nullable and defaults to null, so a partly filled
 * object can be built.
 */
package com.calsarel.cricradio.domin.model.shorts

/**
 * Likes, dislikes and shares are held as strings, not numbers.
 */
data class ShortData(
    val videoUrl: String? = null,
    val thumbnail: String? = null,
    val description: String? = null,
    val likes: String? = null,
    val dislikes: String? = null,
    val shares: String? = null,
    val tags: List<ShortsTag>? = null,
    val title: String? = null,
    val id: String? = null,
    val createdAt: String? = null,
    val shortId: String? = null,
    val hasLiked: Boolean? = null
)
