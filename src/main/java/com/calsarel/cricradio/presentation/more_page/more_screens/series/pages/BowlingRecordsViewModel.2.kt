package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling.BestBowlingResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_average_result.BestBowlingAverageResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_sr.BestBowlingSRResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_economy.BestEconomyResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_five_wickets_haul.MostFiveWicketsHaulResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_wickets.MostWicketsResult

const val BOWLING_RECORDS_TAG = "BOWLING_RECORDS_TAG"
const val SERIES_KEY_SHARED = "Indian_Premier_League_2024-03-22"
/**
 * Builds nine-column rows and is the only mapper here that fills elm9; the "4" and "5" columns
 * take the b4Fers and b5Fers counts.
 */
fun SeriesRecordsDto<MostWicketsResult>.toMostWicketsGenericRecord(): List<GenericRecord> {
    // A null response, stats or result list gives an empty list. Null rows are dropped, and a
    // missing field shows as an empty string, so each kept row has every column.
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Player", result.player ?: ""),
                elm2 = LabelValuePair("Matches", result.matches ?: ""),
                elm3 = LabelValuePair("Overs", result.overs ?: ""),
                elm4 = LabelValuePair("Balls", result.balls ?: ""),
                elm5 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm6 = LabelValuePair("Avg", result.avg ?: ""),
                elm7 = LabelValuePair("Runs", result.runs ?: ""),
                elm8 = LabelValuePair("4", result.b4Fers ?: ""),
                elm9 = LabelValuePair("5", result.b5Fers ?: ""),
            )
        }
    } ?: emptyList()
}
/**
 * Only five columns are filled; elm6 to elm8 are set to null.
 */
fun SeriesRecordsDto<BestBowlingAverageResult>.toBestBowlingAverageGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Bowler", result.bowler ?: ""),
                elm2 = LabelValuePair("Matches", result.matches ?: ""),
                elm3 = LabelValuePair("Overs", result.overs ?: ""),
                elm4 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm5 = LabelValuePair("Avg", result.avg ?: ""),
                elm6 = null,
                elm7 = null,
                elm8 = null,
            )
        }
    } ?: emptyList()
}


/**
 * The Overs column reads the ovs field, while the other mappers read overs.
 */
fun SeriesRecordsDto<BestBowlingResult>.toBestBowlingGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Bowler", result.bowler ?: ""),
                elm2 = LabelValuePair("VS", result.vs ?: ""),
                elm3 = LabelValuePair("Overs", result.ovs ?: ""),
                elm4 = LabelValuePair("Runs", result.runs ?: ""),
                elm5 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm6 = LabelValuePair("BBI", result.bbi ?: ""),
                elm7 = LabelValuePair("Maidens", result.maidens ?: ""),
                elm8 = LabelValuePair("Econ", result.econ ?: ""),
            )
        }
    } ?: emptyList()
}


/**
 * Here the "4" and "5" columns read r4Fers and r5Fers, not the b-prefixed fields used by the
 * most-wickets mapper.
 */
fun SeriesRecordsDto<MostFiveWicketsHaulResult>.toMostFiveWicketsHaulGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Bowler", result.bowler ?: ""),
                elm2 = LabelValuePair("Matches", result.matches ?: ""),
                elm3 = LabelValuePair("Overs", result.overs ?: ""),
                elm4 = LabelValuePair("Runs", result.runs ?: ""),
                elm5 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm6 = LabelValuePair("4", result.r4Fers ?: ""),
                elm7 = LabelValuePair("5", result.r5Fers ?: ""),
                elm8 = null
            )
        }
    } ?: emptyList()
}

/**
 * Econ reads the eco field, and all eight columns through elm8 are filled.
 */
fun SeriesRecordsDto<BestEconomyResult>.toBestEconomyGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Bowler", result.bowler ?: ""),
                elm2 = LabelValuePair("Matches", result.matches ?: ""),
                elm3 = LabelValuePair("Overs", result.overs ?: ""),
                elm4 = LabelValuePair("Inns", result.inns ?: ""),
                elm5 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm6 = LabelValuePair("Econ", result.eco ?: ""),
                elm7 = LabelValuePair("Avg", result.avg ?: ""),
                elm8 = LabelValuePair("SR", result.sr ?: ""),
            )
        }
    } ?: emptyList()
}



/**
 * Five columns, ending with strike rate; elm6 to elm8 are set to null.
 */
fun SeriesRecordsDto<BestBowlingSRResult>.toBestBowlingStrikeRateGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                elm1 = LabelValuePair("Bowler", result.bowler ?: ""),
                elm2 = LabelValuePair("Matches", result.matches ?: ""),
                elm3 = LabelValuePair("Overs", result.overs ?: ""),
                elm4 = LabelValuePair("Wkts", result.wkts ?: ""),
                elm5 = LabelValuePair("SR", result.sr ?: ""),
                elm6 = null,
                elm7 = null,
                elm8 = null,
            )
        }
    } ?: emptyList()
}
