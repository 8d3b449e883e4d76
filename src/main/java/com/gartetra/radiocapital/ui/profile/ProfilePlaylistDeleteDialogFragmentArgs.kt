/*
 * Holds the playlist name passed to the delete dialog and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "playlistName". Writers and readers must use that exact key; a
 * sender using any other key makes the readers throw. Both readers reject a missing key or a null
 * value with IllegalArgumentException, so every instance has a non-null name, though an empty
 * string still passes.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfilePlaylistDeleteDialogFragmentArgs(
    val playlistName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("playlistName", this.playlistName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playlistName", this.playlistName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilePlaylistDeleteDialogFragmentArgs {
            bundle.setClassLoader(ProfilePlaylistDeleteDialogFragmentArgs::class.java.classLoader)
            val __playlistName : String?
            if (bundle.containsKey("playlistName")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and both cases reach the throw below.
                __playlistName = bundle.getString("playlistName")
                if (__playlistName == null) {
                    throw IllegalArgumentException("Argument \"playlistName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistName\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlaylistDeleteDialogFragmentArgs(__playlistName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProfilePlaylistDeleteDialogFragmentArgs {
            val __playlistName : String?
            if (savedStateHandle.contains("playlistName")) {
                // The typed get takes String? from the declared variable, so a stored value of
                // another type throws ClassCastException here rather than reaching the null check.
                __playlistName = savedStateHandle["playlistName"]
                if (__playlistName == null) {
                    throw IllegalArgumentException("Argument \"playlistName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistName\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlaylistDeleteDialogFragmentArgs(__playlistName)
        }
    }
}
