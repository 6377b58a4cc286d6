/*
 * Requests the ad configuration over HTTP with the injected Ktor client and turns it into a list
 * of AdConfig entries. fetchAdConfig reads the raw response bytes and passes them to
 * decompressAndDecodeToJson with the AdConfigResponse serializer. It then hands the decoded object
 * to toAdConfig.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.ad_config_dto.AdConfigResponse
import com.calsarel.cricradio.domin.repository.AdConfigRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class AdConfigRepositoryImpl(
    private val client: HttpClient
) : AdConfigRepository {

    @OptIn(InternalSerializationApi::class)
    override suspend fun fetchAdConfig(): List<AdConfig>? {
        // Any exception from the request, body read or decoding is logged and returned as null.
        // Callers can therefore tell a failure (null) apart from a response without features
        // (empty list).
        return try {

            val response =
                client.get {
                    url {
                        // takeFrom must run first because it sets the whole URL from API_URL, and
                        // encodedPath then replaces its path.
                        takeFrom(API_URL)
                        encodedPath = "/api/v2/ads/config"
                        parameter("c","t")
                    }
                }


           val decodedResponse: AdConfigResponse? =
                response.body<ByteReadChannel>().decompressAndDecodeToJson(AdConfigResponse::class.serializer())


            val res = decodedResponse?.toAdConfig()
            Log.d("AD_MOB_TAG", "fetchAdConfig res: $res")

            res

        } catch (e: Exception) {
            Log.d("AD_MOB_TAG", "fetchAdConfig e: ${e.stackTraceToString()}")
            null
        }
    }
}

/**
 * A null response, null responseData or null features each give an empty list. Null entries inside
 * features are dropped.
 */
fun AdConfigResponse?.toAdConfig(): List<AdConfig> {

    if (this == null) return emptyList()

    val responseData = this.responseData ?: return emptyList()
    val features = responseData.features ?: return emptyList()

    return features
        .filterNotNull()
        .map { feature ->

            AdConfig(
                adName = feature.name.orEmpty(),
                adType = when {
                    // googleAdds is checked first, so a feature with both flags true becomes
                    // GOOGLE. Unknown sizes become SMALL, and a missing or non-numeric count gives
                    // frequency 1 (for example "3" gives 3 and "x" gives 1).
                    feature.googleAdds == true -> AppAdType.GOOGLE
                    feature.customAdds == true -> AppAdType.SELF
                    else -> AppAdType.NO
                },
                adSize = when (feature.size) {
                    "full" -> AppAdSize.FULL
                    "medium" -> AppAdSize.MEDIUM
                    "small" -> AppAdSize.SMALL
                    "banner" -> AppAdSize.BANNER
                    else -> AppAdSize.SMALL
                },
                adFrequency = feature.frequency?.count?.toIntOrNull() ?: 1
            )
        }
}
