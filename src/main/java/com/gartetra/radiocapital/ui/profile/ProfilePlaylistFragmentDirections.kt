/*
 * Gives the playlist screen its route to the on-demand player by delegating to the shared
 * MainNavigationDirections action.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class ProfilePlaylistFragmentDirections private constructor() {
  companion object {
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
