/*
 * Converts a JsonObject to type T by serializing it to a string and then deserializing that
 * string.
 */
@file:JvmName("GsonExtensionsKt")

package com.gartetra.radiocapital.backend.utils

import com.google.gson.Gson
import com.google.gson.JsonObject

inline fun <reified T : Any> Gson.fromJsonObject(jsonObject: JsonObject): T {
    val jsonString = toJson(jsonObject)
    return fromJson(jsonString, T::class.java)
}
