/*
 * Carries the arguments for the program calendar screen and converts them to and from a Bundle or
 * a SavedStateHandle: a required integer programId and an optional programImage. The to-methods
 * write both values under the keys "programId" and "programImage", and the from-methods read those
 * same keys back. A key renamed on one side must therefore be renamed on the other.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProgramPlayerCalendarFragmentArgs(
    val programId: Int,
    val programImage: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("programId", this.programId)
        result.putString("programImage", this.programImage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("programId", this.programId)
        result.set("programImage", this.programImage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramPlayerCalendarFragmentArgs {
            // The class loader is set before any read so that values in the bundle are unparcelled
            // with this app's classes.
            bundle.setClassLoader(ProgramPlayerCalendarFragmentArgs::class.java.classLoader)
            val tmpProgramId : Int
            // A missing programId throws, while a missing programImage simply becomes null; for
            // example, a bundle holding only programId 42 yields (42, null).
            if (bundle.containsKey("programId")) {
                tmpProgramId = bundle.getInt("programId")
            } else {
                throw IllegalArgumentException("Required argument \"programId\" is missing and does not have an android:defaultValue")
            }
            val tmpProgramImage : String?
            if (bundle.containsKey("programImage")) {
                tmpProgramImage = bundle.getString("programImage")
            } else {
                tmpProgramImage = null
            }
            return ProgramPlayerCalendarFragmentArgs(tmpProgramId, tmpProgramImage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgramPlayerCalendarFragmentArgs
            {
            val tmpProgramId : Int?
            if (savedStateHandle.contains("programId")) {
                tmpProgramId = savedStateHandle["programId"]
                // The key may be present but mapped to null, which the non-null Int field cannot
                // hold, so that case is rejected here.
                if (tmpProgramId == null) {
                    throw IllegalArgumentException("Argument \"programId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"programId\" is missing and does not have an android:defaultValue")
            }
            val tmpProgramImage : String?
            if (savedStateHandle.contains("programImage")) {
                tmpProgramImage = savedStateHandle["programImage"]
            } else {
                tmpProgramImage = null
            }
            return ProgramPlayerCalendarFragmentArgs(tmpProgramId, tmpProgramImage)
        }
    }
}
