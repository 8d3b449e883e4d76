/*
 * Application class that turns the loaded remote configuration into the app's service graph.
 * onCreate records the singleton, starts Firebase, bumps a stored feedback counter and observes
 * the process lifecycle. The AppManager is built lazily from configuration values and is forced
 * into existence once the configuration becomes readable, followed by Gartetro setup.
 * Configuration values are read by ConfigKey name, and JSON maps are turned into typed objects by
 * a Gson round trip.
 */
package com.gartetra.radiocapital

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.configurations.ConfigurableApp
import com.gartetra.radiocapital.analytics.AnalyticsManager
import com.gartetra.radiocapital.backend.repository.RepoConfig
import com.gartetra.radiocapital.common.RadioCapitalConfiguration
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.profile.GigyaHelper
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils

import timber.log.Timber

class RadioCapitalApp : ConfigurableApp(), LifecycleObserver {

    companion object {

        /**
         * This is set first thing in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RadioCapitalApp
            private set

        /**
         * The JVM name is changed because the lateinit property already generates a getInstance
         * getter, which would clash with this function.
         */
        @JvmName("requireInstance")
        fun getInstance(): RadioCapitalApp {
            return instance
        }
    }

    val appManager: AppManager by lazy {
        initAppManager()
    }
    val analyticsManager: AnalyticsManager
            by lazy {
                val firebaseInstance = FirebaseAnalytics.getInstance(applicationContext)
                return@lazy AnalyticsManager(firebaseInstance)
            }

    /**
     * This is true while the process lifecycle is STARTED or RESUMED.
     */
    val isInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState
            .isAtLeast(Lifecycle.State.STARTED)

    override val buildVersion: Int get() = 239
    // The version name is reported without its dots
    override val buildName: String get() = "3.4.2".replace(".","")

    override fun onCreate() {
        instance = this
        // FirebaseInitProvider does this where library manifests are merged; here it may not run
        FirebaseApp.initializeApp(this)

        // Firebase is set up before the base class's onCreate runs, so it is ready for whatever
        // that method starts.
        super.onCreate()

        val localStorage = LocalStorage(this.applicationContext)
        // The counter is incremented once per process start.
        localStorage.incrementFeedbackRequestsCount()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun initGigya(gson: Gson): GigyaHelper {

        // The configuration holds this entry as an untyped map. Writing it back to JSON and
        // parsing it again yields a NativeScreens object. If the entry is absent, Gson yields null
        // and the !! below throws.
        var nss = gson.toJson(getConfigurationValue<LinkedTreeMap<String, Any>>(ConfigKey.GigyaNSS))
        val screens = gson.fromJson(nss, GigyaHelper.NativeScreens::class.java)
        val gigya = GigyaHelper(
            GigyaHelper.Config(getConfigurationValue(ConfigKey.GigyaKey) ?: "",  screens!!)
        )
        gigya.init(this)
        return gigya
    }

    private fun initAppManager(): AppManager {

        val gson = Gson()
        val gigya = initGigya(gson)

        // This uses the same map-to-JSON-to-class round trip as initGigya, and repoConfig!! throws
        // if the entry is absent.
        val paginationPages = gson.toJson(getConfigurationValue<LinkedTreeMap<String, Any>>(ConfigKey.APIPaginationPages))
        val repoConfig = gson.fromJson(paginationPages, RepoConfig::class.java)

        // Ping intervals are configured in seconds and become milliseconds, and toLong truncates
        // them, so 2.5 gives 2000. Without a value, live pings default to 600000 ms and on-demand
        // pings to 1000 ms.
        return AppManager(
            applicationContext,
            getConfigurationValue(ConfigKey.APIBaseURL) ?: "",
            getConfigurationValue(ConfigKey.APIAirplayBaseURL) ?: "",
            repoConfig!!,
            getConfigurationValue(ConfigKey.APNBaseURL) ?: "",
            gigya,
            requireConfigurationValue(ConfigKey.ParseApplicationId),
            requireConfigurationValue(ConfigKey.ParseMasterKey),
            requireConfigurationValue(ConfigKey.ParseEndPoint),
            requireConfigurationValue(ConfigKey.TritonSource),
            getConfigurationValue<Double>(ConfigKey.PingAnalyticsLiveSec)?.toLong()?.times(1000) ?: 600 * 1000,
            getConfigurationValue<Double>(ConfigKey.PingAnalyticsOnDemandSec)?.toLong()?.times(1000) ?: 1 * 1000,
        )
    }

    override val encryptedKey: String
        get() = RadioCapitalConfiguration.ENCRYPTED_KEY

    /**
     * isProductionFlavor always returns true, so this is always false.
     */
    override val sandbox: Boolean
        get() = !isProductionFlavor()

    fun <T> getConfigurationValue(configKey: ConfigKey): T? {
        return super.getConfigurationValue<T?>(configKey.name)
    }

    /**
     * Despite its name, this does not fail on a missing key, because absent values become an empty
     * string.
     */
    private fun requireConfigurationValue(configKey: ConfigKey): String {
        return getConfigurationValue<String>(configKey) ?: ""
    }

    override fun onConfigurationReadable() {
        super.onConfigurationReadable()
        Timber.d("onConfigurationReadable()")

        // Forces the lazy AppManager to be created now
        appManager

        // The CMP map is passed on as read, which is null when the key is absent.
        val gartetroConfig = getConfigurationValue<LinkedTreeMap<String, Any>>(ConfigKey.GartetroCMPConfiguration)
        GartetroUtils.init(applicationContext, gartetroConfig)
    }

    override fun onConfigurationLoadCompleted() {
        super.onConfigurationLoadCompleted()
        Timber.d("onConfigurationLoadCompleted()")
    }
}
