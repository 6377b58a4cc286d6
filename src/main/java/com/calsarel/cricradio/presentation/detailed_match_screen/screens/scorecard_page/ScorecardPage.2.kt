package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.detailed_score_card.InningsBattingOrder
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/*
 * TeamPage lays out one innings: the batsmen table, extras and total,
 * yet-to-bat players, the bowlers table and the fall of wickets.
 */
@Composable
fun TeamPage(
    inningsBattingOrder: InningsBattingOrder,
    matchKey:String,
    currentInnings: String,
    navController: NavController,
    onClickFOW:(String)-> Unit
) {

val min = MaterialTheme.size.small
val customShape = RoundedCornerShape(bottomEnd = min, bottomStart = min)
val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
// Null names become empty strings but stay in the list, so the yet-to-bat count includes them.
val yetToBatList =
inningsBattingOrder.yetToBat?.map { playerBattingOrder -> playerBattingOrder.name ?: "" }
?: emptyList()


val batsmenBattingList = inningsBattingOrder.playerBattingOrder ?: emptyList()


val bowlers = inningsBattingOrder.playerBowlingOrder ?: emptyList()
val falls = inningsBattingOrder.fallOfWickets ?: emptyList()

// Null, empty or whitespace-only extras show as "0", and so do bye, leg-bye, wide, no-ball and
// overs (as "0.0").
val extras = inningsBattingOrder.extras.orEmpty().ifBlank { "0" }
// Penalty falls back only on null, so an empty penalty string is shown as it is.
val penalty = inningsBattingOrder.penalty ?: "0"
val bye = inningsBattingOrder.bye.orEmpty().ifBlank { "0" }
val lb = inningsBattingOrder.legbye.orEmpty().ifBlank { "0" }
val wd = inningsBattingOrder.wide.orEmpty().ifBlank { "0" }
val nb = inningsBattingOrder.noball.orEmpty().ifBlank { "0" }
val overs = inningsBattingOrder.overs.orEmpty().ifBlank { "0.0" }
// At most five characters are kept, so "7.123456" shows as "7.123"; a null or blank rate shows
// "0.0".
val runRate = (inningsBattingOrder.runRate?.take(5) ?: "").ifBlank { "0.0" }
// Everything after the first space is dropped but the space stays, so "245/6 (50)" becomes "245/6
// ". A value with no space is kept whole; null or blank shows "0/0".
val runStr = (inningsBattingOrder.runStr?.replaceAfter(" ", "") ?: "").ifBlank { "0/0" }

val hasBatting = batsmenBattingList.isNotEmpty()
val hasBowling = bowlers.isNotEmpty()

// The header fields take an "is empty" flag
BatsmanBatingHeaderField(!hasBatting)

Column(
modifier = Modifier
.padding(horizontal = MaterialTheme.spacing.medium)
.clip(customShape)
.border(Dp.Hairline, color, customShape),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start
) {

batsmenBattingList.forEachIndexed { index, playerBattingOrder ->
val name = playerBattingOrder.name ?: ""
// A batsman with no batting data is shown as "Not Out".
val outMsg = playerBattingOrder.batting?.out_str ?: "Not Out"
val runs = playerBattingOrder.batting?.runs ?: ""
val balls = playerBattingOrder.batting?.balls ?: ""
val fourS = playerBattingOrder.batting?.fours ?: ""
val sixS = playerBattingOrder.batting?.sixes ?: ""
val sr = (playerBattingOrder.batting?.strike_rate ?: "").formatToDecimalPlaces()

// Rows with a blank or "--" name are not drawn, but the index still follows the whole list when
// marking the last row.
if (name.isNotBlank() && name != "--") {
BatsmanBatingField(
currentInnings,
name, outMsg, runs, balls, fourS, sixS, sr,
index == batsmenBattingList.lastIndex,
matchKey = matchKey,
navController = navController
)
}
}
// ---- Extras (single row) ----
if (hasBatting) {
ExtrasRow(
extras,
"(b  $bye, lb $lb, wd $wd, nb $nb, p $penalty)"
)
}


// ---- Total (single row) ----
if (hasBatting) {
TotalRow(
runStr,
"$overs Ov (RR $runRate)"
)
}

}
if (yetToBatList.isNotEmpty()) {
Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

YetToBatField(
yetToBatList.size.toString(),
yetToBatList.isEmpty()
)

YetToBatFieldRow(yetToBatList)
}

Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

BowlersHeaderField(!hasBowling)

Column(
modifier = Modifier
.padding(horizontal = MaterialTheme.spacing.medium)
.clip(customShape)
.border(Dp.Hairline, color, customShape),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start
) {
bowlers.forEachIndexed { index, playerDetail ->
val name = playerDetail.name ?: ""
val over = playerDetail.bowling?.overs ?: ""
val maiden = playerDetail.bowling?.maidenOvers.toString()
val run = playerDetail.bowling?.runs.toString()
val wicket = playerDetail.bowling?.wickets.toString()
val economy = playerDetail.bowling?.economy.toString().formatToDecimalPlaces()
if (name.isNotBlank() && name != "--") {
BowlersField(
name,
over,
maiden,
run,
wicket,
economy,
index == bowlers.lastIndex,
matchKey,currentInnings,
navController = navController
)
}
}
}

if (falls.isNotEmpty()) {
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
    WicketsHeaderField()
    Column(
    modifier = Modifier
    .padding(horizontal = MaterialTheme.spacing.medium)
    .clip(customShape)
    .border(Dp.Hairline, color, customShape)
    .padding(vertical = MaterialTheme.spacing.small),
    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    horizontalAlignment = Alignment.Start
    ) {
    WicketsField(falls, { onClickFOW(it) })
    }
    }
    }
