/*
 * Gives the web radio player screen a navigation action to the on-demand player for a given media
 * item by delegating to MainNavigationDirections.
 */
package com.gartetra.radiocapital.ui.webradio

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class WebRadioPlayerFragmentDirections private constructor() {
  companion object {
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
