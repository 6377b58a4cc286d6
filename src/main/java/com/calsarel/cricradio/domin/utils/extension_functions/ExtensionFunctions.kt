/*
 * Top-level helpers that turn raw API values into display text, plus a few Compose and collection
 * utilities. Epoch seconds, epoch millis, ISO strings and text timestamps are formatted in the
 * device time zone. Status strings, innings keys, ball outcomes and news categories are mapped to
 * fixed constants. The functions share no state, though several read the system zone, locale or
 * clock. matchStatus produces the strings that the isMatch* checks and isBlankOrNan compare
 * against. Many parsers catch exceptions and fall back to the input or an empty string.
 */
package com.calsarel.cricradio.domin.utils.extension_functions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.OddGraph
import com.calsarel.cricradio.domin.model.DateFormatType
import com.calsarel.cricradio.domin.model.NewsCategories
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.SettingObj
import com.calsarel.cricradio.presentation.common.ui.theme.primary100
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.primary800
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Any "all" entry gives an empty key. Otherwise each item is quoted into an array-style string,
 * e.g. ["a","b"] becomes ["a", "b"]. An empty list gives [""].
 */
fun List<String>.toSearchKey() : String {
    return try {
        return if (this.contains("all")){
            ""
        } else this.joinToString(separator = "\", \"",
            prefix = "[\"",
            postfix = "\"]")
    } catch (e:Exception){
        this.toString()
    }
}

/**
 * The receiver is in epoch seconds, not millis. Without the full date, only the four-digit year is
 * returned.
 */
fun Long.formatTimestamp(showFullDate:Boolean) : String {
    val format = if (showFullDate) "hh:mm a, dd MMM yyyy" else "yyyy"
    return ZonedDateTime
        .ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(format))
}

/**
 * Parses with Instant.parse, so text it rejects comes back unchanged. Null stays null.
 */
fun String?.formatIsoTimestamp(showFullDate: Boolean = false): String? {
    val format = if (showFullDate) "hh:mm a, dd MMM yyyy" else "dd MMM yyyy"
    return try {
        this?.let {
            ZonedDateTime
                .ofInstant(Instant.parse(it), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern(format))
        }
    } catch (e: Exception) {
         this
    }
}

/**
 * The receiver is in epoch millis. Null skips formatting and gives a fixed midnight string.
 */
fun Long?.toFormattedTimeString(): String {
    return if (this == null) "12:00:00 AM" else {
        val pattern = "hh:mm:ss a"
        val zonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        zonedDateTime.format(DateTimeFormatter.ofPattern(pattern))
    }
}

/**
 * Same as the 12-hour version but with a 24-hour pattern. Null returns the same fixed string as
 * the 12-hour version.
 */
fun Long?.toFormattedTimeString24(): String {
    return if (this == null) "12:00:00 AM" else {

        val pattern = "HH:mm:ss"
        val zonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        zonedDateTime.format(DateTimeFormatter.ofPattern(pattern))
    }
}

fun String.convertToCurrentTimezone(): String {
    return try {
        // Drops ordinal suffixes so "5th" parses as day 5. Month names are read and written in
        // English, and any failure returns the input.
        val unmodifiedTimestamp = this.replace(Regex("(st|nd|rd|th)"), "")

        val utcFormat = SimpleDateFormat("dd MMM yyyy HH:mm 'GMT'", Locale.ENGLISH)
        // Input is read as GMT to match the literal in the pattern, and output uses the device
        // zone, so 10:00 GMT becomes 03:30 PM in a UTC+05:30 zone.
        utcFormat.timeZone = TimeZone.getTimeZone("GMT")
        // If parse gave null, the empty string would reach format, which rejects a non-Date and
        // lands in the catch.
        val unmodifiedTime = utcFormat.parse(unmodifiedTimestamp) ?: ""


        val localFormat = SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.ENGLISH)
        localFormat.timeZone = TimeZone.getDefault()

        return localFormat.format(unmodifiedTime)
    } catch (e: Exception) {
        println(e.message.toString())
        this
    }
}

/**
 * Parsing uses the device locale, so month names in the default input pattern must be in that
 * language. Null or unparseable input returns "".
 */
