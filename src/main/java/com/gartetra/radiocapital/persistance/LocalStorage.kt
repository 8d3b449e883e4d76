/*
 * Wraps the app's private SharedPreferences file with typed getters and setters for two one-time
 * profile hints, the device id, and feedback prompt state. Each setter writes through the androidx
 * edit extension, which applies the change asynchronously by default. Each getter returns false,
 * null or 0 when its key was never written, so a fresh install reads as nothing shown, no id and
 * no requests.
 */
package com.gartetra.radiocapital.persistance

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class LocalStorage(context: Context) {

    companion object {
        private const val KEY_PROFILE_WELCOME_SHOWN = "local_state_profile_welcome"
        private const val KEY_PROFILE_PLAYLISTS_SHOWN = "local_state_profile_playlists"
        private const val KEY_DEVICE_ID = "local_state_user_id"
        private const val KEY_FEEDBACK_REQUESTS_COUNT =
            "local_state_feedbacks_requests_count"
        private const val KEY_FEEDBACK_GIVEN = "local_state_feedback_given"
    }

    /**
     * The file is named after the package, so every LocalStorage instance in the app reads and
     * writes the same data.
     */
    private val localStorage: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun hasShownProfileWelcome(): Boolean {
        return localStorage.getBoolean(KEY_PROFILE_WELCOME_SHOWN, false)
    }

    fun shownProfileWelcome() {
        localStorage.edit {
            putBoolean(KEY_PROFILE_WELCOME_SHOWN, true)
        }
    }

    fun hasShownProfilePlaylistsInstructions(): Boolean {
        return localStorage.getBoolean(KEY_PROFILE_PLAYLISTS_SHOWN, false)
    }

    fun shownProfilePlaylistInstructions() {
        localStorage.edit {
            putBoolean(KEY_PROFILE_PLAYLISTS_SHOWN, true)
        }
    }

    fun setDeviceId(deviceId: String) {
        localStorage.edit {
            putString(KEY_DEVICE_ID, deviceId)
        }
    }

    fun getDeviceId(): String? {
        return localStorage.getString(KEY_DEVICE_ID, null)
    }

    /**
     * Reads the stored count, which defaults to 0, and stores that value plus one, so the first
     * call leaves 1 and the third leaves 3.
     */
    fun incrementFeedbackRequestsCount() {
        localStorage.edit {
            putInt(KEY_FEEDBACK_REQUESTS_COUNT, getFeedbackRequestsCount() + 1)
        }
    }

    fun getFeedbackRequestsCount(): Int {
        return localStorage.getInt(KEY_FEEDBACK_REQUESTS_COUNT, 0)
    }

    fun feedbackGiven() {
        localStorage.edit {
            putBoolean(KEY_FEEDBACK_GIVEN, true)
        }
    }

    fun hasGivenFeedback(): Boolean {
        return localStorage.getBoolean(KEY_FEEDBACK_GIVEN, false)
    }

}
