/*
 * Convert dp and pixels by the system display density, truncating: at density 2.0, 8.px is 16.
 */
package com.gartetra.radiocapital.utils

import android.content.res.Resources

val Int.dp : Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()


val Int.px : Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
