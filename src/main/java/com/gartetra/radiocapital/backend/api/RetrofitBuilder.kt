/*
 * Builds a Retrofit instance for a given base URL, pairing Gson JSON conversion with an OkHttp
 * client that has fixed timeouts and a header-adding interceptor; each call creates a new client
 * and a new Retrofit.
 */
package com.gartetra.radiocapital.backend.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitBuilder {

    /**
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    fun getRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(makeOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun makeOkHttpClient(): OkHttpClient =
        with(OkHttpClient.Builder()) {
            readTimeout(10, TimeUnit.SECONDS)
            connectTimeout(5, TimeUnit.SECONDS)
            // Runs on every request and appends a Content-Type header before it is sent.
            addInterceptor { chain: Interceptor.Chain ->
                chain.proceed(
                    chain
                        .request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build()
                )
            }
            build()
        }
}
