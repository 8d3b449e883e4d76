/*
 * Retrofit interface that posts a TritonAnalytics.Request to the consumption events endpoint with
 * organizationId as a query parameter. Retrofit omits the utm_source parameter when utmSource is
 * null.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import com.gartetra.radiocapital.backend.model.common.TritonAnalytics
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TritonAnalyticsService {

    @POST("api/consumption/events")
    suspend fun sendSession(
        @Query("organizationId") organizationId: String,
        @Query("utm_source") utmSource: String?,
        @Body request: TritonAnalytics.Request
    ): Response<TritonAnalytics.Response>
}
