/*
 * True only for a Success holding non-null data; Error and NoContent give false.
 */
@file:JvmName("ResultKt")

package com.gartetra.radiocapital.backend.utils

val Result<*>.succeeded: Boolean
    get() = this is Result.Success<*> && data != null
