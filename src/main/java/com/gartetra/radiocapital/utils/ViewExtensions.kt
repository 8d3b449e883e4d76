package com.gartetra.radiocapital.utils

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Returns the LayoutInflater of the [Context] of this [ViewGroup]
 */
fun ViewGroup.inflater() : LayoutInflater {
    // Uses the group's context, so inflated views get its theme.
    return LayoutInflater.from(this.context)
}
