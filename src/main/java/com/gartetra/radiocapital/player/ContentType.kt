/*
 * Tells the two on-demand kinds apart, and the kind picks ContentMedia's ad section.
 */
package com.gartetra.radiocapital.player

enum class ContentType {
    PODCAST, PROGRAM
}
