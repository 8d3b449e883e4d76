/*
 * Gson hook for FeaturedImage values that hands a JSON object to the deserialization context for
 * field mapping, while arrays, primitives and JSON null come back as null instead of raising a
 * parse error.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gartetra.radiocapital.backend.model.common.FeaturedImage
import java.lang.reflect.Type

class FeaturedImagesJsonDeserializer : JsonDeserializer<FeaturedImage> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeaturedImage? {
        return if (json?.isJsonObject == true) {
            val jsonObject: JsonObject = json.asJsonObject
            context?.deserialize(jsonObject, FeaturedImage::class.java)
        }
        else null
    }
}
