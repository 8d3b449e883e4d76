/*
 * Hosts the web radio tab: it inflates a layout that holds its own toolbar and a nested navigation
 * host, styles that toolbar, and then passes the host's controller and the toolbar to
 * setupTabControls.
 */
package com.gartetra.radiocapital.ui.webradio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentWebradioTabBinding
import com.gartetra.radiocapital.ui.BaseTabFragment

class WebRadioTabFragment : BaseTabFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWebradioTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebradioTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarStyle(view.context, binding.webradioToolbar.toolbar, binding.webradioToolbar.toolbarTitle, isDark = false)
        // Looked up through childFragmentManager because the nested host lives inside this
        // fragment's layout, not the activity's.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_webradio) as NavHostFragment
        val navController = navHostFragment.navController
        setupTabControls(navController, binding.webradioToolbar.toolbar)
    }
}
