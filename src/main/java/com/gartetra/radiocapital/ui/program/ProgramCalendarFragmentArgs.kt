/*
 * Carries the Program argument for the calendar screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "program". Each direction checks Program's class at runtime, uses
 * Parcelable first and then Serializable, and throws UnsupportedOperationException if Program
 * implements neither. Reading throws IllegalArgumentException when the key is missing or holds
 * null, so a built instance always holds a non-null program.
 */
package com.gartetra.radiocapital.ui.program

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.gartetra.radiocapital.backend.model.program.Program
import java.io.Serializable

data class ProgramCalendarFragmentArgs(
    val program: Program
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Program class, not on the instance. A class implementing both
        // interfaces is therefore always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
            result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
            result.putSerializable("program", this.program as Serializable)
        } else {
            throw UnsupportedOperationException(Program::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same key as toBundle, so each form reads back through its matching from method.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
            result.set("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
            result.set("program", this.program as Serializable)
        } else {
            throw UnsupportedOperationException(Program::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramCalendarFragmentArgs {
            // Sets the app's class loader on the bundle so a parcelled Program can be rebuilt from
            // its classes when it is read.
            bundle.classLoader = ProgramCalendarFragmentArgs::class.java.classLoader
            val __program : Program?
            if (bundle.containsKey("program")) {
                if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
                        Serializable::class.java.isAssignableFrom(Program::class.java)) {
                    // bundle.get returns whatever object was stored; the cast throws
                    // ClassCastException if the key holds something other than a Program.
                    __program = bundle.get("program") as Program?
                } else {
                    throw UnsupportedOperationException(Program::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__program == null) {
                    throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is always an error.
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            return ProgramCalendarFragmentArgs(__program)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgramCalendarFragmentArgs {
            val __program : Program?
            if (savedStateHandle.contains("program")) {
                if (Parcelable::class.java.isAssignableFrom(Program::class.java) ||
                        Serializable::class.java.isAssignableFrom(Program::class.java)) {
                    // No explicit cast here; the stored value is read as the declared type of
                    // __program.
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
            return ProgramCalendarFragmentArgs(__program)
        }
    }
}
