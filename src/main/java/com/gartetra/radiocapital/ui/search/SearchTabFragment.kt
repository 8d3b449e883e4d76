/*
 * Shows the search tab. onCreateView inflates the binding, then onViewCreated styles the toolbar
 * and passes the nested search NavHostFragment's controller to the base class tab setup.
 */
package com.gartetra.radiocapital.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentSearchTabBinding
import com.gartetra.radiocapital.ui.BaseTabFragment

class SearchTabFragment: BaseTabFragment() {
  /**
   * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentSearchTabBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchTabBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val context = view.context
    val toolbar = binding.searchToolbar.toolbar
    val toolbarTitle = binding.searchToolbar.toolbarTitle

    setToolbarStyle(context, toolbar, toolbarTitle, false)

    // The host is looked up in childFragmentManager because it sits inside this fragment's own
    // layout. The cast throws if nav_host_search is missing or is not a NavHostFragment.
    val navController = (childFragmentManager.findFragmentById(R.id.nav_host_search) as NavHostFragment)
      .navController

    setupTabControls(navController, binding.searchToolbar.toolbar)
  }
}
