/*
 * Builds the navigation action from the program home screen to the program detail screen, carrying
 * one Program. The companion factory wraps the Program in a private NavDirections data class. Its
 * action id picks the destination, and getArguments packs the Program into a new Bundle under the
 * key "program" each time it is called.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.model.program.Program
import java.io.Serializable

class ProgramsHomeFragmentDirections private constructor() {
  private data class ActionProgramHomeToProgramDetail(
    public val program: Program
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_program_home_to_program_detail

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Program that implements both interfaces is stored as
      // Parcelable. If it implements neither, the exception is thrown when the arguments are read,
      // not when the action is created.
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
  }

  public companion object {
    public fun actionProgramHomeToProgramDetail(program: Program): NavDirections =
        ActionProgramHomeToProgramDetail(program)
  }
}
