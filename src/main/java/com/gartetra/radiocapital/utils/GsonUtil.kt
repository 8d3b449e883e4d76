package com.gartetra.radiocapital.utils

import com.google.gson.Gson

/**
 * The one Gson instance of the personal favourites (ParseHelper reads and writes them as JSON).
 */
object GsonUtil {
    val gson: Gson = Gson()
}
