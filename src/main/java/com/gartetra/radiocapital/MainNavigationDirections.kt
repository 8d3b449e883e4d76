/*
 * Supplies the navigation action that opens the on-demand player, packing the chosen OnDemandMedia
 * into the argument Bundle under the key onDemand.
 */
package com.gartetra.radiocapital

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.gartetra.radiocapital.player.OnDemandMedia

import java.io.Serializable

class MainNavigationDirections private constructor() {

    companion object {
        /**
         * The outer class has a private constructor, so this factory is the only way to obtain the
         * action.
         */
        fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
            ActionToOndemandPlayer(
                onDemand
            )
    }

    private data class ActionToOndemandPlayer(
        val onDemand: OnDemandMedia
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_ondemand_player
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The type is checked at runtime on every call. Parcelable wins if OnDemandMedia
                // implements both interfaces, Serializable is the fallback, and anything else
                // throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
                    result.putParcelable("onDemand", onDemand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
                    result.putSerializable("onDemand", onDemand as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OnDemandMedia::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
