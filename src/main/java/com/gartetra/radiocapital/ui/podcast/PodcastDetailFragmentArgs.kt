/*
 * Carries the single required argument of the podcast detail destination, a Podcast, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "podcast". On writing, a runtime
 * check of which interface Podcast implements picks Parcelable storage first and Serializable
 * second. Reading accepts either. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is missing or holds null, so every instance they return
 * has a real podcast. Any method throws UnsupportedOperationException if Podcast implements
 * neither interface.
 */
package com.gartetra.radiocapital.ui.podcast

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.backend.model.podcast.Podcast
import java.io.Serializable

data class PodcastDetailFragmentArgs(
  val podcast: Podcast
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the Podcast class, not on the instance, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
      result.putParcelable("podcast", this.podcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
      result.putSerializable("podcast", this.podcast as Serializable)
    } else {
      throw UnsupportedOperationException(Podcast::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
      result.set("podcast", this.podcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
      result.set("podcast", this.podcast as Serializable)
    } else {
      throw UnsupportedOperationException(Podcast::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PodcastDetailFragmentArgs {
      // Giving the Bundle this class's loader lets it rebuild the Podcast object when it is read
      // back.
      bundle.classLoader = PodcastDetailFragmentArgs::class.java.classLoader
      val __podcast : Podcast?
      if (bundle.containsKey("podcast")) {
        if (Parcelable::class.java.isAssignableFrom(Podcast::class.java) ||
            Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
          // The cast to Podcast? lets a stored null through to the check below, while a value of
          // another type fails with ClassCastException.
          __podcast = bundle.get("podcast") as Podcast?
        } else {
          throw UnsupportedOperationException(Podcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__podcast == null) {
          throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
      }
      return PodcastDetailFragmentArgs(__podcast)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastDetailFragmentArgs {
      val __podcast : Podcast?
      if (savedStateHandle.contains("podcast")) {
        if (Parcelable::class.java.isAssignableFrom(Podcast::class.java) ||
            Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
          // The type of __podcast makes the generic get return Podcast?, so null reaches the same
          // check as in fromBundle.
          __podcast = savedStateHandle["podcast"]
        } else {
          throw UnsupportedOperationException(Podcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__podcast == null) {
          throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
      }
      return PodcastDetailFragmentArgs(__podcast)
    }
  }
}
