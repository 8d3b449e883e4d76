/*
 * Loads an app configuration on a background thread, first from a copy saved in shared preferences
 * or else from an asset file, then overlays remote JSON fetched with OkHttp. run does the local
 * steps under lock and notifies onConfigurationReadable. It then enqueues the main request and, if
 * set, a version-configuration request, and their callbacks merge into currentConfiguration.
 * getValue reads entries through CryptConfiguration, so key- or secret-named values come back
 * decrypted.
 */
package com.gartetra.configurations

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.io.IOException
import java.io.InputStreamReader

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ConfigurationManager(
    private val context: Context,
    private val pathLocalConfiguration: String,
    private val buildVersion: Int,
    private val buildName: String,
    private val encryptedKey: String
) : Thread() {

    /**
     * Only changed by this class inside lock, from the worker thread and OkHttp callback threads;
     * if neither the saved copy nor the asset can be read, only the version response can fill it.
     */
    var currentConfiguration: Configuration? = null

    /**
     * Read on every getValue call, including the URL lookups inside run, so set it before load to
     * change which URLs are fetched.
     */
    private var sandbox = false

    /**
     * Read on the worker and callback threads; set it before load or onConfigurationReadable may
     * be missed.
     */
    private var configurationEvents: ConfigurationEvents? = null

    /**
     * Shared by run, getValue, mergeRemoteConfig and both callbacks; JVM monitors are reentrant,
     * so mergeRemoteConfig can lock it again from a block that already holds it.
     */
    private val lock = Any()

    override fun run() {
        synchronized(lock) {
            // Drops the stored copy when it was saved under a different build version, so after an
            // update the asset is read again.
            ConfigurationManagerSharedPreferences.deleteRemoteConfigIfNeeded(context, buildVersion)

            currentConfiguration = ConfigurationManagerSharedPreferences.getLocalConfiguration(context)

            if (currentConfiguration == null) {
                currentConfiguration = readLocalConfiguration(context, pathLocalConfiguration)
            }
            // Encrypts plaintext secret-named strings in place; when anything changed, the result
            // and the build version are saved, so later runs load the encrypted copy from
            // preferences.
            currentConfiguration?.apply {
                if (CryptConfiguration.isLocalConfigUnsafe(this, encryptedKey)) {
                    ConfigurationManagerSharedPreferences.saveRemoteConfig(context, this, buildVersion)
                }
            }

            // Fires before any network request, so getValue already answers from the local copy;
            // currentConfiguration may still be null here.
            configurationEvents?.onConfigurationReadable()
        }

        var fileLocation = getValue<String>("ConfigurationURL")
        // For example "configs/{config-version-name}.json" with buildName "2.1" becomes
        // "configs/2.1.json".
        fileLocation = fileLocation?.replace("{config-version-name}", buildName)
        val versionFileLocation = getValue<String>("VersionConfigurationURL")
        val client = OkHttpClient()
        // The version file is requested only when the main URL is present; without it the load
        // completes at once. Both calls are enqueued together, so their callbacks may finish in
        // either order.
        if (!fileLocation.isNullOrBlank()) {

            val request = Request.Builder().url(fileLocation).build()

            try {
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        configurationEvents?.onConfigurationLoadCompleted()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (response.code() == 200) {
                            response.body()?.let { responseBody ->

                                // A body that does not parse, or an empty one (null), is neither
                                // merged nor saved.
                                val remoteConfiguration = try {
                                    Gson().fromJson(
                                        responseBody.string(),
                                        Configuration::class.java
                                    )
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    null
                                } ?: return@let
                                // The merge edits the current object in place; when no
                                // configuration was loaded at all, the remote one is dropped and
                                // nothing is saved.
                                synchronized(lock) {
                                    currentConfiguration?.let {
                                        currentConfiguration = mergeRemoteConfig(
                                            it,
                                            remoteConfiguration
                                        )
                                    }

                                    // Remote values are saved as received; plaintext secret-named
                                    // ones are encrypted on the next run, when this copy is
                                    // reloaded and checked.
                                    currentConfiguration?.let {
                                        ConfigurationManagerSharedPreferences.saveRemoteConfig(
                                            context,
                                            it,
                                            buildVersion
                                        )
                                    }
                                }

                            }
                        }
                        // Reached also for non-200 codes and for bodies skipped above, so
                        // completion is reported in those cases too.
                        response.close()
                        configurationEvents?.onConfigurationLoadCompleted()
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (!versionFileLocation.isNullOrBlank()) {
                client.newCall(Request.Builder().url(versionFileLocation).build())
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            configurationEvents?.onVersionConfigurationLoadCompleted()
                        }

                        // Nothing is saved here; these values reach preferences only if the main
                        // callback saves the same object afterwards.
                        override fun onResponse(call: Call, response: Response) {
                            if (response.code() == 200) {
                                try {
                                    val remoteConfiguration = Gson().fromJson(
                                        response.body()?.string(),
                                        Configuration::class.java
                                    )
                                    synchronized(lock) {
                                        currentConfiguration?.let {
                                            val mergedRemoteConfig =
                                                mergeRemoteConfig(it, remoteConfiguration)
                                            if (mergedRemoteConfig == null) {
                                                currentConfiguration = remoteConfiguration
                                            }
                                        } ?: run {
                                            // With no configuration loaded, the version response
                                            // becomes the whole configuration, unmerged.
                                            currentConfiguration = remoteConfiguration
                                        }
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                            response.close()
                            configurationEvents?.onVersionConfigurationLoadCompleted()
                        }
                    })
            }
        } else {
            configurationEvents?.onConfigurationLoadCompleted()
        }
    }

    @Synchronized
    fun <T> getValue(key: String): T? {
        synchronized(lock) {
            // In sandbox mode a "Sandbox"-prefixed entry takes precedence when present
            val sandboxKey = "Sandbox$key"
            if (sandbox && currentConfiguration?.config?.containsKey(sandboxKey) == true) {
                return CryptConfiguration.getValue(currentConfiguration, sandboxKey, encryptedKey)
            }
            return CryptConfiguration.getValue(currentConfiguration, key, encryptedKey)
        }
    }

    /**
     * Only I/O failures, such as a missing asset, become null; a JSON syntax error from Gson is
     * not caught here.
     */
    private fun readLocalConfiguration(context: Context, path: String): Configuration? {
        return try {
            val inputStream = context.assets.open(path)
            InputStreamReader(inputStream, "UTF-8").use { reader ->
                Gson().fromJson(reader, Configuration::class.java)
            }
        } catch (e: IOException) {
            Log.e("IOException", e.stackTrace.joinToString())
            e.printStackTrace()
            null
        }
    }

    /**
     * Remote entries replace local ones key by key and local-only entries survive: local {A:1,
     * B:2} and remote {B:3, C:4} give {A:1, B:3, C:4}. A remote key whose value is null removes
     * the local entry without adding one back. Returns the object it was given, modified.
     */
    private fun mergeRemoteConfig(
        currentConfiguration: Configuration,
        remoteConfiguration: Configuration
    ): Configuration {
        synchronized(lock) {
            val iterator = currentConfiguration.config?.keys?.iterator()
            iterator?.apply {
                while (hasNext()) {
                    val key = next()

                    if (remoteConfiguration.config?.containsKey(key) == true) {
                        remove()
                    }
                }
            }

            val remoteIterator = remoteConfiguration.config?.keys?.iterator()
            remoteIterator?.let {
                while (it.hasNext()) {
                    val key = it.next()
                    // If the local map itself is null, the set is skipped and no remote entry is
                    // kept.
                    remoteConfiguration.config?.get(key)
                        ?.let { value -> currentConfiguration.config?.set(key, value) }
                }
            }
            return currentConfiguration
        }
    }

    fun load(): ConfigurationManager {
        start()
        return this
    }

    fun setConfigurationEvents(configurationEvents: ConfigurationEvents): ConfigurationManager {
        this.configurationEvents = configurationEvents
        return this
    }

    fun setSandbox(sandbox: Boolean): ConfigurationManager {
        this.sandbox = sandbox
        return this
    }
}
