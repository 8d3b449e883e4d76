/*
 * Reports which mobile services are present: Google Play services count as available only when the
 * availability check returns SUCCESS, and Huawei services are always reported absent.
 */
package com.gartetra.radiocapital.sdk

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object ServicesChecker {

    fun isHuaweiServiceAvailable(context: Context): Boolean {
        return false
    }

    fun isGoogleServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }


}
