/*
 * Gives the logout-failed dialog only the action to the on-demand player, forwarding the media to
 * MainNavigationDirections.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class ProfileLogoutFailedDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
