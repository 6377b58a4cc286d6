/*
 * Fetches the home news from the stub server with a real OkHttp-backed Ktor client and checks one
 * story's mapped title and body.
 */
package com.calsarel.cricradio.data.remote

import android.app.Application
import com.calsarel.cricradio.StubServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5: the stories feed comes from the backend through the request builder, the gzip decoder and the mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CricRadioApiImplTest {
    @Test
    fun homeNewsAreFetchedDecodedAndMapped() = runBlocking {
        // Reading url starts the server and sets the backend property before CricRadioApiImpl is
        // built.
        StubServer.url
        // These JSON settings let extra and loosely formatted fields through.
        val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true }) } }
        val news = CricRadioApiImpl(client).getHomeNews(limit = 20, page = 1, tag = "England")?.homeNews.orEmpty()
        // first throws if no story has id n2, failing the test with that exception.
        val story = news.first { it.id == "n2" }
        assertEquals("England bowlers restrict Australia", story.title)
        assertEquals(true, story.body?.startsWith("England's seamers used the slower ball cleverly"))
    }
}
