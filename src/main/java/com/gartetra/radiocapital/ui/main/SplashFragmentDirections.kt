/*
 * Provides the navigation requests that leave the splash screen: an argument-free action to home,
 * and an on-demand player action that forwards to MainNavigationDirections.
 */
package com.gartetra.radiocapital.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.OnDemandMedia

class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionSplashToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_home)

    public fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
