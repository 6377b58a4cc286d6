/*
 * Rebuilds a RunsProbabilityAlert from a stored Gson JSON object by reading each field by name and
 * defaulting absent ones to empty strings, 0 or 0L. Only the condition read and the selection read
 * sit in try blocks. Their failures are logged under the NEW_ALERTS_IMPL tag and replaced with
 * Lesser or an AlertSelection() instead of being thrown, so the alert still loads.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert

import android.util.Log

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.AlertSelection
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert

import java.lang.reflect.Type

class RunsAlertsDeserializer: JsonDeserializer<RunsProbabilityAlert> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RunsProbabilityAlert {
        // Throws IllegalStateException if the element is not a JSON object, and nothing here
        // catches it.
        val jsonObject = json.asJsonObject
        // Indexing a missing key yields null, which the elvis operator turns into the default
        // value.
        val alertId = jsonObject["alertId"]?.asString ?: ""
        val matchKey = jsonObject["key"]?.asString ?: ""
        val marketName = jsonObject["marketName"]?.asString ?: ""
        val currentInning = jsonObject["currentInning"]?.asInt ?: 0
        val currentOver = jsonObject["currentOver"]?.asString ?: ""
        val alertSetTime = jsonObject["alertSetTime"]?.asLong ?: 0L
        val asString = jsonObject["alertCondition"]?.asString
        val alertCondition = try {
            // valueOf is case-sensitive, so "Greater" gives Greater, while "greater", any other
            // text, or a missing field (valueOf("")) throws and ends up as Lesser.
            AlertCondition.valueOf(asString ?: "")
        } catch (e: IllegalArgumentException) {
            Log.d("NEW_ALERTS_IMPL", "deserializer AlertCondition IllegalArgumentException: \n${e.message}\n")
            AlertCondition.Lesser
        }

        val alertSelection = jsonObject["alertSelection"]?.asJsonObject
        // An absent alertSelection leaves both lay and back null without throwing, so this path
        // does not reach the catch.
        val parsedAlertSelection = try {
            AlertSelection(
                lay = alertSelection?.get("lay")?.asInt,
                back = alertSelection?.get("back")?.asInt
            )
        } catch (e: Exception) {
            Log.d("NEW_ALERTS_IMPL", "deserializer AlertSelection IllegalArgumentException: \n${e.message}\n")
            AlertSelection()
        }

        // The stored "marketName" field fills marketName.
        return RunsProbabilityAlert(
            alertId = alertId,
            alertCondition = alertCondition,
            alertSelection = parsedAlertSelection,
            key = matchKey,
            marketName = marketName,
            currentInning = currentInning,
            currentOver = currentOver,
            alertSetTime = alertSetTime
        )
    }
}
