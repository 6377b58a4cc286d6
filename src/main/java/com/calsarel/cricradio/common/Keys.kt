/*
 * Holds shared constants: display text, pagination values, status and filter codes, date patterns,
 * log tags, and key strings for passed arguments and stored settings. Each is a const val, so its
 * value is copied into the code that reads it, and a change only shows up where that code is
 * rebuilt. Lookups by these strings are exact matches, so writer and reader must use the same
 * constant. Changing a constant's Kotlin name is harmless, but changing its string value is not.
 */
package com.calsarel.cricradio.common

object Keys {

    const val EMPTY = ""
    const val SPACE = " "
    const val VS = "vs"
    /**
     * Kotlin's split(String) treats "|" literally. Wrapped in a Regex, it would become an empty
     * alternation and split between every character.
     */
    const val TEAMS_PAIR_SPLIT = "|"
    const val TEAM_A = "a"
    const val TEAM_B = "b"
    /**
     * These hold spelled-out uppercase words. VOICE_FOUR and HighlightFilters.FOUR hold the digit
     * "4" instead, so a comparison must use the matching set.
     */
    const val ONE = "ONE"
    const val TWO = "TWO"
    const val THREE = "THREE"
    const val FOUR = "FOUR"
    const val FIVE = "FIVE"
    const val SIX = "SIX"
    /**
     * ZERO is an Int and ZERO_STR is its text form. An Int never equals the string "0".
     */
    const val ZERO = 0
    const val ZERO_STR = "0"
    const val NOT_AVAILABLE = "not available"
    const val PAGE = "page"
    const val LIMIT = "limit"
    const val LOCATION = "location"
    const val SEARCH_KEY = "searchKey"
    /**
     * Page and limit values are strings. FIRST_PAGE and NUM_ONE both hold "1", and
     * PAGINATION_LIMIT equals PAGINATION_LIMIT_10, yet editing one leaves its twin unchanged.
     */
    const val FIRST_PAGE = "1"
    const val NUM_ONE = "1"
    const val PAGINATION_LIMIT = "10"
    const val PAGINATION_LIMIT_5 = "5"
    const val PAGINATION_LIMIT_10 = "10"
    const val PAGINATION_LIMIT_20 = "20"
    const val PAGINATION_LIMIT_40 = "40"
    const val NO_RUNS = "ZERO"

    /**
     * The pattern letters follow Java date formatting. "hh" with "a" gives 12-hour time with a
     * marker, so 15:07:09 prints "03:07:09 PM". "HH" is 24-hour time. "MMM" is the short month
     * name and "MMMM" the full one, and both depend on the formatter's locale.
     */
    const val TIME_SECS_FORMAT = "hh:mm:ss a"
    const val TIME_SECS_FORMAT_24 = "HH:mm:ss"
    const val TIME_ONLY_FORMAT = "hh:mm a"
    const val DATE_ONLY_FORMAT = "dd MMM yyyy"
    const val YEAR_FORMAT = "yyyy"
    const val FULL_DATE_FORMAT = "hh:mm a, dd MMM yyyy"
    /**
     * 'GMT' is quoted, so it is matched as literal text, not read as a zone. The parser's own time
     * zone decides the instant.
     */
    const val SCORE_CARD_INPUT_DATE_FORMAT = "dd MMM yyyy HH:mm 'GMT'"
    /**
     * This holds the same pattern as FULL_DATE_FORMAT, but as a separate constant, so editing one
     * leaves the other.
     */
    const val MAIN_MATCHES_SPLIT_INPUT_DATE_FORMAT = "hh:mm a, dd MMM yyyy"
    const val NEWS_PUBLISHED_DATE_FORMAT = "MMMM d, yyyy hh:mm a"
    const val NEWS_PUBLISHED_DATE_FORMAT_NEW = "EEE, MMM d, yyyy, hh:mm a"
    /**
     * The quoted 'Z' is literal text, not an offset. To read the value as UTC, the formatter's
     * zone must be set explicitly.
     */
    const val STATS_PUBLISHED_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val GMT = "GMT"

    /**
     * These are key strings. PLAYER_NAME holds "PLAYER_ID" and REC_FORMAT holds "IS_FORMAT", so go
     * by the value, not the name.
     */
    const val TEAMS_PAIR = "TEAMS_PAIR"
    const val MATCH_KEY = "MATCH_KEY"
    const val MATCH = "Match"

