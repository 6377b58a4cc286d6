/*
 * Describes one blocked series by id, key and name, each defaulting to null.
 */
package com.calsarel.cricradio.domin.model.get_user_notification

data class BlockSeries(
    val id: String? = null,
    val key: String? = null,
    val name: String? = null
)
