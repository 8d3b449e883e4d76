/*
 * Carries the one required string argument, "error", in and out of the error dialog. toBundle and
 * toSavedStateHandle write it under that key, and fromBundle and fromSavedStateHandle read it
 * back. Both read paths refuse a missing key or a null value by throwing IllegalArgumentException,
 * so an instance always holds a non-null message.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileRegistrationErrorFragmentArgs(
  val error: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("error", this.error)
    return __outBundle
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle.set("error", this.error)
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileRegistrationErrorFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(ProfileRegistrationErrorFragmentArgs::class.java.classLoader)
      val __error : String?
      if (bundle.containsKey("error")) {
        __error = bundle.getString("error")
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      return ProfileRegistrationErrorFragmentArgs(__error)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileRegistrationErrorFragmentArgs {
      val __error : String?
      if (savedStateHandle.contains("error")) {
        __error = savedStateHandle["error"]
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      return ProfileRegistrationErrorFragmentArgs(__error)
    }
  }
}
