/*
 * Groups a week's schedule as one list of DaySchedule values.
 */
package com.gartetra.radiocapital.backend.model.program

data class WeekSchedule(
        val dailySchedules: List<DaySchedule>
)
