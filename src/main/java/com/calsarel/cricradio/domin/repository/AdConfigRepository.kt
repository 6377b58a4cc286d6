package com.calsarel.cricradio.domin.repository

import com.calsarel.cricradio.data.remote.AdConfig

/**
 * Results arrive as a list, so callers must handle an empty one as well as several entries; null
 * means the config could not be fetched.
 */
interface AdConfigRepository {
    suspend fun fetchAdConfig(): List<AdConfig>?
}
