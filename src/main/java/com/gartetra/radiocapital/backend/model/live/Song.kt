package com.gartetra.radiocapital.backend.model.live

/**
 * The live airplay songs have the same shape as the web radio ones.
 */
typealias Song = com.gartetra.radiocapital.backend.model.webradio.Song
