/*
 * Carries the single required WebRadioMedia argument of the web radio player screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "media". Writing picks the
 * Parcelable or the Serializable path by checking at runtime which interface the WebRadioMedia
 * class implements, and throws UnsupportedOperationException if it implements neither. Reading
 * first checks that the key exists and then that its value isn't null, throwing
 * IllegalArgumentException in either case, so no instance is ever built without media.
 */
package com.gartetra.radiocapital.ui.webradio

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.player.WebRadioMedia
import java.io.Serializable

data class WebRadioPlayerFragmentArgs(
    val media: WebRadioMedia
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch;
        // when both interfaces apply, Parcelable wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
            result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
            result.putSerializable("media", this.media as Serializable)
        } else {
            throw UnsupportedOperationException(WebRadioMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle so both forms store the value under the same key and in the same way.
        if (Parcelable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
            result.set("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
            result.set("media", this.media as Serializable)
        } else {
            throw UnsupportedOperationException(WebRadioMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebRadioPlayerFragmentArgs {
            // Set before reading so that the bundle unparcels WebRadioMedia with this app's class
            // loader instead of a framework default that may not find it.
            bundle.classLoader = WebRadioPlayerFragmentArgs::class.java.classLoader
            val __media : WebRadioMedia?
            if (bundle.containsKey("media")) {
                if (Parcelable::class.java.isAssignableFrom(WebRadioMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
                    // Bundle.get is untyped, so this cast is where a stored value of some other
                    // type fails, with a ClassCastException.
                    __media = bundle.get("media") as WebRadioMedia?
                } else {
                    throw UnsupportedOperationException(WebRadioMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (__media == null) {
                    throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
            return WebRadioPlayerFragmentArgs(__media)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebRadioPlayerFragmentArgs {
            val __media : WebRadioMedia?
            if (savedStateHandle.contains("media")) {
                if (Parcelable::class.java.isAssignableFrom(WebRadioMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
                    __media = savedStateHandle.get<WebRadioMedia?>("media")
                } else {
                    throw UnsupportedOperationException(WebRadioMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__media == null) {
                    throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
            return WebRadioPlayerFragmentArgs(__media)
        }
    }
}
