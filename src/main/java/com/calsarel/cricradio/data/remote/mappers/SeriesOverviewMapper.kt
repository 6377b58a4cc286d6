/*
 * Maps a series overview response into the domain SeriesOverview; the top-level function calls one
 * extension per nested DTO type (format, featured match, man of the series, venue, team) on each
 * object or list element it finds. Every mapper replaces missing text with an empty string, so
 * screens can read the domain fields without null checks. Lists keep the order the response gives
 * them.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.series_overview.FeaturedMatche
import com.calsarel.cricradio.data.di.dto.series_overview.Format
import com.calsarel.cricradio.data.di.dto.series_overview.ManOfTheSeries
import com.calsarel.cricradio.data.di.dto.series_overview.SeriesOverviewDto
import com.calsarel.cricradio.data.di.dto.series_overview.TeamX
import com.calsarel.cricradio.data.di.dto.series_overview.Venue
import com.calsarel.cricradio.domin.model.series_overview.FeaturedMatch
import com.calsarel.cricradio.domin.model.series_overview.SeriesFormat
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.model.series_overview.TeamInfo
import com.calsarel.cricradio.domin.utils.extension_functions.formatIsoTimestamp

/**
 * A null DTO or missing fields map to empty strings, empty lists and false. winner and
 * manOfTheSeries stay null.
 */
fun SeriesOverviewDto?.toSeriesOverview(): SeriesOverview {
    // winner carries only the team name; its short name and logo are left to TeamInfo's default
    // values.
    return SeriesOverview(
        seriesName = this?.responseData?.seriesName ?: "",
        seriesKey = this?.responseData?.seriesKey ?: "",
        about = this?.responseData?.description ?: "",
        startDate = this?.responseData?.startDate ?: "",
        endDate = this?.responseData?.endDate ?: "",
        format = this?.responseData?.formats?.map { it.toSeriesFormat() } ?: emptyList(),
        winner = this?.responseData?.winnerTeam?.let { TeamInfo(teamName = it.name ?: "") },
        featuredMatches = this?.responseData?.featuredMatches?.map { it.toFeaturedMatch() } ?: emptyList(),
        manOfTheSeries = this?.responseData?.manOfTheSeries?.toManOfTheSeries(),
        venues = this?.responseData?.venues?.map { it.toVenue() } ?: emptyList(),
        teams = this?.responseData?.teams?.map { it.toTeamInfo() } ?: emptyList(),
        isComplete = this?.responseData?.isComplete ?: false
    )
}

fun Format.toSeriesFormat(): SeriesFormat {
    // takeIf rejects an empty logo as well as a null one, so both fall back to the fixed image
    // address; matchesCount stays text and is not parsed.
    return SeriesFormat(
        format = this.format ?: "",
        matchesCount = this.matchesCount ?: "",
        logo = this.logo?.takeIf { it.isNotEmpty() } ?: "https://i.pinimg.com/736x/79/fc/a4/79fca4dec360a019d0cba0d988216d01.jpg"
    )
}

/**
 * Team a becomes firstTeam and team b secondTeam. relatedName is always empty. date keeps only the time part,
 * because includeDate is false.
 */
fun FeaturedMatche.toFeaturedMatch(): FeaturedMatch {
    // A missing team a or b still yields a TeamInfo whose name, short name and logo are all empty
    // strings, and a missing startDate or iso gives an empty date.
    val teamA = teams?.a
    val teamB = teams?.b
    return FeaturedMatch(
        firstTeam = TeamInfo(teamName = teamA?.name ?: "", teamShortName = teamA?.shortName ?: "", teamLogo = teamA?.logo ?: ""),
        secondTeam = TeamInfo(teamName = teamB?.name ?: "", teamShortName = teamB?.shortName ?: "", teamLogo = teamB?.logo ?: ""),
        venue = this.venue ?: "",
        date = this.startDate?.iso?.formatIsoTimestamp(showFullDate = false) ?: "",
        key = this.key ?: "",
        relatedName = "",
        message = this.message ?: ""
    )
}

/**
 * The domain type is written with its full package because the imported DTO class has the same
 * simple name; a missing team becomes TeamInfo("") with default short name and logo.
 */
fun ManOfTheSeries.toManOfTheSeries(): com.calsarel.cricradio.domin.model.series_overview.ManOfTheSeries {
    return com.calsarel.cricradio.domin.model.series_overview.ManOfTheSeries(
        name = this.name ?: "",
        team = this.team?.toTeamInfo() ?: TeamInfo(""),
        runs = this.runs ?: "",
        balls = this.balls ?: "",
        wickets = this.wickets ?: "",
        catches = this.catches ?: ""
    )
}

/**
 * Fully qualified for the same reason: the DTO Venue is imported under the simple name.
 */
fun Venue.toVenue(): com.calsarel.cricradio.domin.model.series_overview.Venue {
    return com.calsarel.cricradio.domin.model.series_overview.Venue(
        name = this.name ?: "",
        logo = this.logo ?: "",
        location = this.location ?: ""
    )
}

/**
 * Shared by the series team list and the man-of-the-series team, so both map missing fields to
 * empty strings the same way.
 */
fun TeamX.toTeamInfo(): TeamInfo {
    return TeamInfo(
        teamName = this.name ?: "",
        teamShortName = this.shortName ?: "",
        teamLogo = this.logo ?: ""
    )
}
