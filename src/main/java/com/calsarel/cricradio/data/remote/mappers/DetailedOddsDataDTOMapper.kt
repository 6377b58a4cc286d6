/*
 * Turns an odds-and-commentary response into the domain model used by the odds page, producing one
 * OddsOverCommentary per over entry in the response, in the same order. For each over it maps the
 * first two batsmen, the first bowler, the odds entries, the ball-by-ball comments and the match
 * totals. Missing strings become empty strings. The ball-type badge text comes from formatBadge
 * for both odds and comment entries. If any step inside the mapping throws, the whole result is
 * null and no partial list is returned.
 */
package com.calsarel.cricradio.data.remote.mappers

import android.util.Log
import com.calsarel.cricradio.data.di.dto.odds_commentay_data.OddsCommentaryDataDto
import com.calsarel.cricradio.data.di.dto.odds_commentay_data.Result
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBalls
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBallsOdds
import com.calsarel.cricradio.domin.model.odds_commentary_data.Batsman
import com.calsarel.cricradio.domin.model.odds_commentary_data.BatsmanPair
import com.calsarel.cricradio.domin.model.odds_commentary_data.Bowler
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsCommentaryData
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary
import com.calsarel.cricradio.domin.utils.extension_functions.toFormattedTimeString24

const val ODDS_PAGE_TAG = "ODDS_PAGE_TAG"

