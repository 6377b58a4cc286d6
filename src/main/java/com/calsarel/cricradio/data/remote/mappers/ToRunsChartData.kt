/*
 * Converts a possibly null run-chart DTO into RunsChartData, with one ChartOverData for each
 * bothData entry. Each entry carries the over number and the two batting sides' figures for that
 * over. Element 0 of the entry's over list becomes firstTeamOver and element 1 becomes
 * secondTeamOver. Any further elements are ignored.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.run_chart.BothData
import com.calsarel.cricradio.data.di.dto.run_chart.RunsChartDto
import com.calsarel.cricradio.domin.model.graph.ChartOverData
import com.calsarel.cricradio.domin.model.graph.RunsChartData
import com.calsarel.cricradio.domin.model.graph.TeamOver

/**
 * Never returns null. A null receiver, or a null anywhere down to bothData, gives an empty
 * oversRuns list. A missing team gives default TeamOver values. Numeric text that is null or does
 * not parse becomes 0, so "12" maps to 12 and "12a" maps to 0.
 */
fun RunsChartDto?.toRunsChartData(): RunsChartData {
    return RunsChartData(
        oversRuns = this?.responseData?.result?.bothData?.map { bothData: BothData ->
            ChartOverData(
                over = bothData.id?.toIntOrNull() ?: 0,
                firstTeamOver = TeamOver(
                    team = bothData.over?.getOrNull(0)?.battingTeam ?: "",
                    teamFullName = bothData.over?.getOrNull(0)?.battingTeamFullName
                        ?: "",
                    runs = bothData.over?.getOrNull(0)?.runs?.toIntOrNull() ?: 0,
                    over = bothData.over?.getOrNull(0)?.over?.toIntOrNull() ?: 0,
                    wickets = bothData.over?.getOrNull(0)?.wicket?.toIntOrNull() ?: 0,
                    runRate = bothData.over?.getOrNull(0)?.runRate ?: "",
                ),
                secondTeamOver = TeamOver(
                    team = bothData.over?.getOrNull(1)?.battingTeam ?: "",
                    teamFullName = bothData.over?.getOrNull(1)?.battingTeamFullName
                        ?: "",
                    runs = bothData.over?.getOrNull(1)?.runs?.toIntOrNull() ?: 0,
                    over = bothData.over?.getOrNull(1)?.over?.toIntOrNull() ?: 0,
                    wickets = bothData.over?.getOrNull(1)?.wicket?.toIntOrNull() ?: 0,
                    runRate = bothData.over?.getOrNull(1)?.runRate ?: ""
                )
            )
        } ?: emptyList()
    )
}