    const val QUIZ_ID = "QUIZ_ID"
    const val PLAYER_NAME = "PLAYER_ID"
    const val SERIES_KEY = "SERIES_KEY"
    const val REC_FORMAT = "IS_FORMAT"
    /**
     * The value begins with a space, so it can follow a name with no separator added.
     */
    const val STORIES = " Stories"
    const val ATTEMPT_ID = "ATTEMPT_ID"
    const val RESULT_SCREEN = "RESULT_SCREEN"
    const val RECORDS_REQUESTED_SCREEN = "RECORDS_REQUESTED_SCREEN"
    const val REPORT = "REPORT"
    const val STATS_INDEX = "STATS_INDEX"
    const val NAV_NAME = "NAV_NAME"
    const val SERIES_TITLE = "SERIES_TITLE"
    const val RUNNING_NOTIFICATION_NAME = "RUNNING_NOTIFICATION_Name"
    const val SHORTS_INDEX = "SHORTS_INDEX"
    const val TOTAL_QUESTIONS = "TOTAL_QUESTIONS"
    const val RIGHT_ANSWERS = "RIGHT_ANSWERS"
    const val POINTS_WON = "POINTS_WON"
    const val SAMPLE_NOTIFICATION_ID = "SAMPLE_NOTIFICATION_ID"

    const val STORIES_INDEX = "STORIES_INDEX"
    const val NEWS = "NEWS"
    const val ALARM_WORKER = "ALARM_WORKER"
    const val TEAM_NAME_NAV = "TEAM_NAME"
    const val MAIN_TAG = "MAIN_ACTIVITY_TAG"
    const val APP_TAG = "APP_TAG"
    const val APP_TAG_API = "APP_TAG_API"
    const val APP_TAG_UI = "APP_TAG_UI"
    const val APP_TAG_VM = "APP_TAG_VM"
    const val NAN = "NAN"
    /**
     * "notstarted" has no separator. An == check against these codes is case-sensitive.
     */
    const val NOT_STARTED = "notstarted"
    const val STARTED = "started"
    const val COMPLETED = "completed"
    const val FORMAT = "format"
    const val CURRENT_TEAM = "currentTeam"
    const val CURRENT_INNING = "currentInning"
    const val FIRST_TEAM = "1st Team"
    const val SECOND_TEAM = "2nd Team"
    const val BATTING_FIRST = "Batting 1st"
    const val BATTING_NEXT = "Batting next"
    const val YET_TO_BAT = "Yet to Bat"
    const val UNTITLED = "UNTITLED"
    const val EMPTY_SCORE = "0/0 (0.0)"

    /**
     * Under TIME_SECS_FORMAT, this value is midnight, which reads 00:00:00 in TIME_SECS_FORMAT_24.
     */
    const val EMPTY_TIME = "12:00:00 AM"
    const val DEFAULT_NEWS_BODY_LIMIT = 100
    /**
     * The value starts with a space and "...", so it can be appended to shortened text directly.
     */
    const val READ_FULL_ARTICLE = " ...Read Full Article"
    const val EMPTY_PLACEHOLDER = "-"
    const val DONE = "done"
    const val MATCH_STATUS_PREF_KEY = "MATCH_STATUS_PREF_KEY"

    /**
     * Wicket, ball and wide are words, while four and six are digits.
     */
    const val VOICE_WICKET = "Wicket"
    const val VOICE_BALL = "Ball"
    const val VOICE_WIDE = "Wide"
    const val VOICE_FOUR = "4"
    const val VOICE_SIX = "6"

    const val ENGLISH = "English"
    const val ARABIC = "Arabic"
    const val HINDI = "Hindi"
    const val SPANISH = "Spanish"

    const val MATCH_FORMAT_TEST = "test"

    const val MATCH_FORMAT = "MATCH_FORMAT"
    const val CLICKED_TEAM = "clicked_team"
    const val CBH_ = "COME_BACK_HERE"
    const val PASSWORD_RESET_SUCCESSFULLY = "Password Reset Successsfully"
    /**
     * The success code is the string "1", not an Int.
     */
    const val SUCCESS_STATUS_CODE = "1"

    const val READ_MORE_BODY_TAG = "READ_MORE_BODY_TAG"


    const val APP_TAG_SOCKET = "APP_TAG_SOCKET"
    const val APP_TAG_SCORES_DEBUG = "APP_TAG_SCORES_DEBUG"

    const val API_STATE_ERROR = ""

    /**
     * This holds "WICKET", while HighlightFilters.WICKET holds "W", so qualify which one is meant.
     */
    const val WICKET = "WICKET"

    const val HEADER = "HEADER"
    /**
     * These are Int limits, unlike the string pagination values above.
     */
    const val HOME_NEWS_LIMIT = 10
    const val HOME_STATS_LIMIT = 10

    const val UNKNOWN ="unknown"
    const val BOTH = "both"
    const val OTHERS = "others"

