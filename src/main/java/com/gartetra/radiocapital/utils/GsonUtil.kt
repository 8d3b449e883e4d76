package com.gartetra.radiocapital.utils

import com.google.gson.Gson

/**
 * The Gson instance shared by the code that stores JSON outside the content API (favourites).
 */
object GsonUtil {
    val gson: Gson = Gson()
}
