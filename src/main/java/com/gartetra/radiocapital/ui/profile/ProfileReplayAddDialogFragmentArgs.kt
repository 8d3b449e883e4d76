/*
 * Holds the add dialog's two navigation arguments, a replay and an array of playlists, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "replay" and
 * "playlists". The replay is stored as Parcelable or as Serializable, depending on which one
 * PersonalReplay implements, checked at runtime through class reflection. The playlists are stored
 * as a parcelable array. Reading mirrors writing and throws IllegalArgumentException when either
 * key is absent or holds null.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.profile.PersonalPlaylist
import com.gartetra.radiocapital.profile.PersonalReplay
import java.io.Serializable

/**
 * Because playlists is an Array, this data class's equals and hashCode compare it by reference,
 * not element by element.
 */
data class ProfileReplayAddDialogFragmentArgs(
  val replay: PersonalReplay,
  val playlists: Array<PersonalPlaylist>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
      result.putParcelable("replay", this.replay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
      result.putSerializable("replay", this.replay as Serializable)
    } else {
      // Reached only when PersonalReplay implements neither interface. In that case no bundle is
      // produced.
      throw UnsupportedOperationException(PersonalReplay::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array is written as a parcelable array, which fromBundle reads back with
    // getParcelableArray.
    result.putParcelableArray("playlists", this.playlists)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
      // Uses the same Parcelable-first order as toBundle, so both paths store the replay in the
      // same form.
      result.set("replay", this.replay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
      result.set("replay", this.replay as Serializable)
    } else {
      throw UnsupportedOperationException(PersonalReplay::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("playlists", this.playlists)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileReplayAddDialogFragmentArgs {
      // Setting the class loader lets the bundle recreate the app's own classes when it unparcels
      // the stored values.
      bundle.classLoader = ProfileReplayAddDialogFragmentArgs::class.java.classLoader
      val __replay : PersonalReplay?
      if (bundle.containsKey("replay")) {
        if (Parcelable::class.java.isAssignableFrom(PersonalReplay::class.java) ||
            Serializable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
          // Whichever form was stored, the value is read untyped and cast back to PersonalReplay.
          __replay = bundle.get("replay") as PersonalReplay?
        } else {
          throw UnsupportedOperationException(PersonalReplay::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null is rejected just like a missing key, only with a
        // different message.
        if (__replay == null) {
          throw IllegalArgumentException("Argument \"replay\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replay\" is missing and does not have an android:defaultValue")
      }
      val __playlists : Array<PersonalPlaylist>?
      if (bundle.containsKey("playlists")) {
        // getParcelableArray returns Parcelable elements, so each one is cast to PersonalPlaylist
        // below.
        val __playlistsRaw = bundle.getParcelableArray("playlists")
        __playlists = if (__playlistsRaw != null) {
            // Copies into a new typed array. An element of another type, or a null element, makes
            // the cast throw.
            __playlistsRaw.map{ it as PersonalPlaylist }.toTypedArray()
          } else {
            null
          }
        if (__playlists == null) {
          throw IllegalArgumentException("Argument \"playlists\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlists\" is missing and does not have an android:defaultValue")
      }
      return ProfileReplayAddDialogFragmentArgs(__replay, __playlists)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileReplayAddDialogFragmentArgs {
      val __replay : PersonalReplay?
      if (savedStateHandle.contains("replay")) {
        if (Parcelable::class.java.isAssignableFrom(PersonalReplay::class.java) ||
            Serializable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
          __replay = savedStateHandle.get<PersonalReplay?>("replay")
        } else {
          throw UnsupportedOperationException(PersonalReplay::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__replay == null) {
          throw IllegalArgumentException("Argument \"replay\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replay\" is missing and does not have an android:defaultValue")
      }
      val __playlists : Array<PersonalPlaylist>?
      if (savedStateHandle.contains("playlists")) {
        // Reads the array as nullable Parcelable elements, then converts it the same way as
        // fromBundle.
        val __playlistsRaw = savedStateHandle.get<Array<Parcelable?>?>("playlists")
        __playlists = if (__playlistsRaw != null) {
            __playlistsRaw.map{ it as PersonalPlaylist }.toTypedArray()
          } else {
            null
          }
        if (__playlists == null) {
          throw IllegalArgumentException("Argument \"playlists\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlists\" is missing and does not have an android:defaultValue")
      }
      return ProfileReplayAddDialogFragmentArgs(__replay, __playlists)
    }
  }
}
