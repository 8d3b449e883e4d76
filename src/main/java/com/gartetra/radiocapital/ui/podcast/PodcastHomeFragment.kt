/*
 * Shows the podcasts from the shared home data in a RecyclerView and lets radio options switch
 * between a two-column grid and a list. onViewCreated takes the ViewModel from the parent
 * homeFragment and creates one PodcastAdapter. It installs the radio listener, submits a new list
 * each time the home data emits, and then checks the option matching the starting layout.
 * Switching layouts updates the RecyclerView's layout manager and the adapter's layoutType
 * together. A screen view goes to analytics on every start.
 */
package com.gartetra.radiocapital.ui.podcast

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentPodcastHomeBinding
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.ui.main.HomeFragment

class PodcastHomeFragment : BaseHomeFragment() {

    private lateinit var binding: FragmentPodcastHomeBinding
    private lateinit var homeViewModel: HomeFragment.ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the parent homeFragment's ViewModel, so this screen reads the same getHome data
        // instead of keeping its own.
        homeViewModel = homeFragment.viewModel

        val layoutType = PodcastAdapter.LayoutType.GRID
        val podcastAdapter = PodcastAdapter(layoutType)
        binding.podcastOptions.listOptions.setOnCheckedChangeListener(
            onListOptionChanged(view.context, podcastAdapter)
        )
        binding.podcastsList.adapter = podcastAdapter
        homeViewModel.getHome().observe(viewLifecycleOwner) {
            // Any result other than Success, such as an error, submits an empty list and clears
            // what was shown.
            val podcasts = if (it is Result.Success) it.data.podcasts else emptyList()
            podcastAdapter.submitList(podcasts)
        }

        // The option is checked only after the listener is set, so a check change goes through the
        // listener. That sets the layout manager and layoutType together, matching the GRID value
        // the adapter was created with.
        when(layoutType) {
            PodcastAdapter.LayoutType.LINEAR -> binding.podcastOptions.listOption.isChecked = true
            PodcastAdapter.LayoutType.GRID -> binding.podcastOptions.gridOption.isChecked = true
        }
    }

    /**
     * The returned lambda captures the context and the adapter. A checkedId matching neither
     * option leaves the layout alone but still resets the adapter.
     */
    private fun onListOptionChanged(context: Context, podcastAdapter: PodcastAdapter): (RadioGroup, Int) -> Unit {
        return { radioGroup, checkedId ->
            when (checkedId) {
                R.id.grid_option -> {
                    // The grid shows two columns.
                    binding.podcastsList.layoutManager = GridLayoutManager(context, 2)
                    podcastAdapter.layoutType = PodcastAdapter.LayoutType.GRID
                }
                R.id.list_option -> {
                    binding.podcastsList.layoutManager = LinearLayoutManager(context)
                    podcastAdapter.layoutType = PodcastAdapter.LayoutType.LINEAR
                }
            }
            // Re-setting the same adapter makes RecyclerView drop its existing holders, so new
            // ones are created for the new layoutType at once.
            binding.podcastsList.adapter = podcastAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen, for example from the detail screen,
        // logs another view.
        analytics.trackScreenViewed(Screen.podcast)
    }

}
