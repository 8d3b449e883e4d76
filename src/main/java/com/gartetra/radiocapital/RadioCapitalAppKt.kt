/*
 * Top-level shortcuts that reach the app's managers through the RadioCapitalApp singleton, and
 * each call reads the instance afresh. Any of them used before Application.onCreate fails on the
 * unset instance. The first call that touches appManager triggers its lazy construction, with all
 * the network and login setup that entails.
 */
package com.gartetra.radiocapital

import android.content.Context

import com.gartetra.radiocapital.analytics.AnalyticsManager
import com.gartetra.radiocapital.player.RadioManager
import com.gartetra.radiocapital.profile.LoginManager
import com.gartetra.radiocapital.profile.ParseHelper
import com.gartetra.radiocapital.sdk.ima.ImaManager
import com.gartetra.radiocapital.settings.SettingsManager

fun getAppContext(): Context {
    return RadioCapitalApp.getInstance().applicationContext
}

fun getAppManager(): AppManager {
    return RadioCapitalApp.getInstance().appManager
}

fun getRadioManager(): RadioManager {
    return RadioCapitalApp.getInstance().appManager.radioManager
}

fun getLoginManager(): LoginManager {
    return RadioCapitalApp.getInstance().appManager.loginManager
}

fun getIMAManager(): ImaManager {
    return RadioCapitalApp.getInstance().appManager.imaManager
}

fun getAnalytics(): AnalyticsManager {
    return RadioCapitalApp.getInstance().analyticsManager
}

// The same accessors as properties, as most callers read them
val appContext: Context @JvmName("appContext") get() = getAppContext()
val appManager: AppManager @JvmName("appManager") get() = getAppManager()
val radioManager: RadioManager @JvmName("radioManager") get() = getRadioManager()
val loginManager: LoginManager @JvmName("loginManager") get() = getLoginManager()
val IMAManager: ImaManager @JvmName("imaManager") get() = getIMAManager()
val analytics: AnalyticsManager @JvmName("analytics") get() = getAnalytics()
val settingsManager: SettingsManager @JvmName("settingsManager") get() = getSettingsManager()
val parseManager: ParseHelper @JvmName("parseManager") get() = getParseManager()

/**
 * This is hard-wired to true, and RadioCapitalApp.sandbox is its negation.
 */
fun isProductionFlavor():Boolean{
    return true
}

fun getSettingsManager(): SettingsManager {
    return RadioCapitalApp.getInstance().appManager.settingsManager
}

fun getParseManager(): ParseHelper {
    return RadioCapitalApp.getInstance().appManager.parseHelper
}
