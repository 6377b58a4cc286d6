/*
 * Rebuilds a WinProbabilityAlert from a stored Gson JSON object by reading fields by name and
 * defaulting absent ones to empty strings, 0 or 0L. An unknown or missing alertCondition is logged
 * and replaced with Lesser, the same fallback the runs deserializer uses.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert

import android.util.Log

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert

import java.lang.reflect.Type

class WinAlertsDeserializer: JsonDeserializer<WinProbabilityAlert> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WinProbabilityAlert {
        val jsonObject = json.asJsonObject
        val alertId = jsonObject["alertId"]?.asString ?: ""
        val matchKey = jsonObject["key"]?.asString ?: ""
        // A missing back becomes 0, which cannot be told apart from a stored 0 once the alert is
        // built.
        val back = jsonObject["back"]?.asInt ?: 0
        val favTeamShortName = jsonObject["favTeamShortName"]?.asString ?: ""
        val alertSetTime = jsonObject["alertSetTime"]?.asLong ?: 0L
        val asString = jsonObject["alertCondition"]?.asString
        // The match is case-sensitive, and the "" used for a missing field always throws, so it
        // selects Lesser.
        val alertCondition = try {
            AlertCondition.valueOf(asString ?: "")
        } catch (e: IllegalArgumentException) {
            Log.d("NEW_ALERTS_IMPL", "deserializer AlertCondition IllegalArgumentException: \n${e.message}\n")
            AlertCondition.Lesser
        }

        return WinProbabilityAlert(
            alertId = alertId,
            alertCondition = alertCondition,
            key = matchKey,
            back = back,
            favTeamShortName = favTeamShortName,
            alertSetTime = alertSetTime
        )
    }
}
