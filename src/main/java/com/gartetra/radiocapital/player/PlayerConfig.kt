/*
 * Player timing defaults in milliseconds: progress sampling and seek-back/forward steps.
 */
package com.gartetra.radiocapital.player

data class PlayerConfig(
    val progressSamplingMs: Long = 500,
    val seekBackMs: Long = 15000,
    val seekForwardMs: Long = 15000,
)
