package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_average.BattingAverageResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_sr.BattingSRResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.highest_score.HighestScoreResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_fifties.MostFiftiesResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_hundred.MostHundredsResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_runs.MostRunsResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_sixes.MostSixesResult

/**
 * Turns a most-runs response into display rows. Every converter below follows the same null
 * handling: an empty list for a missing result, dropped null entries, and "" for missing fields.
 */
fun SeriesRecordsDto<MostRunsResult>.toMostRunsGenericRecord(): List<GenericRecord> {
    // A null response, stats or result list gives an empty list rather than null. Null entries
    // inside the list are dropped by mapNotNull, so the output can be shorter than the input.
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            // Exactly eight slots are filled in position order. This record uses six and passes
            // null for the last two. A missing field becomes "" so each pair still keeps its
            // label.
            GenericRecord(
                LabelValuePair("Player", it.player ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                LabelValuePair("4s", it.r4s ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}

fun SeriesRecordsDto<HighestScoreResult>.toHighestScoreGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            // Seven slots are used here. VS sits between SR and the boundary counts, and only the
            // eighth slot is null.
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Balls", it.balls ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                LabelValuePair("VS", it.vs ?: ""),
                LabelValuePair("4s", it.r4s ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null
            )
        }
    } ?: emptyList()
}

fun SeriesRecordsDto<BattingAverageResult>.toBattingAverageGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("No", it.no ?: ""),
                null,
                null,
            )
        }
    } ?: emptyList()
}

fun SeriesRecordsDto<BattingSRResult>.toBattingSRGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}


fun SeriesRecordsDto<MostHundredsResult>.toMostHundredsGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            // The "HS" and "100s" labels read the fields HS and r100s.
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("HS", it.HS ?: ""),
                LabelValuePair("100s", it.r100s ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}

fun SeriesRecordsDto<MostFiftiesResult>.toMostFiftiesGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            // Seven slots are used, so only the eighth is null. HS comes after the 90s and 50s
            // columns rather than beside Runs.
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("90s", it.r90s ?: ""),
                LabelValuePair("50s", it.r50s ?: ""),
                LabelValuePair("HS", it.HS ?: ""),
                null
            )
        }
    } ?: emptyList()
}

fun SeriesRecordsDto<MostSixesResult>.toMostSixesGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            // Only five slots are used, and the remaining three are null.
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null,
                null,
                null,
            )
        }
    } ?: emptyList()
}
