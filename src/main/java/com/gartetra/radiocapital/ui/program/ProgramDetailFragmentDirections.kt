/*
 * Builds the navigation action from program detail to the calendar screen.
 * actionProgramDetailToCalendar wraps a Program in a private NavDirections. That object reports
 * R.id.action_program_detail_to_calendar as its action id and puts the program under "program" in
 * its arguments, trying Parcelable first, then Serializable, and otherwise throwing. The private
 * constructor leaves the companion function as the only way in.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.model.program.Program
import java.io.Serializable

public class ProgramDetailFragmentDirections private constructor() {
  private data class ActionProgramDetailToCalendar(
    public val program: Program
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_program_detail_to_calendar

    /**
     * A new Bundle is built on every call.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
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
    public fun actionProgramDetailToCalendar(program: Program): NavDirections =
        ActionProgramDetailToCalendar(program)
  }
}
