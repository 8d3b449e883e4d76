/*
 * Player controls whose taps are reported through trackPlayerEvent as tap_player.
 */
package com.gartetra.radiocapital.analytics

enum class ElementTapPlayer {
    skip_previous,
    skip_next,
    dvr_rewind,
    fifteen_back,
    fifteen_forth,
    progress_bar,
    share,
    send,
    save
}
