/*
 * Wraps the consent management library behind one object: init builds its configuration from a
 * Gson-parsed parameter map and starts it, and the other methods open its consent screens or read
 * its stored answers. init also records how many purposes hasConsent must check, so hasConsent
 * depends on init having run with that map; otherwise it checks the default of ten.
 */
package com.gartetra.radiocapital.sdk.gartetro

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPConfig

object GartetroUtils {
    private const val Consents = "consents"
    private const val SiteId = "siteId"
    private const val CookiePolicyId = "cookiePolicyId"
    private const val GoogleAds = "googleAds"
    private const val JsonContent = "jsonContent"
    private const val CssURL = "cssURL"
    private const val ForceConsent = "forceConsent"
    private const val AcceptIfDismissed = "acceptIfDismissed"
    private const val GdprEnabled = "gdprEnabled"

    /**
     * Number of purpose ids, counted from 1, that must all be granted for hasConsent; it falls
     * back to 10 when the map has no numeric consents entry.
     */
    private var consentPurposes = 10

    private fun getString(map: LinkedTreeMap<String, Any>, key: String): String {
        // A missing key gives the text "null", since toString works on a null value.
        return map[key].toString()
    }

    private fun getBoolean(map: LinkedTreeMap<String, Any>, key: String): Boolean {
        // Only an actual Boolean true counts; a string such as "true" gives false.
        return map[key] == true
    }

    private fun getInt(map: LinkedTreeMap<String, Any>, key: String): Int? {
        // Any Number is truncated to Int, so 10.0 gives 10 and 3.7 gives 3; a non-number gives
        // null.
        return (map[key] as? Number)?.toInt()
    }

    fun init(context: Context, gartetroParams: LinkedTreeMap<String, Any>?) {
        if (gartetroParams != null) {
            val gartetroCmpConfig =
                GartetroCMPConfig.builder()
                    .gdprEnabled(getBoolean(gartetroParams, GdprEnabled))
                    .siteId(getString(gartetroParams, SiteId))
                    .cookiePolicyId(getString(gartetroParams, CookiePolicyId))
                    .googleAds(getBoolean(gartetroParams, GoogleAds))
                    .jsonContent(getString(gartetroParams, JsonContent))
                    .cssUrl(getString(gartetroParams, CssURL))
                    .forceConsent(getBoolean(gartetroParams, ForceConsent))
                    .acceptIfDismissed(getBoolean(gartetroParams, AcceptIfDismissed))
                    .applyStyles(false)
                    .build()

            GartetroCMP.initialize(context, gartetroCmpConfig)
            consentPurposes = getInt(gartetroParams, Consents) ?: 10
        }
    }

    fun reviewConsent(context: Context) {
        GartetroCMP.openPreferences(context)
    }

    fun askConsent(context: Context) {
        GartetroCMP.askConsent(context)
    }

    fun hasConsent(): Boolean {
        // With consents 3, purposes 1, 2 and 3 are checked, and a missing storage or any refused
        // purpose returns false; a count below 1 skips the loop.
        for (n in 1..consentPurposes) {
            val purposeConsentForId = GartetroCMP.getStorage()
                ?.isPurposeConsentGivenForPurposeId(n) ?: false
            if (!purposeConsentForId)
                return false
        }

        return GartetroCMP.isConsentGiven()
    }

    fun getConsentString(): String {
        return GartetroCMP.getStorage().consentString
    }

    fun isConsentAsked(): Boolean? {
        return if (GartetroCMP.isInitialized()) GartetroCMP.shouldGetConsent() else null
    }
}
