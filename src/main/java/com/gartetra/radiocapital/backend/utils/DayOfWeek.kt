/*
 * Weekday enum, Monday first, that can be passed in Android bundles as a Parcelable.
 */
package com.gartetra.radiocapital.backend.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DayOfWeek : Parcelable {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;
}
