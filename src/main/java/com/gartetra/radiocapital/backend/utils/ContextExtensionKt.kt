/*
 * Gives any Context a shorthand for obtaining its LayoutInflater.
 */
@file:JvmName("ContextExtensionKt")

package com.gartetra.radiocapital.backend.utils

import android.content.Context
import android.view.LayoutInflater

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)