fun String?.toNewsFormattedDate(
    formatType: DateFormatType = DateFormatType.FULL_DATE_TIME,
    inputStringFormat: String = "MMMM d, yyyy hh:mm a"
): String {
    if (this == null) return ""
    val currentLocale = Locale.getDefault()
    val inputFormat = SimpleDateFormat(inputStringFormat, currentLocale)

    val fullDateFormat = SimpleDateFormat("hh:mm a, dd MMM yyyy", currentLocale)
    val dateFormat = SimpleDateFormat("dd MMM yyyy", currentLocale)
    val timeFormat = SimpleDateFormat("hh:mm a", currentLocale)

    return try {
        val date = inputFormat.parse(this) ?: return ""
        return when (formatType) {
            DateFormatType.FULL_DATE_TIME -> fullDateFormat.format(date)
            DateFormatType.DATE_ONLY -> dateFormat.format(date)
            DateFormatType.TIME_ONLY -> timeFormat.format(date)
        }
    } catch (e: Exception) {
        ""
    }
}


fun String?.toNewsCategory(): NewsCategories {
    val category = when (this) {
        "REPORT" -> NewsCategories.REPORT
        "NEWS" -> NewsCategories.NEWS
        else -> NewsCategories.UNSPECIFIED
    }
    return category
}


/**
 * Maps lowercase API values to the upper-case constants the isMatch* checks use. Anything else,
 * including null or other casing, becomes "NAN".
 */
fun String?.matchStatus(): String {
    val status = when (this) {
        "started" -> "STARTED"
        "completed" -> "COMPLETE"
        "notstarted"-> "NOTSTARTED"
        else -> "NAN"
    }
    return status
}

/**
 * Trimmed, case-insensitive match on "test". Null or blank gives false.
 */
fun String?.isTestFormat(): Boolean {
    return if (this != null && this.isNotBlank()){
        return this.lowercase().trim() == "test"
    } else false
}

fun String?.isPrimaryWicket(): Boolean {
    return if (this != null && this.isNotBlank()) {
        // Substring match, so any text containing "wicket" counts.
        return this.lowercase().contains("wicket")
    } else  false
}


/**
 * Builds a key such as "a_1" for toInningsConstant. A null object or team gives "", while a null
 * inning still gives "a_null".
 */
fun SettingObj?.getCurrentInning(): String {
    val currentTeam = this?.currentTeam
    val currentInning = this?.currentInning
    var currentKey = ""
    currentTeam?.let {
        currentKey = it + "_" + currentInning
    }
    return currentKey
}

fun String?.isMatchStarted(): Boolean {
    return this == "STARTED"
}
fun String?.isMatchCompleted(): Boolean {
    return this == "COMPLETE"
}

fun String?.isMatchNotStated(): Boolean {
    return this == "NOTSTARTED"
}

fun String?.isBlankOrNan(): Boolean {
    return this == null ||this.isBlank() || this == "NAN"
}
fun String.limit(n: Int = 100): String = this.take(n)

fun String?.validateInnings(): String {
    val trimmedInning  = this?.trim()
    // Trimmed input is compared with placeholder scores that have no runs. Any other value is
    // returned untrimmed.
    val modifiedInnings = when (trimmedInning) {
        null, "/",
        "/ ()",
        "/()",
        "0/",
        "/0",
        "0/0",
        "0/0 ()",
        "0/0 (0)" -> "Yet to Bat"

        else -> this ?: "Yet to Bat"
    }

    return modifiedInnings
}

fun String?.formatToDecimalPlaces(format:String = "%.2f") : String {

    if (this != null) {
        val isThisANum = this.replace(".", "").all { it.isDigit() }
        if (!isThisANum)
            return this
    }
    if (this?.contains("*") == true){
        return this
    }
    val value = this?.toDoubleOrNull() ?: return ""

    return try {
        // The regex drops an all-zero fraction, so "3" becomes "3.00" and then "3". It also drops
        // zeros after a nonzero second decimal, but "3.5" stays "3.50" under the default pattern.
        String.format(Locale.ENGLISH, format, value).replace(Regex("\\.0*$|(?<=\\.\\d[1-9])0+$"), "")
    } catch (e: Exception) {
        this ?: ""
    }
}
fun String?.formatIfFloat(format: String = "%.2f"): String {
    // Only text containing a dot is reformatted, e.g. "4.5" becomes "4.50" while "4" stays "4".
    // Null gives "".
    return if (this != null && this.contains(".")) {
        val value = this.toDoubleOrNull() ?: return this
        try {
            String.format(Locale.ENGLISH, format, value)
        } catch (e: Exception) {
            this
        }
    } else {
        this ?: ""
    }
}

