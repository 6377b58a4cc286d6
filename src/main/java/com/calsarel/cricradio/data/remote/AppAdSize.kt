/*
 * Serializable ad sizes; toAdConfig maps unrecognised size strings to SMALL.
 */
package com.calsarel.cricradio.data.remote

import kotlinx.serialization.Serializable

@Serializable
enum class AppAdSize {
    FULL,MEDIUM,SMALL,BANNER
}