fun OddsCommentaryDataDto.toOddsCommentaryData(): OddsCommentaryData? {
    // A null response or result falls back to a default Result, so the code goes on to map it
    // instead of returning early.
    val oddsData = responseData?.result ?: Result()

    // Builds a nested list of strings only to log the favourite team of each odds entry. It runs
    // before the try, so the catch below does not cover it.
    val favTeamOdds = oddsData.data?.map { firstOver ->
        val over = firstOver.over
        firstOver.ballByballsOdds?.map { tempBall ->
            "for $over -> ${tempBall.batting_team}, ${tempBall.over_str}, ${tempBall.favTeam}\n"
        }
    }
    Log.d(ODDS_PAGE_TAG, "favTeamOdds: $favTeamOdds")

    // Any exception thrown while mapping is logged and turned into a null return.
    return try {

        //creating a list of over commentary.
        val oddsOverCommentaryList = oddsData.data?.map { preOddsData ->
            val battingTeamWithInnings =
                "${preOddsData.batting_team}_${preOddsData.innings}"

            Log.d("NEW_COMMENTARY_TAG", "toOddsCommentaryData: $battingTeamWithInnings")

            // getOrNull means a list with fewer than two batsmen gives null here. That null then
            // maps to a Batsman whose fields are all empty strings.
            val batsman1 = preOddsData.batsman?.getOrNull(0)
            val batsman2 = preOddsData.batsman?.getOrNull(1)

            // ids of the latest odd and the latest comment of this over
            val lastOddForFilter = preOddsData.ballByballsOdds?.lastOrNull()?._id ?: "-"
            // Both ids fall back to "-" when their list is null or empty, so the ids passed on are
            // never null.
            val lastCommentForFilter =
                preOddsData.ballByballs?.lastOrNull()?._id ?: "-"

            val batsman1Mapped = Batsman(
                name = batsman1?.key.orEmpty(),
                balls = batsman1?.batting?.balls.orEmpty(),
                dots = batsman1?.batting?.dots.orEmpty(),
                fours = batsman1?.batting?.fours.orEmpty(),
                runs = batsman1?.batting?.runs.orEmpty(),
                sixes = batsman1?.batting?.sixes.orEmpty(),
                strikeRate = batsman1?.batting?.strikeRate.orEmpty()
            )

            val batsman2Mapped = Batsman(
                name = batsman2?.key.orEmpty(),
                balls = batsman2?.batting?.balls.orEmpty(),
                dots = batsman2?.batting?.dots.orEmpty(),
                fours = batsman2?.batting?.fours.orEmpty(),
                runs = batsman2?.batting?.runs.orEmpty(),
                sixes = batsman2?.batting?.sixes.orEmpty(),
                strikeRate = batsman2?.batting?.strikeRate.orEmpty()
            )

            // Only the first bowler in the list is used, and any others are ignored.
            val bowlerData = preOddsData.bowler?.getOrNull(0)

            val bowler = Bowler(
                name = bowlerData?.key.orEmpty(),
                runs = bowlerData?.bowling?.runs.orEmpty(),
                balls = bowlerData?.bowling?.balls.orEmpty(),
                maidenOvers = bowlerData?.bowling?.maiden_overs.orEmpty(),
                wickets = bowlerData?.bowling?.wickets.orEmpty(),
                extras = bowlerData?.bowling?.extras.orEmpty(),
                overs = bowlerData?.bowling?.overs.orEmpty(),
                economy = bowlerData?.bowling?.economy.orEmpty()
            )

            val ballByballsOdds = preOddsData.ballByballsOdds.orEmpty().map { ballObj ->
                val runs = ballObj.runs.orEmpty()
                val wicket = ballObj.wicket.orEmpty()
                // Lowercasing lets values like "Wide" match the case-sensitive branches in
                // formatBadge. A missing type is treated as "normal".
                val ballType = ballObj.ball_type?.lowercase() ?: "normal"

                val badge = formatBadge(runs, wicket, ballType)
                val overStr = ballObj.over_str.orEmpty()
                // A time that is missing or can't be parsed as a Long becomes 0 before it is
                // formatted.
                val fancyTime = (ballObj.time?.toLongOrNull() ?: 0).toFormattedTimeString24()
                // Joins the back and lay session values with " | ", so "45" and "47" become "45 |
                // 47".
                val gameName = ballObj.sessionBack + " | " + ballObj.sessionLay
                val lay = ballObj.lay.orEmpty()
                val back = ballObj.back.orEmpty()
                val favTeamCode = ballObj.runs.orEmpty()
                val favTeam = ballObj.favTeam.orEmpty()
                BallByBallsOdds(
                    labelBadgeText = badge,
                    oversString = overStr,
                    time = fancyTime,
                    sessionLayBack = gameName,
                    sessionOver = ballObj.sessionOver,
                    lay = lay,
                    back = back,
                    runs = favTeamCode,
                    favTeam = favTeam,
                )
            }


            // Commentary balls get the same badge rule as the odds entries. When metadata is
            // missing, the delivery, ball and over-delivery ids are empty strings.
            val ballByBalls =
                preOddsData.ballByballs.orEmpty().map { ballObj ->
                    val runs = ballObj.runs.orEmpty()
                    val wicket = ballObj.wicket.orEmpty()
                    val ballType = ballObj.ball_type?.lowercase() ?: "normal"

                    val badge = formatBadge(runs, wicket, ballType)
                    val overStr = ballObj.over_str.orEmpty()
                    val comment = ballObj.comment.orEmpty()
                    val deliveryId = ballObj.metadata?.deliveryId.orEmpty()
                    val ballId = ballObj.metadata?.ballId.orEmpty()
                    val overDelivery = ballObj.metadata?.overDelivery.orEmpty()

                    BallByBalls(
                        labelBadgeText = badge,
                        oversString = overStr,
                        comment = comment,
                        runs = runs,
                        deliveryId = deliveryId,
                        ballId = ballId,
                        overDelivery = overDelivery
                    )
                }


            val batsman = BatsmanPair(
                firstBatsman = batsman1Mapped,
                secondBatsman = batsman2Mapped
            )


            // return@map leaves only this lambda, not the whole function, and gives the element
            // for this over.
            return@map OddsOverCommentary(
                ballByBallsOdds = ballByballsOdds,
                ballByBalls = ballByBalls,
                batsmanPair = batsman,
                bowler = bowler,

                matchRuns = preOddsData.match?.runs.orEmpty(),
                matchWickets = preOddsData.match?.wicket.orEmpty(),
                crr = preOddsData.match?.current_run_rate.orEmpty(),
                rrr = preOddsData.match?.req_run_rate.orEmpty(),

                over = preOddsData.over.orEmpty(),
                rootRuns = preOddsData.runs.orEmpty(),
                rootWickets = preOddsData.wicket.orEmpty(),
                key = preOddsData.key.orEmpty(),
                lastBallByBallsId = lastCommentForFilter,

                lastBallByBallsOddsId = lastOddForFilter,
                currentTeamInning = battingTeamWithInnings
            )
        }.orEmpty()




        // When the response had no over data, this holds an empty list rather than null.
        OddsCommentaryData(
            data = oddsOverCommentaryList
        )

    } catch (e: Exception) {
        Log.d("PAGINATOR_TAG", "toOddsCommentaryData: ${e.stackTraceToString()}")
        null
    }
}


/**
 * Builds the short label for one ball. The runs get a suffix for the extras type, so runs "1" with
 * type "wide" gives "1wd". A "normal" or unknown type returns the runs unchanged.
 */
fun formatBadge(runs: String, wickets: String, ballType: String): String {
    val base = when (ballType) {
        "wide" -> runs + "wd"
        "bye" -> runs + "B"
        "penalty" -> runs + "P"
        "legbye" -> runs + "LB"
        "noball" -> runs + "NB"
        "normal" -> runs
        else -> runs
    }

    // A wicket count above zero always wins over any extras suffix, so runs "0", type "noball" and
    // wickets "1" give "W". A wicket value that isn't numeric counts as 0.
    return if ((wickets.toIntOrNull() ?: 0) > 0) "W" else base
}
