package com.gartetra.radiocapital.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/**
 * The listener is registered from onStart until onStop. On registration, NavController reports
 * the current destination at once.
 */
class DestinationObserver( private val navController : NavController, private val listener: NavController.OnDestinationChangedListener  ) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        navController.addOnDestinationChangedListener( listener )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        navController.removeOnDestinationChangedListener( listener )
    }
}
