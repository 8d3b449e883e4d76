/*
 * Application base class that builds a ConfigurationManager in onCreate from the key, path and
 * build values its subclass supplies, registers itself as the manager's listener and starts
 * loading. Each load event is first passed on to the optional configurationEvents listener and
 * then recorded in a read-only flag. Value lookups go to the manager and return null until
 * onCreate has created it.
 */
package com.gartetra.configurations

import android.app.Application
import android.content.Context

abstract class ConfigurableApp : Application(), ConfigurationEvents {

    abstract val encryptedKey: String
    open val sandbox: Boolean = false
    open val localConfigPath: String = "config.json"

    abstract val buildVersion: Int
    abstract val buildName: String

    var configurationEvents: ConfigurationEvents? = null
    private var configurationManager: ConfigurationManager? = null
    var isConfigurationLoaded = false
        private set
    var isConfigurationReadable = false
        private set
    var isVersionConfigurationLoaded = false
        private set
    private var runConfigurationReadable: Runnable? = null

    override fun onCreate() {
        super.onCreate()
        configurationManager =
            ConfigurationManager(applicationContext, localConfigPath, buildVersion, buildName, encryptedKey)
                .setSandbox(sandbox)
                .setConfigurationEvents(this)
                .load()
    }

    /**
     * Before onCreate the manager is null, so this call is silently ignored.
     */
    fun setSandBox(sandBox: Boolean) {
        configurationManager?.setSandbox(sandBox)
    }

    override fun onConfigurationLoadCompleted() {
        configurationEvents?.onConfigurationLoadCompleted()
        // The stored Runnable runs before isConfigurationLoaded turns true, and only if it was set
        // before this event arrived.
        runConfigurationReadable?.run()
        isConfigurationLoaded = true
    }

    override fun onConfigurationReadable() {
        configurationEvents?.onConfigurationReadable()
        isConfigurationReadable = true
    }

    override fun onVersionConfigurationLoadCompleted() {
        configurationEvents?.onVersionConfigurationLoadCompleted()
        isVersionConfigurationLoaded = true
    }

    fun <T> getConfigurationValue(key: String): T? {
        return configurationManager?.getValue(key)
    }

    /**
     * The enum constant's name is the key, so a constant FOO reads the entry "FOO".
     */
    fun <T, E : Enum<E>> getConfigValue(configKey: E): T? {
        return configurationManager?.getValue<T>(configKey.name)
    }

    fun setRunConfigurationReadable(runConfigurationReadable: Runnable) {
        this.runConfigurationReadable = runConfigurationReadable
    }


    companion object {
        @JvmStatic
        fun getInstance(context: Context?): ConfigurableApp? {
            // The cast throws ClassCastException if the application class does not extend
            // ConfigurableApp; a null context returns null.
            return if (context is Application) {
                context as ConfigurableApp
            } else {
                context?.applicationContext as ConfigurableApp?
            }
        }
    }
}
