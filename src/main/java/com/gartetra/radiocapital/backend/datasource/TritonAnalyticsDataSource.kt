/*
 * Sends a session analytics request to the analytics service through handleRequest. The request is
 * keyed by the organization id of its first event and carries an optional utm source.
 */
package com.gartetra.radiocapital.backend.datasource

import com.gartetra.radiocapital.backend.model.apngateway.TritonAnalyticsService
import com.gartetra.radiocapital.backend.model.common.TritonAnalytics
import com.gartetra.radiocapital.backend.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TritonAnalyticsDataSource(
    private val service: TritonAnalyticsService,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataSource {

    suspend fun sendSession(request: TritonAnalytics.Request, utmSource: String?): Result<TritonAnalytics.Response> {
        // An empty events list, or a first event without an organization id, returns NoContent and
        // sends nothing.
        val orgId = request.events.firstOrNull()?.organizationId ?: return Result.NoContent
        return handleRequest { service.sendSession(orgId, utmSource, request) }
    }

}
