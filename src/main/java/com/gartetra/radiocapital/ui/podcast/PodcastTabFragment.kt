/*
 * Hosts the podcast tab. It inflates the tab layout through view binding, styles the tab toolbar,
 * and passes the nested NavHostFragment's controller and the toolbar to the base class's tab
 * controls. It also observes the home view model's reset event to unwind the nested back stack.
 */
package com.gartetra.radiocapital.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentPodcastTabBinding
import com.gartetra.radiocapital.ui.BaseTabFragment

class PodcastTabFragment : BaseTabFragment() {

    /**
     * This is assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentPodcastTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcastTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarStyle(
            view.context, binding.podcastToolbar.toolbar, binding.podcastToolbar.toolbarTitle, false
        )
        // The host is looked up in childFragmentManager because it sits inside this fragment's own
        // layout. The cast throws if the id resolves to no fragment or to another fragment type.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_podcast) as NavHostFragment
        val navController = navHostFragment.navController
        setupTabControls(navController, binding.podcastToolbar.toolbar)

        // Return to the start destination of the tab when a reset is requested.
        homeFragment.viewModel.tabNavResetEvent.observe(viewLifecycleOwner) {
            // Passing false keeps the start destination on the stack and pops only the screens
            // above it.
            navController.popBackStack(navController.graph.startDestination, false)
        }
    }

}
