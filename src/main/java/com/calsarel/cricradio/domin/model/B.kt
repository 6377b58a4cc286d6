/*
 * Holds an optional name and short name, both null by default.
 */
package com.calsarel.cricradio.domin.model

data class B(
    val name: String? = null,
    val shortName: String? = null
)
