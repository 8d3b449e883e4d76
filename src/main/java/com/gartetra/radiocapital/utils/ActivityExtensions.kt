/*
 * Activity helpers: hiding the system bars, reading the status bar height from the platform
 * dimension resource, and getting the NavController of a NavHostFragment by container id.
 */
package com.gartetra.radiocapital.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun AppCompatActivity.setFullScreen(fullscreenContent: ViewGroup) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and later the insets controller hides both bar types; when the view has no
        // controller nothing is hidden.
        if ( fullscreenContent.windowInsetsController != null ) {
            fullscreenContent.windowInsetsController!!.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        }
    } else {
        @Suppress("DEPRECATION")
        fullscreenContent.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}


fun AppCompatActivity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = resources.getDimensionPixelSize(resourceId)

    return statusBarHeight
}

fun AppCompatActivity.findNavController( fragmentContainerId: Int ) : NavController {

    // The container must hold a NavHostFragment; any other fragment or none makes the cast throw.
    val navHostFragment: NavHostFragment =
        this.supportFragmentManager.findFragmentById(fragmentContainerId) as NavHostFragment

    return navHostFragment.navController
}
