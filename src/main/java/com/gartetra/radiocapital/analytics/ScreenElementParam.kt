/*
 * Labels a tapped element: description() reads the lateinit event matching the constant, which
 * must be assigned first.
 */
package com.gartetra.radiocapital.analytics

enum class ScreenElementParam {
    tapPlayer, tapNavigation;

    lateinit var navEvent: ElementTapNavigation
    lateinit var tapPlayerEvent: ElementTapPlayer

    fun description() =
        when (this) {
            tapPlayer -> tapPlayerEvent.name
            tapNavigation -> navEvent.description()
        }
}
