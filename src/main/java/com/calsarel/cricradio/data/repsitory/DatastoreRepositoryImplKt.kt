/*
 * Declares private alert constants and a Context extension that opens one Preferences DataStore.
 */
package com.calsarel.cricradio.data.repsitory

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

private const val EMPTY_ARRAY = "[]"

private const val WIN_PREF_KEY = "win_alerts_preferences_key"

private const val RUNS_PREF_KEY = "runs_alerts_preferences_key"

private const val ALERTS_LIMIT = 4

/**
 * Interpolates ALERTS_LIMIT at compile time, so the message reads "more than 4".
 */
private const val ALARMS_LIMIT_REACHED = "Cannot add more than $ALERTS_LIMIT win alerts"

private const val ADDING_ALERT_FAILED = "Failed to add alert"

/**
 * The top-level delegate shares one DataStore instance for this file name.
 */
internal val Context.datastore: DataStore<Preferences>
        by preferencesDataStore(name = "PREFERENCES_DATA_STORE_FILE_NAME")
