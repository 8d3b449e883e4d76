/*
 * Reads a SeasonRef from a field that may hold either one object or an array: an object is mapped
 * directly, and an array is mapped to a list of which only the first entry is kept.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartetra.radiocapital.backend.model.common.SeasonRef
import java.lang.reflect.Type

class SeasonRefDeserializer : JsonDeserializer<SeasonRef> {

    companion object {
        /**
         * Built once through an anonymous TypeToken subclass, so that the ArrayList<SeasonRef>
         * element type survives erasure when it is handed to Gson.
         */
        private val listType: Type = object : TypeToken<ArrayList<SeasonRef>>() {}.type
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SeasonRef? {
        return when {
            json?.isJsonObject == true -> context?.deserialize(json.asJsonObject, SeasonRef::class.java)
            // An empty array gives null through firstOrNull, and any entries after the first are
            // dropped.
            json?.isJsonArray == true -> context?.deserialize<List<SeasonRef>>(json.asJsonArray, listType)?.firstOrNull()
            else -> null
        }
    }
}
