package com.gartetra.radiocapital.backend.utils

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    /**
     * The when must cover every subclass, so a new subclass needs a case here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            NoContent -> "NoContent"
        }
    }

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object NoContent : Result<Nothing>()
}
