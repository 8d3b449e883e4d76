/*
 * Base class for fragments shown inside the home screen's tabs. It provides lazily loaded
 * settings, a light or dark toolbar look, and a toolbar bound to the tab's NavController.
 * setupTabControls wires the toolbar to navigation, then inflates the main menu only on the
 * graph's start destination and clears it elsewhere. Menu clicks go to the HomeFragment two parent
 * levels up.
 */
package com.gartetra.radiocapital.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.radioManager
import com.gartetra.radiocapital.settings.Settings
import com.gartetra.radiocapital.ui.main.HomeFragment
import com.gartetra.radiocapital.utils.setDestinationChangeListener

open class BaseTabFragment : BaseFragment() {
    /**
     * Loaded once, on first access. The value is null when radioManager or its settingsManager is
     * null, and lazy keeps that null for the fragment's lifetime.
     */
    protected val settings : Settings? by lazy {
        radioManager?.settingsManager?.load(appContext)
    }

    /**
     * This requires two levels of parent fragments. requireParentFragment throws if a parent is
     * missing, and the cast throws if the grandparent is not a HomeFragment.
     */
    protected open val homeFragment : HomeFragment
        get() = requireParentFragment().requireParentFragment() as HomeFragment

    /**
     * When isDark is true, the light overlay, light logo and dark transparent background are used,
     * so the toolbar contrasts with a dark backdrop. The theme is applied to the passed context.
     */
    fun setToolbarStyle(context: Context, toolbar: Toolbar, title: ImageView, isDark: Boolean) {
        if (isDark) {
            context.setTheme(R.style.ThemeOverlay_RadioCapital_ActionBar_Light)
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_dark_transparent))
            title.setImageResource(R.drawable.img_logo_name_light)
        } else {
            context.setTheme(R.style.ThemeOverlay_RadioCapital_ActionBar_Dark)
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_white1))
            title.setImageResource(R.drawable.img_logo_name_dark)
        }
    }

    fun setMenu(toolbar: Toolbar) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.menu_main)
        // Resolved once here and captured by the listener, so the parent lookup must succeed when
        // the menu is set up, not on each click.
        val fragment = homeFragment
        toolbar.setOnMenuItemClickListener { fragment.onMenuItemSelected(it) }
    }

    fun setupTabControls(navController: NavController, toolbar: Toolbar) {
        // Built from the graph, so the start destination counts as top-level and shows no Up
        // arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        toolbar.setupWithNavController(navController, appBarConfiguration)
        navController.setDestinationChangeListener { host, destination, _ ->
            if (destination.id == host.graph.startDestination) setMenu(toolbar)
            else toolbar.menu.clear()
        }
    }
}
