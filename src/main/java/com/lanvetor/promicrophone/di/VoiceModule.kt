/*
 * Creates the Retrofit-backed VoiceApi once for the app, using an OkHttp client and a Gson
 * converter held in this object.
 */
package com.lanvetor.promicrophone.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvetor.promicrophone.data.api.VoiceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object VoiceModule {
    private val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    /**
     * Connecting and reading may each take up to three minutes before a request fails with a
     * timeout.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(3, TimeUnit.MINUTES)
        .connectTimeout(3, TimeUnit.MINUTES)
        .build()
    /**
     * Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, instead of
     * throwing.
     */
    private var gson: Gson = GsonBuilder().setLenient().create()

    /**
     * The base URL of the voice service; the system property voice.server.url, when set, replaces
     * it.
     */
    @Provides
    @Singleton
    fun provideVoiceApi(): VoiceApi {
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("voice.server.url") ?: "https://service.example").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return retrofit.create(VoiceApi::class.java)
    }
}
