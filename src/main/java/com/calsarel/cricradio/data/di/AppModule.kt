/*
 * Tells Hilt how to build the app-wide singletons: one Ktor client, the shared preferences, and
 * the API, ad-config, datastore, socket and text-to-speech repositories. The HTTP client is the
 * only shared dependency, handed to both the API and the ad-config implementations. The
 * context-based bindings all receive the application context. Every binding is scoped to the
 * singleton component, so each is created once.
 */
package com.calsarel.cricradio.data.di

import android.content.Context
import android.content.SharedPreferences
import com.calsarel.cricradio.common.SharedPreferenceKeys
import com.calsarel.cricradio.data.remote.AdConfigRepositoryImpl
import com.calsarel.cricradio.data.remote.CricRadioApiImpl
import com.calsarel.cricradio.data.remote.SocketIoImpl
import com.calsarel.cricradio.data.remote.payloadJson
import com.calsarel.cricradio.data.repsitory.DatastoreRepositoryImpl
import com.calsarel.cricradio.data.repsitory.TTSRepositoryImpl
import com.calsarel.cricradio.domin.repository.AdConfigRepository
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.domin.repository.DatastoreRepository
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.repository.TTSRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton

/**
 * The app-wide bindings. Its factories (AppModule_Provide*Factory) are kept as Java sources beside
 * it, since the build's Dagger pass reads this object from the class path and writes none for it.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideHttpClient(): HttpClient = HttpClient(OkHttp) {
        // Registering payloadJson for content negotiation makes bodies decoded by the client
        // follow the same lenient rules as the manual gzip decoding.
        install(ContentNegotiation) { json(payloadJson) }
    }

    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(SharedPreferenceKeys.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideCricRadioApi(client: HttpClient): CricRadioApi = CricRadioApiImpl(client)

    @Provides
    @Singleton
    fun provideAdConfigRepository(client: HttpClient): AdConfigRepository = AdConfigRepositoryImpl(client)

    @Provides
    @Singleton
    fun provideDatastore(@ApplicationContext context: Context): DatastoreRepository = DatastoreRepositoryImpl(context)

    /**
     * Singleton scope means every consumer shares this one SocketIoImpl.
     */
    @Provides
    @Singleton
    fun provideSocketIO(): SocketIO = SocketIoImpl()

    @Provides
    @Singleton
    fun provideTTSRepository(@ApplicationContext context: Context): TTSRepository = TTSRepositoryImpl(context)
}
