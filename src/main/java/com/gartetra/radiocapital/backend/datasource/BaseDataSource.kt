/*
 * Turns a suspending Retrofit request into a Result. The request runs on ioDispatcher. A
 * successful response with a body gives Success, and one with a null body gives NoContent. Any
 * exception thrown along the way becomes an Error wrapping a NetworkErrorException that carries
 * the exception's message.
 */
package com.gartetra.radiocapital.backend.datasource

import android.accounts.NetworkErrorException
import com.gartetra.radiocapital.backend.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

interface BaseDataSource {

    val ioDispatcher: CoroutineDispatcher

    suspend fun <T : Any> handleRequest(requestFunc: suspend () -> Response<T>): Result<T> {

        return try {
            val response = withContext(ioDispatcher) {
                requestFunc()
            }

            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) Result.Success(body) else Result.NoContent
                }
                // An unsuccessful response with an error body keeps only its status code as the
                // message, so a 404 becomes "404".
                response.errorBody() != null -> {
                    Result.Error(NetworkErrorException(response.code().toString()))
                }
                else -> Result.Error(Exception("Empty response"))
            }
        } catch (e: Exception) {
            Result.Error(NetworkErrorException(e.message))
        }
    }
}
