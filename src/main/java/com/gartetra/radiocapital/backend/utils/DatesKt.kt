/*
 * Converts between strings and Date in three fixed patterns, returning null when parsing fails. It
 * also reads the hour, minute and weekday from a Date through a Calendar in the default time zone.
 */
@file:JvmName("DatesKt")

package com.gartetra.radiocapital.backend.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

private val commonDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

/**
 * parse reads from the start of the string, so trailing text after a valid prefix is ignored
 * rather than rejected.
 */
fun String.parseDateTime(): Date? = try {
    dateTimeFormat.parse(this)
} catch (_: ParseException) {
    null
}

fun String.parseDate(): Date? = try {
    dateFormat.parse(this)
} catch (_: ParseException) {
    null
}

fun String.parseCommonDate(): Date? = try {
    commonDateFormat.parse(this)
} catch (_: ParseException) {
    null
}

fun Date.toDateString(): String = dateFormat.format(this)

fun Date.toDateTimeString(): String = dateTimeFormat.format(this)
fun Date.toCommonDateString(): String = commonDateFormat.format(this)

/**
 * Each call builds a fresh Calendar, so every property read allocates one.
 */
private fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        time = this@toCalendar
    }
}

val Date.hour: Int
    get() = toCalendar().get(Calendar.HOUR_OF_DAY)

val Date.minute: Int
    get() = toCalendar().get(Calendar.MINUTE)

/**
 * Maps Calendar's Sunday-first constants to the enum by name, not by ordinal.
 */
val Date.dayOfWeek: DayOfWeek?
    get() = when (toCalendar().get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> DayOfWeek.SUNDAY
        Calendar.MONDAY -> DayOfWeek.MONDAY
        Calendar.TUESDAY -> DayOfWeek.TUESDAY
        Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
        Calendar.THURSDAY -> DayOfWeek.THURSDAY
        Calendar.FRIDAY -> DayOfWeek.FRIDAY
        Calendar.SATURDAY -> DayOfWeek.SATURDAY
        else -> null
    }
