/*
 * Wraps the APN gateway service's login, unbind and bind calls so each one runs through the shared
 * handleRequest. That call runs the request on ioDispatcher and turns the Retrofit Response into a
 * Result, so callers get Success, NoContent or Error.
 */
package com.gartetra.radiocapital.backend.datasource

import com.gartetra.radiocapital.backend.model.apngateway.APNGatewayService
import com.gartetra.radiocapital.backend.model.apngateway.APNParams
import com.gartetra.radiocapital.backend.model.apngateway.BindToProfile
import com.gartetra.radiocapital.backend.model.apngateway.LoginResponse
import com.gartetra.radiocapital.backend.model.apngateway.UnbindResponse
import com.gartetra.radiocapital.backend.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * ioDispatcher defaults to Dispatchers.IO, and a caller can pass another dispatcher.
 */
class APNGatewayDataSource(
    private val apnGatewayService: APNGatewayService, override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseDataSource {
    suspend fun login(params: APNParams): Result<LoginResponse> = handleRequest {
        apnGatewayService.login(params)
    }

    suspend fun unbindDeviceToProfile(params: APNParams): Result<UnbindResponse> = handleRequest {
        apnGatewayService.unbindDeviceToProfile(params)
    }

    /**
     * Unlike the other two calls, this one takes a BindToProfile and yields a LoginResponse.
     */
    suspend fun bindDeviceToProfile(params: BindToProfile): Result<LoginResponse> = handleRequest {
        apnGatewayService.bindDeviceToProfile(params)
    }
}
