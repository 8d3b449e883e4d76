/*
 * Creates, in initChannel, a Flutter MethodChannel on the given messenger under the fixed data
 * name; until then the channel stays null.
 */
package com.gigya.android.sdk.nss.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

internal class DataMethodChannel : IMethodChannel {

    override var flutterMethodChannel: MethodChannel? = null

    override fun initChannel(messenger: BinaryMessenger) {
        flutterMethodChannel =
            MethodChannel(messenger, "gigya_nss_engine/method/data")
    }

}
