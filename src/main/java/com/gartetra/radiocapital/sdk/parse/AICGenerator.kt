/*
 * Looks up the device advertising ID on an IO coroutine started by the constructor and passes it
 * to the callback.
 */
package com.gartetra.radiocapital.sdk.parse

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AICGenerator(val context: Context, onCompleted: (String) -> Unit) {
    init {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val idClient: String? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)?.id
            }
            catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The callback runs on the IO thread and is skipped when the lookup fails or yields no
            // ID.
            if (idClient != null) {
                onCompleted(idClient)
            }
            Timber.d("AICGenerator idClient: ${idClient}")
        }
    }

}
