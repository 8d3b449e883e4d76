/*
 * Base fragment giving subclasses typed access to the hosting MainActivity, the view lifecycle and
 * its coroutine scope, and child navigation controllers.
 */
package com.gartetra.radiocapital.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

open class BaseFragment : Fragment() {

    protected val hostActivity: MainActivity
        get() = requireActivity() as MainActivity

    protected val fragmentLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle

    /**
     * Tied to the view lifecycle, so coroutines launched here are cancelled when the view is
     * destroyed.
     */
    protected val fragmentScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope


    protected fun getChildNavController(hostId: Int): NavController {
        val navHost = childFragmentManager.findFragmentById(hostId) as NavHostFragment
        return navHost.navController
    }
}
