/*
 * Gson fills the map from the "config" JSON field; getValue casts unchecked, so a wrong type fails
 * only at the caller.
 */
package com.gartetra.configurations

import com.google.gson.annotations.SerializedName

class Configuration {

    @SerializedName("config")
    var config: HashMap<String, Any>? = null

    internal fun <T> getValue(key: String): T? {
        return config?.get(key) as T?
    }

}
