/*
 * Directions for the feedback dialog. Its one action delegates to the main graph's on-demand
 * player action with the given media.
 */
package com.gartetra.radiocapital.ui.main

import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.player.OnDemandMedia

class FeedbackDialogFragmentDirections private constructor() {
    companion object {
        fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections = MainNavigationDirections.actionToOndemandPlayer(onDemand)
    }
}
