/*
 * Gives the playlist-add dialog its route to the on-demand player, delegating to the shared
 * MainNavigationDirections action with the same OnDemandMedia.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class ProfilePlaylistAddDialogFragmentDirections private constructor() {
  companion object {
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
