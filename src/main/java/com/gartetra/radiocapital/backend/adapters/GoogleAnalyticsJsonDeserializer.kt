/*
 * Gson hook for GoogleAnalyticsParams that maps only JSON objects, through the context, and yields
 * null for any other element; a null context also gives null, because the safe call skips the
 * mapping.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import java.lang.reflect.Type

class GoogleAnalyticsJsonDeserializer : JsonDeserializer<GoogleAnalyticsParams> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GoogleAnalyticsParams? {
        return if (json?.isJsonObject == true) {
            val jsonObject: JsonObject = json.asJsonObject
            context?.deserialize(jsonObject, GoogleAnalyticsParams::class.java)
        }
        else null
    }
}
