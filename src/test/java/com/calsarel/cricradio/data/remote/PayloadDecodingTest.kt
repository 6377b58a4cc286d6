/*
 * Feeds the same JSON through both decoders, both gzipped and as plain text, and checks that bad
 * input comes back as null.
 */
package com.calsarel.cricradio.data.remote

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The c=t bodies and socket payloads: gzip or plain JSON text decode alike, a bad payload gives null. */
class PayloadDecodingTest {
    @Serializable
    data class Probe(val k: String? = null, val n: Int = 0)

    /**
     * Here n is the quoted "7" and extra is not a Probe field. Expecting Probe("m1", 7) therefore
     * shows that both decoders read leniently and skip unknown keys.
     */
    private val json = """{"k":"m1","n":"7","extra":true}"""
    private fun gzip(text: String) = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()

    @Test
    fun gzipAndPlainDecodeLeniently() {
        assertEquals(Probe("m1", 7), decompressAndDecodeToJson(gzip(json), Probe.serializer()))
        assertEquals(Probe("m1", 7), decompressAndDecodeToJson(json.toByteArray(), Probe.serializer()))
        assertEquals(Probe("m1", 7), decompressAndDecodeSocketPayload(gzip(json), Probe.serializer(), false))
        assertEquals(Probe("m1", 7), decompressAndDecodeSocketPayload(json, Probe.serializer()))
    }

    @Test
    fun badPayloadGivesNull() {
        // copyOf(12) keeps only the 10-byte gzip header and two more bytes, so the stream ends
        // early.
        assertNull(decompressAndDecodeToJson(gzip("{not json").copyOf(12), Probe.serializer()))
        assertNull(decompressAndDecodeToJson("<html>".toByteArray(), Probe.serializer()))
        assertNull(decompressAndDecodeSocketPayload("[1,2]", Probe.serializer(), false))
    }
}
