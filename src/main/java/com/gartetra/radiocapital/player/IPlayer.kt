/*
 * Declares the playback controls a player offers: playing one item or a list, pausing, stopping,
 * seeking, moving between tracks and clearing.
 */
package com.gartetra.radiocapital.player

interface IPlayer {
    fun play()
    fun play(item: StreamingURL)
    fun playList(list: List<StreamingURL>, startIndex: Int)
    fun isPlaying(): Boolean
    fun pause()
    fun stop()
    fun seekTo(positionMs: Long)
    fun seekForward()
    fun seekBack()
    fun seekDefault()
    fun previous()
    fun next()
    fun changeTrack(index: Int)
    fun playSync()
    fun clear()
}
