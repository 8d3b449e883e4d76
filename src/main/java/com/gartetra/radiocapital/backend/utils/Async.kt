package com.gartetra.radiocapital.backend.utils

/*
    Represents the different loading states
 */
sealed class Async<out T> {

    /**
     * Loading carries no data, so Nothing lets it fit any Async type.
     */
    object Loading : Async<Nothing>()
    data class Done<out T>(val data: T) : Async<T>()
}
