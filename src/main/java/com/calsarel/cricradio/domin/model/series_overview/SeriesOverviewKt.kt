/*
 * Builds one hard-coded SeriesOverview sample with no input and no I/O, producing the same content
 * on every call. Two TeamInfo values are built first and reused as the participants of every
 * featured and recent match and as the winner. The man of the series, the score card and the team
 * list build their own TeamInfo values instead. Formats, matches and venues are read-only lists
 * from listOf. The JvmName annotation names the generated JVM class SeriesOverviewKt instead of
 * the default SeriesOverviewKtKt, so Java callers use SeriesOverviewKt.createSeriesOverviewData().
 */
@file:JvmName("SeriesOverviewKt")

package com.calsarel.cricradio.domin.model.series_overview

/**
 * Takes no arguments and allocates fresh objects on every call, with nothing cached, so a caller
 * that needs one shared instance must keep the returned value itself.
 */
fun createSeriesOverviewData(): SeriesOverview {
    // The winner and the first team of all six matches refer to this one object. Its overs field
    // is set, while the TeamInfo values built later for the man of the series, the score card and
    // the team list leave overs at its default. Data-class equals therefore treats those values as
    // different from this one even when the team name, logo and wins match.
    val syria = TeamInfo(
        teamName  = "Syria",
        teamLogo  = "https://upload.wikimedia.org/wikipedia/commons/thumb/5/53/Flag_of_Syria.svg/1024px-Flag_of_Syria.svg.png",
        wins      = "2",
        score     = "309 - 6",
        overs     = "50.0"
    )

    // Second team of all six matches. The team list below repeats its name, logo, wins and score
    // but not its overs, so the two values do not compare equal.
    val india = TeamInfo(
        teamName  = "India",
        teamLogo  = "https://cdn.britannica.com/97/1597-004-05816F4E/Flag-India.jpg",
        wins      = "1",
        score     = "247 - 5",
        overs     = "50.0"
    )

    // Each SeriesFormat is built with positional arguments, so the three values must stay in the
    // order of that constructor's parameters; all three entries use the same image.
    val formats = listOf(
        SeriesFormat("ODI", "7", "https://static.vecteezy.com/system/resources/previews/009/838/950/non_2x/abstract-cricket-world-cup-and-premier-league-logo-or-poster-design-vector.jpg"),
        SeriesFormat("T20", "12", "https://static.vecteezy.com/system/resources/previews/009/838/950/non_2x/abstract-cricket-world-cup-and-premier-league-logo-or-poster-design-vector.jpg"),
        SeriesFormat("Test", "4", "https://static.vecteezy.com/system/resources/previews/009/838/950/non_2x/abstract-cricket-world-cup-and-premier-league-logo-or-poster-design-vector.jpg")
    )

    // ── Featured Matches ─────────────────────────────────────────────────────
    val featuredMatches = listOf(
        FeaturedMatch(
            firstTeam = syria,
            secondTeam = india,
            venue      = "Wankhede Stadium",
            date = "23 Jul 2024",
            key = "",
            relatedName = "2nd ODI"
        ),
        FeaturedMatch(
            firstTeam = syria,
            secondTeam = india,
            venue      = "Wankhede Stadium",
            date = "23 Jul 2024",
            key = "",
            relatedName = "2nd ODI"
        ),
        FeaturedMatch(
            firstTeam = syria,
            secondTeam = india,
            venue      = "Wankhede Stadium",
            date = "23 Jul 2024",
            key = "",
            relatedName = "2nd ODI"
        )
    )

    // ── Recent Matches ───────────────────────────────────────────────────────
    val recentMatches = listOf(
        RecentMatch(
            firstTeam = syria,
            secondTeam = india,
            relatedName = "2nd ODI",
            date          = "23 Jul 2022",
            key = "",
            message = "IND won by 8 wickets"
        ),
        RecentMatch(
            firstTeam = syria,
            secondTeam = india,
            relatedName = "2nd ODI",
            date          = "23 Jul 2022",
            key = "",
            message = "IND won by 8 wickets"
        ),
        RecentMatch(
            firstTeam = syria,
            secondTeam = india,
            relatedName = "3rd ODI",
            date          = "14 Jun 2032",
            key = "",
            message = "SYR won by 8 wickets"
        )
    )

    // ── Venues ───────────────────────────────────────────────────────────────
    val venues = listOf(
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        ),
        Venue(
            name     = "Wankhede Stadium",
            logo = "https://i3.wp.com/www.mykhel.com/img/2023/07/narendra-modi-stadium-world-cup-venue-featured-1688639123.jpg?strip=all",
            location = "Mumbai, India"
        )
    )

    // ── Man of the Series ────────────────────────────────────────────────────
    val manOfTheSeries = ManOfTheSeries(
        name = "Sam Carter",
        team = TeamInfo(
            teamName  = "Syria",
            teamLogo  = "https://upload.wikimedia.org/wikipedia/commons/thumb/5/53/Flag_of_Syria.svg/1024px-Flag_of_Syria.svg.png",
            wins      = "2",
            score     = "309 - 6"
        ),
        runs      = "442",
        balls = "122",
        wickets = "5",
        catches = "34"
    )

    // ── Score Card ───────────────────────────────────────────────────────────
    val scoreCard = SeriesScoreCard(
        firstTeam = TeamInfo(
            teamName  = "India",
            teamLogo  = "https://cdn.britannica.com/97/1597-004-05816F4E/Flag-India.jpg",
            wins      = "1",
            score     = "2"
        ),
        secondTeam = TeamInfo(
            teamName  = "Syria",
            teamLogo  = "https://upload.wikimedia.org/wikipedia/commons/thumb/5/53/Flag_of_Syria.svg/1024px-Flag_of_Syria.svg.png",
            wins      = "2",
            score     = "1"
        ),
        matchesPlayed = "2 / 5"
    )

    // ── Teams ────────────────────────────────────────────────────────────────
    val teams = listOf(
        TeamInfo(
            teamName  = "India",
            teamLogo  = "https://cdn.britannica.com/97/1597-004-05816F4E/Flag-India.jpg",
            wins      = "1",
            score     = "247 - 5"
        ),
        TeamInfo(
            teamName  = "Syria",
            teamLogo  = "https://upload.wikimedia.org/wikipedia/commons/thumb/5/53/Flag_of_Syria.svg/1024px-Flag_of_Syria.svg.png",
            wins      = "2",
            score     = "309 - 6"
        )
    )

    // Passes recentMatches, scoreCard and isComplete explicitly, which overrides their defaults,
    // but leaves out squadPlayersList, so it stays an empty list. Winner and isComplete are
    // independent fields, so a non-null winner can sit next to isComplete = false. startDate and
    // endDate are year-month-day strings, while the match dates are written as day, month name and
    // year. All of these are plain strings, so nothing parses, checks or converts them.
    return SeriesOverview(
        seriesName         = "IPL 2023",
        seriesKey          = "ipl-2023",
        about              = "The series was the primary format for international one-day cricket throughout most of the early history of ODI cricket in Australia, staged during the height of the Australian cricket season, in the summer months of December, January and February. The tri-series was first held in 1979–80 and was contested every season until 2007–08. It has since been held only twice since 2007–08, and ODI cricket has since been played as bilateral ODI series against a single touring opponent.",
        startDate          = "2023-04-01",
        endDate            = "2023-05-01",
        format             = formats,
        winner             = syria,
        featuredMatches    = featuredMatches,
        manOfTheSeries     = manOfTheSeries,
        venues             = venues,
        teams              = teams,
        recentMatches      = recentMatches,
        scoreCard          = scoreCard,
        isComplete         = false
    )
}
