/*
 * Gson adapter for Int that writes numbers as they are and null as JSON null, and on reading
 * accepts numeric or quoted values alike by taking them as text and parsing.
 */
package com.gartetra.radiocapital.backend.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<Int>() {

    override fun write(writer: JsonWriter, value: Int?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Values may arrive as strings or numbers; anything unparsable becomes null
        val stringValue = reader.nextString()
        // For example 7 or "7" give 7, while "4.2" or "3000000000" (outside the Int range) throw
        // NumberFormatException in toInt and end up as null.
        return try {
            stringValue!!.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
