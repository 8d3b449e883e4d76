/*
 * Builds the NavDirections for leaving settings: an action-only route to the info screen by its
 * action id, and the app-wide on-demand player action for a given media.
 */
package com.gartetra.radiocapital.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.OnDemandMedia

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsToInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_info)
        fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections = MainNavigationDirections.actionToOndemandPlayer(onDemand)
    }
}
