/*
 * Date helpers: parsing "yyyy-MM-dd HH:mm:ss" text as Rome wall-clock time, moving a DateTime into
 * the Rome zone while keeping its instant, and formatting a Date as day, full month name and year
 * in the default locale.
 */
package com.gartetra.radiocapital.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

private const val timeZoneRomeID = "Europe/Rome"
private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

fun String.readDateTimeForRomeTimeZone() : DateTime = DateTime.parse(this, dateTimeFormatter.withZone(DateTimeZone.forID(timeZoneRomeID)))

fun DateTime.toRomeTimeZone() : DateTime = this.withZone(DateTimeZone.forID(timeZoneRomeID))

fun Date.toNiceDateString() : String {

    val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    return format.format(this)

}
