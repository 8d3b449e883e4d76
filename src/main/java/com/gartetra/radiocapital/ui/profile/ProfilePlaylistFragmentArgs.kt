/*
 * Packs the playlist name for the playlist screen into a Bundle or SavedStateHandle and unpacks it
 * there. The key is "playlist_name", unlike "playlistName" in the delete dialog's arguments, so
 * the two argument classes cannot read each other's bundles. Each reader throws
 * IllegalArgumentException when the key is missing or maps to null, so a built instance always has
 * a non-null name.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfilePlaylistFragmentArgs(
    val playlistName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The same literal key appears in all four methods; changing it in one but not the others
        // makes the readers report the argument as missing.
        result.putString("playlist_name", this.playlistName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playlist_name", this.playlistName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilePlaylistFragmentArgs {
            bundle.setClassLoader(ProfilePlaylistFragmentArgs::class.java.classLoader)
            val __playlistName : String?
            if (bundle.containsKey("playlist_name")) {
                // Returns null for a stored null or a non-String value, and either case is
                // rejected by the check below.
                __playlistName = bundle.getString("playlist_name")
                if (__playlistName == null) {
                    throw IllegalArgumentException("Argument \"playlist_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlist_name\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlaylistFragmentArgs(__playlistName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfilePlaylistFragmentArgs {
            val __playlistName : String?
            if (savedStateHandle.contains("playlist_name")) {
                __playlistName = savedStateHandle["playlist_name"]
                if (__playlistName == null) {
                    throw IllegalArgumentException("Argument \"playlist_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlist_name\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlaylistFragmentArgs(__playlistName)
        }
    }
}
