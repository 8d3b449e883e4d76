/*
 * Exposes the one navigation action from the add dialog, which forwards to the app-wide action
 * that opens the on-demand player with the given media.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

/**
 * The private constructor means only the companion function is used.
 */
class ProfileReplayAddDialogFragmentDirections private constructor() {
  companion object {
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
