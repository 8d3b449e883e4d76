/*
 * Declares the WebTrekkUtils singleton object, which has no members.
 */
package com.gartetra.radiocapital.sdk.webtrekk

object WebTrekkUtils {
}
