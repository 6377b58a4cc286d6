/*
 * Describes one blocked match by id, key, date string and name, all nullable.
 */
package com.calsarel.cricradio.domin.model.get_user_notification

data class BlockMatch(
    val id: String? = null,
    val key: String? = null,
    val matchDate: String? = null,
    val name: String? = null
)
