/*
 * Carries one required OnDemandMedia argument between navigation destinations and rebuilds it on
 * the receiving side. toBundle and toSavedStateHandle write it under the key "onDemand", and
 * fromBundle and fromSavedStateHandle read that same key back, so all four must keep the key in
 * step. Each path chooses Parcelable or Serializable storage by checking at runtime which
 * interface OnDemandMedia implements, and throws UnsupportedOperationException if it implements
 * neither. Reading throws IllegalArgumentException when the key is absent or holds null, so a
 * built instance always holds a non-null value.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.player.OnDemandMedia
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProfilePlayerFragmentArgs(
    val onDemand: OnDemandMedia
) : NavArgs {
    /**
     * The suppression covers the casts below; each cast runs only inside the branch whose
     * isAssignableFrom check showed that OnDemandMedia implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
            result.putParcelable("onDemand", this.onDemand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
            result.putSerializable("onDemand", this.onDemand as Serializable)
        } else {
            throw UnsupportedOperationException(OnDemandMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
            result.set("onDemand", this.onDemand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
            result.set("onDemand", this.onDemand as Serializable)
        } else {
            throw UnsupportedOperationException(OnDemandMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilePlayerFragmentArgs {
            // Setting the class loader lets the bundle find the app's OnDemandMedia class when it
            // rebuilds the stored value.
            bundle.setClassLoader(ProfilePlayerFragmentArgs::class.java.classLoader)
            val __onDemand : OnDemandMedia?
            if (bundle.containsKey("onDemand")) {
                if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
                    // The untyped get returns whichever form was stored, and the cast back to
                    // OnDemandMedia? works for either form.
                    __onDemand = bundle.get("onDemand") as OnDemandMedia?
                } else {
                    throw UnsupportedOperationException(OnDemandMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key mapped to null is rejected just like a missing key, which keeps
                // the constructor argument non-null.
                if (__onDemand == null) {
                    throw IllegalArgumentException("Argument \"onDemand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onDemand\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlayerFragmentArgs(__onDemand)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfilePlayerFragmentArgs {
            val __onDemand : OnDemandMedia?
            if (savedStateHandle.contains("onDemand")) {
                if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
                    __onDemand = savedStateHandle.get<OnDemandMedia?>("onDemand")
                } else {
                    throw UnsupportedOperationException(OnDemandMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__onDemand == null) {
                    throw IllegalArgumentException("Argument \"onDemand\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onDemand\" is missing and does not have an android:defaultValue")
            }
            return ProfilePlayerFragmentArgs(__onDemand)
        }
    }
}
