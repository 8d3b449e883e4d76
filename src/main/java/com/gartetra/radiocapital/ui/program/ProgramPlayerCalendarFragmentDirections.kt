/*
 * Exposes the calendar screen's route to the on-demand player by delegating to the app-wide
 * MainNavigationDirections action, so both screens share one destination.
 */
package com.gartetra.radiocapital.ui.program

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class ProgramPlayerCalendarFragmentDirections private constructor() {
    companion object {
        fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections = MainNavigationDirections.actionToOndemandPlayer(onDemand)
    }
}
