/*
 * Classifies the device's active network as Wi-Fi, mobile or unknown by reading the transports in
 * its NetworkCapabilities, and maps that class to a lowercase label for callers that need a
 * string.
 */
package com.gartetra.radiocapital.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkManager {

    enum class ConnectivityType {
        UNKNOWN, MOBILE, WIFI; 

        val description get() = when(this) {
            UNKNOWN -> "unknown"
            MOBILE -> "mobile"
            WIFI -> "wifi"
        }
    }

    fun getConnectivityStatus(context: Context) : ConnectivityType {
        val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        
        val capabilities = connectionManager?.getNetworkCapabilities(
            connectionManager.activeNetwork
        )
            
        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports counts
        // as WIFI. A missing service, no active network or null capabilities all fall through to
        // UNKNOWN.
        return when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                ConnectivityType.WIFI
            }
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
                ConnectivityType.MOBILE
            }
            else -> ConnectivityType.UNKNOWN
        }
    }

    fun getConnectivityTypeDescription(context: Context) : String {
        return getConnectivityStatus(context).description
    }
}
