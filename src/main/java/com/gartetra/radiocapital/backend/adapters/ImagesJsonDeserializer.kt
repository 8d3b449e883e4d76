/*
 * Gson hook for Images that passes JSON objects to the context for field mapping and returns null
 * for arrays, primitives or JSON null, so a malformed field does not fail the whole parse.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gartetra.radiocapital.backend.model.common.Images
import java.lang.reflect.Type

class ImagesJsonDeserializer : JsonDeserializer<Images> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Images? {
        return if (json?.isJsonObject == true) {
            val jsonObject: JsonObject = json.asJsonObject
            context?.deserialize(jsonObject, Images::class.java)
        }
        else null
    }
}
