/*
 * Feeds a ViewPager2 one page per DaySchedule: the page count is the list size, and page n shows a
 * fragment built from schedules[n].
 */
package com.gartetra.radiocapital.ui.program

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartetra.radiocapital.backend.model.program.DaySchedule

internal class TabAdapter(
  fragment: Fragment,
  private val schedules: List<DaySchedule>
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int = schedules.size
  override fun createFragment(position: Int): Fragment =
    ProgramDayScheduleFragment.newInstance(schedules[position])
}
