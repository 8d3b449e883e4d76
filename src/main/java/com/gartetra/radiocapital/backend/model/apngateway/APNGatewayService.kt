/*
 * Retrofit interface for the device gateway. Login and bind both yield a LoginResponse, and unbind
 * posts plain APNParams; every call suspends and returns the raw Response.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APNGatewayService {

    @POST("login")
    suspend fun login(@Body loginParams: APNParams): Response<LoginResponse>

    @POST("binddevice2profile")
    suspend fun bindDeviceToProfile(@Body bindToProfile: BindToProfile): Response<LoginResponse>

    @POST("unbinddevice2profile")
    suspend fun unbindDeviceToProfile(@Body loginParams: APNParams): Response<UnbindResponse>

}