    const val STATS_SOURCE_TAG = "STATS_SOURCE_TAG"
    const val VERTICAL_INDEX = "VERTICAL_PAGE"
    const val HORIZONTAL_PAGE = "HORIZONTAL_PAGE"
    /**
     * Changing any preference key value leaves data saved under the old key unreachable. Two keys
     * sharing a value would overwrite each other.
     */
    const val MATCH_FORMAT_PREF_KEY = "MATCH_FORMAT_PREF_KEY"
    const val MATCH_LEAGUE_TYPE_PREF_KEY = "MATCH_LEAGUE_TYPE_PREF_KEY"
    const val MATCH_TEAM_TYPE_PREF_KEY = "MATCH_TEAM_TYPE_PREF_KEY"
    const val MATCH_GENDER_TYPE_PREF_KEY = "MATCH_GENDER_TYPE_PREF_KEY"
    const val APP_SETTINGS_THEME = "APP_SETTINGS_THEME"
    const val APP_SETTINGS_NOTIFICATION = "APP_SETTINGS_NOTIFICATION"
    const val APP_SETTINGS_DEFAULT_NOTIFICATION = "APP_SETTINGS_DEFAULT_NOTIFICATION"
    const val MAIN_TAG_SHARED_PREF = "MAIN_TAG_SHARED_PREF"
    /**
     * The L suffix makes this a Long.
     */
    const val TABS_DELAY = 4_000L
    const val PinnedMatchDataJsonFirst = "pinned_match_data_json_first"
    const val PinnedMatchDataJsonSecond = "pinned_match_data_json_second"

    /**
     * In each pair, the plain text asks for the permission, and the rational variant sends the
     * user to app settings.
     */
    const val notificationPermissionText = "The Notifications are important for this app experience, please allow the permission."
    const val rationalNotificationPermissionText = "The Notifications are important for this app experience, Navigate to the app settings and then allow the notifications permissions."

    const val INDIA_CC = "+91"
    const val TEAM_FLAG_PLACEHOLDER = "https://img.freepik.com/premium-vector/cricket-player-logo-design-vector-icon-symbol-template-illustration_647432-117.jpg"

    const val THOUSAND = 1_000

    const val mediaPermissionText = "The Media access is required to update your profile image,please allow the permission."
    const val rationalMediaPermissionText = "The Media access is required to update your profile image,Navigate to the app settings and then allow the Media permissions."

    /**
     * Read these as Keys.PrefKeys.X. The same stored-data rule applies: editing a value orphans
     * what was saved under it.
     */
    object PrefKeys {
        const val RUN_ALERT_SERVICE_RUNNING_STATE = "RUN_ALERT_SERVICE_RUNNING_STATE_KEY"
        const val WIN_ALERT_SERVICE_RUNNING_STATE = "WIN_ALERT_SERVICE_RUNNING_STATE_KEY"
        const val SPEAKING_MATCH_KEY = "pinned_match_speaking_match_key_shared_pref"
        const val INTENT_WIN_ALERT_MATCH_KEY = "INTENT_WIN_ALERT_MATCH_KEY"
        const val VOICE_SPEED = "voice_speed_shared_pref"
        const val LANGUAGE_CODE = "language_code_shared_pref"
        const val VOICE_TYPE = "voice_type_shared_pref"
        const val SESSION_SPEECH = "session_speech_shared_pref"
        const val ODDS_SPEECH = "odds_speech_shared_pref"
        const val INNING_SPEECH = "inning_speech_shared_pref"
        const val BALL_TO_BALL = "ball_to_ball_shared_pref"

        const val LANGUAGE_TYPE = "language_type_shared_pref"

        const val DEVICE_ID_SHARED_PREF_KEY = "DEVICE_ID_SHARED_PREF_KEY"
        const val USER_ID = "USER_ID"
    }

    /**
     * The constants sit in an interface's companion object and are read as
     * Keys.HighlightFilters.ALL. The values mix case ("Hundred", "wide", "W"), so they must be
     * matched exactly.
     */
    interface HighlightFilters {
        companion object {
            const val ALL = "all"
            const val WICKET = "W"
            const val FOUR = "4"
            const val SIX = "6"
            const val HUNDRED = "Hundred"
            const val FIFTY = "Fifty"
            const val WIDE = "wide"
            const val NOBALL = "noball"
            const val OVERTHROW = "overthrow"

            const val UDRS_REVIEW = "review"
            const val DROPED_CATCHES = "Catch Drop"
            /**
             * The value is "other", so this matches that code whatever the name suggests.
             */
            const val PLAYER_INJURED = "other"
        }
    }

}
