/*
 * Shows programs either as a paged grid or as a week schedule with one pager page per day, and a
 * radio group switches between the two. Both sources come from the home view model shared with the
 * enclosing fragment. Paged programs are collected in a coroutine and handed to the adapter, while
 * the schedule is observed as LiveData and builds the pager and its day tabs on success. Checking
 * the programs option after the listener is attached sets list mode as the initial state, and each
 * onStart records a screen view.
 */
package com.gartetra.radiocapital.ui.program

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.backend.model.program.WeekSchedule
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProgramsHomeBinding
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.ui.main.HomeFragment
import com.gartetra.radiocapital.utils.toString
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ProgramsHomeFragment : BaseHomeFragment() {
    private lateinit var binding: FragmentProgramsHomeBinding
    /**
     * This is taken from the enclosing home fragment in onViewCreated, so it must not be read
     * earlier.
     */
    private lateinit var homeViewModel: HomeFragment.ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramsHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel = homeFragment.viewModel

        binding.apply {
            vm = homeViewModel
            // With the view lifecycle as owner, layout expressions on vm follow LiveData changes
            // only while the view exists.
            lifecycleOwner = viewLifecycleOwner

            val adapter = ProgramsAdapter()
            programsList.adapter = adapter

            programsOptions.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.programs_option -> showProgramsList()
                    R.id.schedule_option -> showProgramsSchedule()
                }
            }

            // This runs after the listener is attached so that, if the option was not already
            // checked, the listener fires and switches to list mode.
            programsOption.isChecked = true

            // Each PagingData emitted is handed to the adapter in order; collection lasts as long
            // as the scope from fragmentScope.
            fragmentScope.launch(Dispatchers.Default) {
                homeViewModel.getPrograms().onEach {
                    adapter.submitData(it)
                }.collect()
            }

            // Loading and error results are ignored, which leaves the pager as it was last set up.
            homeViewModel.getSchedule().observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    view.context.apply {
                        setupSchedule(this, result.data)
                    }
                }
            }
        }
    }

    private fun showProgramsList() {
        binding.apply {
            programsList.visibility = View.VISIBLE
            programsScheduleTabs.visibility = View.GONE
            programsSchedulePager.visibility = View.GONE
            programsTitle.setText(R.string.programs_header)
        }
    }

    private fun showProgramsSchedule() {
        binding.apply {
            programsList.visibility = View.GONE
            programsScheduleTabs.visibility = View.VISIBLE
            programsSchedulePager.visibility = View.VISIBLE
            programsTitle.setText(R.string.programs_schedule)
        }
    }

    private fun setupSchedule(context: Context, weekSchedule: WeekSchedule) {
        // Every successful emission builds a new adapter and a new mediator, replacing the
        // previous ones; the order of dailySchedules decides the page and tab order.
        val adapter = TabAdapter(this, weekSchedule.dailySchedules)
        binding.apply {
            programsSchedulePager.adapter = adapter

            TabLayoutMediator(programsScheduleTabs, programsSchedulePager) { tab, position ->
                tab.text = weekSchedule.dailySchedules[position].dayOfWeek.toString(context, true)
            }.attach()
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreenViewed(Screen.program)
    }
}
