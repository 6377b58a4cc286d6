/*
 * Turns backend bytes, from HTTP responses or socket events, into model objects. gunzipText
 * inflates gzip input or passes plain text through, and the shared payloadJson configuration
 * decodes the result. Every entry point ends in the ByteArray overload, and the socket variant can
 * skip logging.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.util.toByteArray
import io.ktor.utils.io.ByteReadChannel
import java.util.zip.GZIPInputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Decodes the backend's JSON leniently: unknown keys are skipped, nulls for non-null fields take defaults. */
val payloadJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    // With this, unknown enum values also fall back to the property's default.
    coerceInputValues = true
    explicitNulls = false
}

/**
 * Responses asked for with c=t, and the socket payloads, are gzip-compressed JSON; anything else is taken as plain
 * JSON text. Gives null when the bytes don't decode.
 */
fun <T> decompressAndDecodeToJson(bytes: ByteArray, deserializer: DeserializationStrategy<T>): T? = try {
    payloadJson.decodeFromString(deserializer, gunzipText(bytes))
} catch (e: Exception) {
    e.printStackTrace()
    null
}

suspend fun <T> decompressAndDecodeToJson(channel: ByteReadChannel, deserializer: DeserializationStrategy<T>): T? =
    decompressAndDecodeToJson(channel.toByteArray(), deserializer)

/**
 * The distinct JVM name avoids a clash with the two-argument overload, which compiles to the same
 * parameter list.
 */
@JvmName("decompressChannelAndDecodeToJson")
suspend fun <T> ByteReadChannel.decompressAndDecodeToJson(deserializer: DeserializationStrategy<T>): T? =
    decompressAndDecodeToJson(this, deserializer)

suspend inline fun <reified T> HttpResponse.decompressAndDecodeToJson(): T? =
    decompressAndDecodeToJson(readBytes(), serializer<T>())

/**
 * A socket event's first argument: the Java client hands binary payloads over as a ByteArray, text as a String.
 * [logFailure] false keeps a payload that doesn't decode out of the log (the frequent odds and session events).
 */
fun <T> decompressAndDecodeSocketPayload(
    socketPayload: Any,
    deserializer: DeserializationStrategy<T>,
    logFailure: Boolean = true,
): T? {
    // Anything that isn't a ByteArray is turned into its string form and encoded as UTF-8 before
    // decoding.
    val bytes = socketPayload as? ByteArray ?: socketPayload.toString().toByteArray()
    return if (logFailure) decompressAndDecodeToJson(bytes, deserializer)
    else runCatching { payloadJson.decodeFromString(deserializer, gunzipText(bytes)) }.getOrNull()
}

/**
 * This checks for the gzip magic bytes 0x1f 0x8b. Input of two bytes or fewer, such as "{}", is
 * always read as plain text.
 */
private fun gunzipText(bytes: ByteArray): String =
    if (bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte())
        GZIPInputStream(bytes.inputStream()).use { it.readBytes() }.decodeToString()
    else bytes.decodeToString()
