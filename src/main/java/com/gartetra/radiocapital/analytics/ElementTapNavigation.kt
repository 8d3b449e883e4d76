/*
 * Navigation tap targets. tab's description reads tabScreen, which must be assigned first or the
 * lateinit read throws.
 */
package com.gartetra.radiocapital.analytics

enum class ElementTapNavigation {
    menu_profilo,
    menu_settings,
    tab;

    public lateinit var tabScreen: Screen

    fun description(): String = when (this) {
        tab -> "tab_${tabScreen.screenClass()}"
        else -> name
    }
}
