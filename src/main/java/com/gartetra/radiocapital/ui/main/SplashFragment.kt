/*
 * Shows the splash layout, then moves to the home screen through the navigation graph after a
 * short pause.
 */
package com.gartetra.radiocapital.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.databinding.FragmentSplashBinding
import com.gartetra.radiocapital.ui.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment() {
  /**
   * Holds the inflated binding, which stays null until onCreateView runs.
   */
  private var binding: FragmentSplashBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSplashBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fragmentScope.launch {
      // The suspending 500 ms delay keeps the main thread free while the splash stays visible;
      // navigate then runs on the fragment's NavController.
      delay(500)
      val action = SplashFragmentDirections.actionSplashToHome()
      findNavController().navigate(action)
    }
  }
}
