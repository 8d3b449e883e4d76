/*
 * Provides the podcast player screen's action to the on-demand player by delegating to
 * MainNavigationDirections with the OnDemandMedia unchanged.
 */
package com.gartetra.radiocapital.ui.podcast

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

public class PodcastPlayerFragmentDirections private constructor() {
  public companion object {
    public fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