fun String?.toInningsConstant(): String {

    val currentKey: String = this ?: ""

    // The team prefix a or b does not change the label.
    val currentInning = when (currentKey) {
        "a_1" -> "1st Inn"
        "a_2" -> "2nd Inn"
        "a_3" -> "Super over"
        "b_1" -> "1st Inn"
        "b_2" -> "2nd Inn"
        "b_3" -> "Super over"
        else -> ""
    }

    return currentInning
}


fun Float.formatToDecimalPlaces(format:String = "%.1f") : Float {
    return try {
        // Rounds by formatting and reparsing, so 2.46f becomes 2.5f. Text that doesn't parse back
        // returns the receiver.
        String.format(format, this).toFloatOrNull() ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * Pads one character to two, e.g. "7" becomes "07". Empty text stays empty.
 */
fun String.formatToTwoPlaces(): String =
    if (length == 1) "0${this}" else this

fun String?.cleanComment(): String {
    return if (this != null && this.isNotBlank()){
        this.trim()
            .replace("<b>", "")
            .replace("</b>", "")
    } else ""
}

fun String?.formatToTwoDecimals(): String {
    // Non-numeric text is returned unchanged, and null gives "".
    return this?.toDoubleOrNull()?.let {
        String.format("%.2f", it)
    } ?: this ?: ""
}
fun String.toStringNumber(isWicket : Boolean): String {
    // The wicket flag wins over the run text. Runs outside 0–6, e.g. "wd", map to NAN.
    if (isWicket){
        return NumberMapper.WICKET
    }
    return when (lowercase().trim()) {
        "0" -> NumberMapper.ZERO
        "1" -> NumberMapper.ONE
        "2" -> NumberMapper.TWO
        "3" -> NumberMapper.THREE
        "4" -> NumberMapper.FOUR
        "5" -> NumberMapper.FIVE
        "6" -> NumberMapper.SIX
        else -> NumberMapper.NAN
    }
}

fun String.isWicket(): Boolean {
    return this.lowercase().trim() == "w"
}

// Function to extract teams from the joined string
fun String.getTeamsPair(): TeamsPair {
    // Reverses createTeamsPair by splitting at the first pipe and trimming. With no pipe, both
    // halves are the whole string.
    val firstTeam = this.substringBefore("|").trim()
    val secondTeam = this.substringAfter("|").trim()

    return TeamsPair(firstTeam, secondTeam)
}

// Function to create the joined teams string from individual team names
fun createTeamsPair(firstTeam: String, secondTeam: String): String {
    return "$firstTeam | $secondTeam"
}

/**
 * 1–3 gives primary600. 4–20 and -1 give primary100. 0 and every other value give primary800.
 */
fun Int.badgeColor(): Color {
    return when {
        this == 0 -> {
            primary800
        }
        this in 1 until 4 -> {
            primary600
        }
        this in 4 until 21 -> {
            primary100
        }
        this == -1 -> {
            primary100
        }
        else -> {
            primary800
        }
    }
}

fun String?.isOtpSent() : Boolean{
    // Trimmed, case-insensitive comparison with the exact server message.
    return if (this != null && this.isNotBlank()) this.trim().lowercase() == "OTP has been sent to your Mobile No.Please check.".lowercase() else false
}

fun String?.firstInitial(nullReturnValue : String = "--") : String {
    // "John Smith" gives "J Smith". A single word repeats itself, e.g. "Cher" gives "C Cher",
    // because substringAfter returns the whole string when the space is missing.
    return if (this != null && this.isNotBlank()) this.substringBefore(" ").first().toString() + " " + this.substringAfter(" ") else nullReturnValue
}

fun String?.initials(separator : String  = "." , join:String  = " ") : String {
    return  if (this != null && this.isNotBlank() && this.isNotEmpty()) try {
        // Splits on spaces and hyphens, so "Ab de-Villiers" gives "A. D. V.". Consecutive spaces
        // leave an empty piece whose first() throws, and the catch returns the input.
        this.split(" ", "-")
            .joinToString(join) {
                it.first().toString().uppercase(Locale.ROOT) + separator
            }
    } catch (e: Exception) {
        this
    } else "Un-named"
}

/**
 * Rounds half up to the nearest ten, e.g. 24 becomes 20 and 25 becomes 30.
 */
fun Int.roundToNearestTenth(): Int {
    return try {
        val remainder = this % 10
        if (remainder < 5) {
            this - remainder
        } else {
            this + (10 - remainder)
        }
    } catch (e:Exception){
        this
    }
}

fun Int.isEven() : Boolean{
    return this % 2 == 0
}

/**
 * Reports the child's size with width and height swapped. The offset centres the child in that
 * swapped box: a 100x20 child reports 20x100 and is placed at (-40, 40).
 */
fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.height, placeable.width) {
        placeable.place(-(placeable.width / 2 - placeable.height / 2), -(placeable.height / 2 - placeable.width / 2))
    }
}



