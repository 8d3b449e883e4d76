package com.gartetra.radiocapital.utils

/**
 * Replace any HTML code with empty string.
 */
fun String.removeHTML() : String {
    // Removes everything between '<' and '>', so "a < b > c" becomes "a  c". Entities such as
    // &amp; remain.
    return this.replace("<[^>]+>".toRegex(),"")
}

fun String?.isNotNullOrBlank() : Boolean {
    return !this.isNullOrBlank()
}
