/*
 * Carries the single Program argument of the program detail screen under the key "program" and
 * converts it to and from a Bundle or a SavedStateHandle. Writing checks at runtime whether
 * Program implements Parcelable, then Serializable, and throws UnsupportedOperationException if it
 * implements neither. Reading needs the key to be present and its value to be non-null, or it
 * throws IllegalArgumentException. A value written by toBundle can be read by fromBundle, and one
 * written by toSavedStateHandle can be read by fromSavedStateHandle, because both pairs use the
 * same key.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.backend.model.program.Program
import java.io.Serializable

/**
 * An immutable class that holds arguments to be passed to [androidx.navigation.NavDirections].
 */
public data class ProgramDetailFragmentArgs(
  public val program: Program
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Program that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
      result.putParcelable("program", this.program as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
      result.putSerializable("program", this.program as Serializable)
    } else {
      throw UnsupportedOperationException(Program::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
      // Stores the same object under the key that fromSavedStateHandle reads back.
      result.set("program", this.program as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
      result.set("program", this.program as Serializable)
    } else {
      throw UnsupportedOperationException(Program::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProgramDetailFragmentArgs {
      // Points the bundle at this class's loader so that unparcelling inside bundle.get can
      // resolve the Program class.
      bundle.classLoader = ProgramDetailFragmentArgs::class.java.classLoader
      val __program : Program?
      if (bundle.containsKey("program")) {
        if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
            Serializable::class.java.isAssignableFrom(Program::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the null check below instead
          // of failing here; a value of another type throws ClassCastException.
          __program = bundle.get("program") as Program?
        } else {
          throw UnsupportedOperationException(Program::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__program == null) {
          throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
      }
      return ProgramDetailFragmentArgs(__program)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgramDetailFragmentArgs {
      val __program : Program?
      if (savedStateHandle.contains("program")) {
        if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
            Serializable::class.java.isAssignableFrom(Program::class.java)) {
          // Reads through the handle's typed get without setting any class loader, unlike
          // fromBundle.
          __program = savedStateHandle["program"]
        } else {
          throw UnsupportedOperationException(Program::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__program == null) {
          throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
      }
      return ProgramDetailFragmentArgs(__program)
    }
  }
}
