package com.gartetra.configurations

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson

/**
 * Stores the configuration as JSON in the default SharedPreferences, together with the build
 * version it was saved under.
 */
internal object ConfigurationManagerSharedPreferences {
    private const val REMOTE_CONFIG_LAST_SAVED = "remote_config_last_saved"
    private const val REMOTE_CONFIG = "remote_config"

    /**
     * Check if our saved configuration should be deleted.
     * If yes, we will remove it.
     *
     * @param context     is the Context of your Application
     * @param versionCode is the current version
     */
    @JvmStatic
    internal fun deleteRemoteConfigIfNeeded(context: Context, versionCode: Int) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // If the remote version is not the current one, we will remove it.
        if (checkIfLastSavedShouldBeRemoved(context, versionCode)) {
            preferences.edit().remove(REMOTE_CONFIG).apply()
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        try {
            // Reads VERSION_CODE from the app's BuildConfig by reflection. Returns -1 if the class
            // or field is missing or the value is not an Int.
            val field = Class.forName(context.packageName + ".BuildConfig").getField("VERSION_CODE")
            return field.get(null) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * @param context     is the Context of your Application
     * @param versionCode is the current version
     */
    private fun saveCurrentVersion(context: Context, versionCode: Int) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putInt(REMOTE_CONFIG_LAST_SAVED, versionCode).apply()
    }

    /**
     * Compare the last version where remote config was saved, with the current version.
     *
     * @param context     is the Context of your Application
     * @param versionCode is the current version
     * @return true if current version differs from the last saved version.
     */
    private fun checkIfLastSavedShouldBeRemoved(context: Context, versionCode: Int): Boolean {
        // We get the last version we saved remote config
        val lastVersion = getLastSavedVersion(context, versionCode)
        // If it differs from the current version,
        // we will remove the remote config saved
        return lastVersion != versionCode
    }

    /**
     * Get the last version where remote config was saved.
     *
     * @param context     is the Context of your Application
     * @param versionCode is the current version
     * @return the last version code where remote config was saved.
     * If there aren't any, we will return the current version - 1
     */
    private fun getLastSavedVersion(context: Context, versionCode: Int): Int {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default is versionCode - 1, so with nothing saved the comparison is unequal and the
        // delete runs. That is harmless because there is nothing stored to remove.
        return preferences.getInt(REMOTE_CONFIG_LAST_SAVED, versionCode - 1)
    }

    /**
     * @param context           is the Context of your Application
     * @param configuration     object to save. We use Gson to convert it to a string.
     * @param currentAppVersion is the current version
     */
    @JvmStatic
    internal fun saveRemoteConfig(context: Context, configuration: Configuration, currentAppVersion: Int) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val jsonConfig = Gson().toJson(configuration)
        preferences.edit().putString(REMOTE_CONFIG, jsonConfig).apply()
        // Recording the version makes deleteRemoteConfigIfNeeded keep this copy on later starts of
        // the same build.
        saveCurrentVersion(context, currentAppVersion)
    }

    /**
     * @param context is the Context of your Application
     * @return the saved remote configuration
     */
    @JvmStatic
    internal fun getLocalConfiguration(context: Context): Configuration? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val objectJson = preferences.getString(REMOTE_CONFIG, null)
        return if (objectJson != null) {
            Gson().fromJson(objectJson, Configuration::class.java)
        } else {
            null
        }
    }
}
