/*
 * Builds the navigation actions used by the registration fragment. Each companion factory returns
 * a NavDirections that pairs an action id from the navigation graph with an argument bundle, ready
 * for NavController.navigate.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.OnDemandMedia

class ProfileRegistrationFragmentDirections private constructor() {
  private data class ActionProfileHomeToRegistrationError(
    val error: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profile_home_to_registration_error

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "error" is the argument name the error dialog destination reads.
      result.putString("error", this.error)
      return result
    }
  }

  companion object {
    fun actionProfileRegistrationToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_registration_to_home)

    fun actionProfileHomeToRegistrationError(error: String): NavDirections =
        ActionProfileHomeToRegistrationError(error)

    /**
     * Delegates to the shared MainNavigationDirections action, so the player can be reached from
     * this screen as well.
     */
    fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
