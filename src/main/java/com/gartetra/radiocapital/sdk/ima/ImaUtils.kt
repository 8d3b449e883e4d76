/*
 * Builds an IMA ad tag URL from the AdvertisingUnits configuration. The entry for the given
 * preroll key supplies a base url and a url_params map whose values can be placeholders, and
 * getUrl returns the assembled URL together with the entry's next_on_failure key. ImaManager uses
 * that key to pick the fallback preroll.
 */
package com.gartetra.radiocapital.sdk.ima

import android.net.Uri
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.config.ConfigKey
import java.util.Random

object ImaUtils {
    const val PRE_ROLL_AUDIO = "ima-preroll-audio"
    const val PRE_ROLL_VIDEO = "ima-preroll-video"
    private fun generateAdvRandomNumber(): String {
        val min = 1000
        val max = 10000
        // nextInt(9001) gives 0..9000, so the result lies in 1000..10000 inclusive.
        return (Random().nextInt((max - min) + 1) + min).toString()
    }


    fun getUrl(
        customParams: String,
        preRoll: String = PRE_ROLL_AUDIO
    ): Pair<String, String?> {
        val values =
            RadioCapitalApp.getInstance().getConfigurationValue(ConfigKey.AdvertisingUnits) as LinkedTreeMap<String, LinkedTreeMap<String, *>>?
        val adv = values?.get(preRoll)
        val url = adv?.get("url")
        val params = adv?.get("url_params")
        val custom = (params as? LinkedTreeMap<String, Any>)?.map {
            val customParamValue = when {
                it.value == "[Random9]" -> {
                    generateAdvRandomNumber()
                }
                it.value == "[CustomParams]" -> customParams
                // Gson reads JSON numbers as Double, so 640 arrives as 640.0 and is written back
                // as "640".
                it.value.toString().endsWith(".0") -> {
                    it.value.toString()
                        .substring(0, it.value.toString().length - 2)
                }

                else -> it.value
            }
            Pair(it.key, customParamValue)
        }?.joinToString("&") { "${it.first}=${Uri.encode(it.second.toString())}" }
        return Pair(
            "$url?$custom",
            adv?.get("next_on_failure")?.toString()
        )
    }
}
