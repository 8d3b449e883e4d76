/*
 * Turns a DayOfWeek into its localized name from string resources, full or cut to its first three
 * characters.
 */
package com.gartetra.radiocapital.utils

import android.content.Context
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.utils.DayOfWeek

fun DayOfWeek.toString( context: Context, isShort: Boolean ) : String {
    val resourceId = when (this) {
        DayOfWeek.MONDAY -> R.string.programs_schedule_monday
        DayOfWeek.TUESDAY -> R.string.programs_schedule_tueasday
        DayOfWeek.WEDNESDAY -> R.string.programs_schedule_wednesday
        DayOfWeek.THURSDAY -> R.string.programs_schedule_thursday
        DayOfWeek.FRIDAY -> R.string.programs_schedule_friday
        DayOfWeek.SATURDAY -> R.string.programs_schedule_saturday
        DayOfWeek.SUNDAY -> R.string.programs_schedule_sunday
    }
    val dayName = context.getString( resourceId )

    // The short form is a plain cut, e.g. a name "Monday" gives "Mon".
    return if ( isShort) dayName.substring(0,3) else dayName
}
