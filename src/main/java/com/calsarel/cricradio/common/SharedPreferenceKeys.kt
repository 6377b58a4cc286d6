/*
 * Holds one preferences file name and one key string.
 */
package com.calsarel.cricradio.common

object SharedPreferenceKeys {
    const val SHARED_PREFERENCE_NAME = "SHARED_PREFERENCE_CRIC_RADIO"
    const val SP_IS_LOGGED_IN = "SP_IS_LOGGED_IN"
}
