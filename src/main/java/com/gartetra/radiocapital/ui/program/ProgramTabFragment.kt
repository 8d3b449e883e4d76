/*
 * Hosts the program tab by inflating a layout that holds a toolbar and a nested navigation host,
 * then styling the toolbar with the light variant. The nested host's controller goes to the base
 * class's tab controls, and each tab navigation reset from the home view model pops the stack back
 * to the graph's start destination. The binding is assigned in onCreateView, and onViewCreated
 * depends on it already existing.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentProgramsTabBinding
import com.gartetra.radiocapital.ui.BaseTabFragment

class ProgramTabFragment : BaseTabFragment() {
    private lateinit var binding: FragmentProgramsTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        setToolbarStyle(
            context,
            toolbar = binding.programToolbar.toolbar,
            title = binding.programToolbar.toolbarTitle,
            isDark = false
        )

        // The cast requires nav_host_programs to be a NavHostFragment; if the fragment is missing
        // or of another type, this line throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_programs) as NavHostFragment
        val navController = navHostFragment.navController

        setupTabControls(navController, toolbar = binding.programToolbar.toolbar)

        // Return to the start destination when the tab navigation is reset
        homeFragment.viewModel.tabNavResetEvent.observe(viewLifecycleOwner) {
            // Passing false leaves the start destination on the stack, so the tab shows it instead
            // of an emptied back stack.
            navController.popBackStack(navController.graph.startDestination, false)
        }
    }
}