/**
 * Returns (start, end) index ranges over which favTeam stays the same. Each change at i closes a
 * range ending at i+1, and the next range starts at i, so neighbouring ranges overlap. For
 * [A,A,B,B] the result is (0,2),(1,3). An empty list gives (0,null).
 */
fun List<OddGraph>.indexPairsOfFavTeamChange() : List<Pair<Int,Int?>>{
    // Find indices where value changes
    val changeIndices = mutableListOf<Pair<Int, Int?>>()

    var previousIndex = 0

    for (i in 0 until size-1) {
        if (this[i].favTeam != this[i + 1].favTeam) {
            changeIndices.add(Pair(previousIndex, i + 1))
            previousIndex = i
        }
    }
    val lastO = if (this.size > 0) this.size - 1 else null
    changeIndices.add(Pair(previousIndex, lastO))

    return changeIndices
}

/**
 * Stops at the first element whose transform is non-null. Later elements are never transformed.
 */
inline fun <T, R> Iterable<T>.firstNotNullResult(transform: (T) -> R?): R? {
    for (element in this) {
        val result = transform(element)
        if (result != null) {
            return result
        }
    }
    return null
}

fun String.truncateTo(maxLength: Int): String {
    // The result is maxLength characters including the ellipsis. When truncation happens,
    // maxLength must be at least 3.
    return if (this.length > maxLength) "${this.substring(0, maxLength - 3)}..." else this
}

fun <K, V> Map<K, V>.reverseEntries(): LinkedHashMap<K, V> {
    // The new map follows the reverse of the receiver's own iteration order.
    val reversedMap = linkedMapOf<K, V>()  // Use LinkedHashMap to preserve order
    for (entry in entries.reversed()) {
        reversedMap[entry.key] = entry.value
    }
    return reversedMap
}

/**
 * Expects an ISO local date-time and outputs day/month/year. Null or unparseable text throws
 * inside the try and gives "".
 */
fun String?.toFormattedDate(): String {
    return try {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val dateTime = LocalDateTime.parse(this, formatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        dateTime.format(outputFormatter)
    } catch (e: Exception) {
        ""
    }
}


fun String?.formatCricketScore(): String {
    if (this == null) return "0/0 (0)"

    // "120/3 in 15.2" gives "120/3 (15.2)". Overs pass through Double, so "15" becomes "15.0" and
    // non-numeric overs become "0".
    val parts = this.split(" in ")
    if (parts.size != 2) return "0/0 (0)"

    val wickets = parts[0]
    val overs = parts[1].toDoubleOrNull()?.toString() ?: "0"

    return "$wickets ($overs)"
}

fun String?.removeTrademark(): String {
    return if (this != null && this.isNotBlank()) this.replace("©", "(c)") else ""
}

/**
 * Start of the day in the device zone as epoch seconds. Null uses the current moment instead.
 */
fun LocalDate?.convertToSeconds(): String{
    val timestamp = this?.atStartOfDay() ?: LocalDateTime.now()
    return timestamp.atZone(ZoneId.systemDefault()).toEpochSecond().toString()
}

/**
 * Symbolic ball-outcome names returned by toStringNumber.
 */
object NumberMapper {
    const val ZERO = "ZERO"
    const val ONE = "ONE"
    const val TWO = "TWO"
    const val THREE = "THREE"
    const val FOUR = "FOUR"
    const val FIVE = "FIVE"
    const val SIX = "SIX"
    const val NAN = "NAN"
    const val WICKET = "WICKET"
}
