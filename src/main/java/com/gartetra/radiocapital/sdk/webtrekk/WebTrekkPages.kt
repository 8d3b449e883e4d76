/*
 * Declares the WebTrekkPages singleton object, which has no members.
 */
package com.gartetra.radiocapital.sdk.webtrekk

object WebTrekkPages {
}
