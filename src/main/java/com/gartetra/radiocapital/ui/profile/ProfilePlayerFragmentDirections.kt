/*
 * Exposes this screen's route to the on-demand player by returning the shared
 * MainNavigationDirections action unchanged.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class ProfilePlayerFragmentDirections private constructor() {
  companion object {
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
