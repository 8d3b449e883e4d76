/*
 * Accepts Webtrekk data as either a single JSON object or an array of them and returns one
 * Webtrekk: the object itself, or the first array entry, with null for anything else.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartetra.radiocapital.backend.model.common.Webtrekk
import java.lang.reflect.Type

class WebtrekkDeserializer : JsonDeserializer<Webtrekk> {

    companion object {
        /**
         * The anonymous TypeToken keeps the generic list type at runtime, so Gson knows to build
         * Webtrekk elements.
         */
        private val listType: Type = object : TypeToken<ArrayList<Webtrekk>>() {}.type
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Webtrekk? {
        return when {
            json?.isJsonObject == true -> context?.deserialize(json.asJsonObject, Webtrekk::class.java)
            // [] maps to an empty list, and firstOrNull turns that into null.
            json?.isJsonArray == true -> context?.deserialize<List<Webtrekk>>(json.asJsonArray, listType)?.firstOrNull()
            else -> null
        }
    }
}
