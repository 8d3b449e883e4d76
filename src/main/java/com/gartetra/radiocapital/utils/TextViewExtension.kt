package com.gartetra.radiocapital.utils

import android.view.View
import android.widget.TextView

/**
 * Sets the [string] on the [TextView] raising its visibility to
 * visible when the [string] is not null or blank, otherwise
 * the visibility will be set to [View.GONE].
 * 
 * Additionally, if [string] is null it will be converted to "".
 */
fun TextView.setTextOrHide(string: String?) {
    // A blank string is still set as text, but the view is hidden.
    this.text = string ?: ""

    this.visibility = if (string.isNotNullOrBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
