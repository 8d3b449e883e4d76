/*
 * Shows one day's list of programs. newInstance stores a DaySchedule in the fragment's arguments,
 * and onCreate reads it back into schedule. onViewCreated then gives its programs to a new
 * ProgramScheduleAdapter through the binding that onCreateView set up.
 */
package com.gartetra.radiocapital.ui.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gartetra.radiocapital.backend.model.program.DaySchedule
import com.gartetra.radiocapital.databinding.FragmentProgramsDayScheduleBinding

class ProgramDayScheduleFragment : Fragment() {
    private var schedule: DaySchedule? = null
    private lateinit var binding: FragmentProgramsDayScheduleBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getParcelable returns null when the key is absent, so schedule stays null and the
            // list shows empty.
            schedule = it.getParcelable(KEY_DAILY_SCHEDULE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramsDayScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ProgramScheduleAdapter()
        binding.programScheduleList.adapter = adapter

        // A null schedule or null programs list becomes an empty list, and null entries are
        // dropped before submitList.
        val programs = schedule?.programs?.filterNotNull() ?: listOf()
        adapter.submitList(programs)
    }

    companion object {
        private const val KEY_DAILY_SCHEDULE = "com.gartetra.radiocapital.programs.schedule.daily"

        fun newInstance(schedule: DaySchedule) = ProgramDayScheduleFragment().apply {
            arguments = bundleOf(KEY_DAILY_SCHEDULE to schedule)
        }
    }
}
