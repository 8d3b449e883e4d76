/*
 * Carries the single required ContentMedia argument for the program player screen and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "program". Each conversion first checks
 * at class level whether ContentMedia is Parcelable or Serializable. It takes the Parcelable path
 * when both hold and throws UnsupportedOperationException when neither does. Because the check
 * looks at the declared type rather than the instance, every call takes the same branch. Reading
 * back rejects both a missing key and a key mapped to null.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.player.ContentMedia
import java.io.Serializable

data class ProgramPlayerFragmentArgs(
    val program: ContentMedia
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a ContentMedia implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
            result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
            result.putSerializable("program", this.program as Serializable)
        } else {
            throw UnsupportedOperationException(ContentMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
            result.set("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
            result.set("program", this.program as Serializable)
        } else {
            throw UnsupportedOperationException(ContentMedia::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramPlayerFragmentArgs {
            // Setting the class loader lets the bundle rebuild the ContentMedia object from its
            // parcelled form.
            bundle.setClassLoader(ProgramPlayerFragmentArgs::class.java.classLoader)
            val tmpProgram : ContentMedia?
            if (bundle.containsKey("program")) {
                if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
                    // The untyped get returns whatever object sits under the key, and the cast
                    // checks that it is a ContentMedia; a value of another type throws
                    // ClassCastException here.
                    tmpProgram = bundle.get("program") as ContentMedia?
                } else {
                    throw UnsupportedOperationException(ContentMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (tmpProgram == null) {
                    throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            return ProgramPlayerFragmentArgs(tmpProgram)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgramPlayerFragmentArgs
            {
            val tmpProgram : ContentMedia?
            if (savedStateHandle.contains("program")) {
                if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
                    // No conversion happens here; the handle hands back the object stored under
                    // the key.
                    tmpProgram = savedStateHandle["program"]
                } else {
                    throw UnsupportedOperationException(ContentMedia::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Presence of the key is not enough: a stored null is rejected because the program
                // field is non-null.
                if (tmpProgram == null) {
                    throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            return ProgramPlayerFragmentArgs(tmpProgram)
        }
    }
}
