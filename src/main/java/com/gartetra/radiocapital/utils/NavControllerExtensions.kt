package com.gartetra.radiocapital.utils

import androidx.navigation.NavController
import java.lang.ref.WeakReference
import java.util.HashMap

/* Map used to track destination change listeners by the id of their graphs. It holds them weakly,
 * so a listener and the screen it captures go once no NavController holds it. */
private val navigationListeners = HashMap<Int, WeakReference<NavController.OnDestinationChangedListener>>()

/**
 * Sets the listener for destination changes in the current nav graph. 
 * The listener is tracked by the graph id ensuring no copies of the same listener are 
 * present at the same time.
 */
fun NavController.setDestinationChangeListener(listener: NavController.OnDestinationChangedListener) {
    val id = graph.id

    // Removing the listener tracked for this graph id keeps repeated calls from stacking
    // listeners. Controllers sharing a graph id share one slot.
    navigationListeners[id]?.get()?.let { removeOnDestinationChangedListener(it) }
    
    addOnDestinationChangedListener(listener)

    navigationListeners[id] = WeakReference(listener)
}
