/*
 * Emits Loading, then fetches best-economy records and emits Success with a SeriesRecordsDto of
 * BestEconomyResult, or Error on HTTP or IO failure, following the same flow as
 * GetBestBowlingUseCase. A non-blank format routes through getTeamRecords with a mapped format
 * code, while a null or blank format uses getSeriesRecords.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_economy.BestEconomyResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBestEconomyUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<BestEconomyResult>>> =
        flow {
            try {
                emit(Resource.Loading())

                // Format mapping: "T20" becomes "t20", "ODI" becomes "one-day" and "Test" becomes
                // "test"; any other non-blank value, such as "t20" in lowercase, is sent as an
                // empty string.
                val response = if (!format.isNullOrBlank()) cricRadioApi.getTeamRecords(
                    "bowling", "bestEconomyData", key, when (format) {
                        "T20" -> "t20"
                        "ODI" -> "one-day"
                        "Test" -> "test"
                        else -> ""
                    }, SeriesRecordsDto.serializer(BestEconomyResult.serializer())
                ) else cricRadioApi.getSeriesRecords(
                    "bowling", "bestEconomyData", key, SeriesRecordsDto.serializer(
                        BestEconomyResult.serializer()
                    )
                )

                emit(Resource.Success(response))


            } catch (e: HttpException) {
                // A failed HTTP status ends the flow after this Error, so no Success follows the
                // earlier Loading.
                emit(Resource.Error("Unexpected error!"))

            } catch (e: IOException) {
                emit(Resource.Error("Can't reach server, check internet connection!"))
            }
        }
}
