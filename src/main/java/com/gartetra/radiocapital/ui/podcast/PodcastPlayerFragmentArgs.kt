/*
 * Holds the one required ContentMedia argument of the podcast player screen, under the key
 * "podcast". It converts that argument to and from a Bundle or a SavedStateHandle. The write
 * methods and the read factories share the key and the same type check, so what toBundle writes is
 * what fromBundle reads, and likewise for the handle pair. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null.
 */
package com.gartetra.radiocapital.ui.podcast

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.player.ContentMedia
import java.io.Serializable

public data class PodcastPlayerFragmentArgs(
  public val podcast: ContentMedia
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a ContentMedia implementing both is written with
   * putParcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
      result.putParcelable("podcast", this.podcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
      result.putSerializable("podcast", this.podcast as Serializable)
    } else {
      throw UnsupportedOperationException(ContentMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This follows the same type order as toBundle, so either container holds the podcast in the
   * same form.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
      result.set("podcast", this.podcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
      result.set("podcast", this.podcast as Serializable)
    } else {
      throw UnsupportedOperationException(ContentMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PodcastPlayerFragmentArgs {
      // Giving the bundle this class's loader lets a Parcelable ContentMedia be unmarshalled when
      // the bundle came from a parcel.
      bundle.setClassLoader(PodcastPlayerFragmentArgs::class.java.classLoader)
      val __podcast : ContentMedia?
      if (bundle.containsKey("podcast")) {
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          // The value is read untyped and then cast, so a non-null value of another type fails
          // here with ClassCastException.
          __podcast = bundle.get("podcast") as ContentMedia?
        } else {
          throw UnsupportedOperationException(ContentMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, so the returned args always hold a
        // non-null podcast.
        if (__podcast == null) {
          throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
      }
      return PodcastPlayerFragmentArgs(__podcast)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PodcastPlayerFragmentArgs {
      // This mirrors fromBundle, but the handle is read directly, with no class loader step.
      val __podcast : ContentMedia?
      if (savedStateHandle.contains("podcast")) {
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          __podcast = savedStateHandle.get<ContentMedia?>("podcast")
        } else {
          throw UnsupportedOperationException(ContentMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, an explicit null is refused here, before the non-null constructor is
        // reached.
        if (__podcast == null) {
          throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
      }
      return PodcastPlayerFragmentArgs(__podcast)
    }
  }
}
