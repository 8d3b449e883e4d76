package com.gartetra.radiocapital.player

/**
 * What the mini-player and the notification show: a cover and three lines of text.
 */
data class PlayerPreview(
    val coverUrl: String?,
    val text1: String?,
    val text2: String?,
    val text3: String?,
)
