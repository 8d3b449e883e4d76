/*
 * Builds the navigation actions leaving the program player screen: one to its calendar screen and
 * one to the shared on-demand player.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.OnDemandMedia

class ProgramPlayerFragmentDirections private constructor() {
    /**
     * Kept private so callers go through actionProgramPlayerToCalendar; as a data class, two
     * actions with equal arguments compare equal.
     */
    private data class ActionProgramPlayerToCalendar(
        val programId: Int
        ,
        val programImage: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_program_player_to_calendar

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys match what ProgramPlayerCalendarFragmentArgs.fromBundle reads, so
            // actionProgramPlayerToCalendar(42) arrives there as programId 42 and programImage
            // null.
            result.putInt("programId", this.programId)
            result.putString("programImage", this.programImage)
            return result
        }
    }

    companion object {
        fun actionProgramPlayerToCalendar(programId: Int, programImage: String? = null): NavDirections =
            ActionProgramPlayerToCalendar(programId, programImage)

        fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections = MainNavigationDirections.actionToOndemandPlayer(onDemand)
    }
}
