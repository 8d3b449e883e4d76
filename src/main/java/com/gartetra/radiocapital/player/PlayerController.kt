package com.gartetra.radiocapital.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Player controller that implements the IPlayer interface to control an Exoplayer instance.
 */
class PlayerController(context: Context, private val playerConfig: PlayerConfig) : IPlayer,
    Player.Listener, AnalyticsListener {

    private val mainScope = MainScope()
    private val seeking = AtomicBoolean(false)

    /**
     * ExoPlayer instance
     */
    val player = ExoPlayer.Builder(context)
        .setSeekBackIncrementMs(playerConfig.seekBackMs)
        .setSeekForwardIncrementMs(playerConfig.seekForwardMs)
        .build()

    /**
     * Controller initialization
     */
    init {
        // ExoPlayer is read and written on the thread it was built on, assumed main, so the write
        // is posted there. Keeping playWhenReady false means prepare() alone never starts
        // playback; only play() does.
        mainScope.launch { player.playWhenReady = false }
        player.addListener(this)
        player.addAnalyticsListener(this)
    }

    /**
     * Plays the current stream
     */
    override fun play() {
        player.prepare()
        player.play()
    }

    /**
     * Plays a single URL
     */
    override fun play(item: StreamingURL) {
        clear()
        val mediaItem = item.toMediaItem()
        player.setMediaItem(mediaItem)
        play()
    }

    /**
     * Plays the current stream and return to live
     */
    override fun playSync() {
        play()
        // Playback starts first, then jumps to the default position, which is the live edge for a
        // radio stream.
        seekDefault()
    }

    /**
     * Let the app know that player is playing
     */
    override fun isPlaying() = player.isPlaying

    /**
     * Plays a list of URLs
     */
    override fun playList(list: List<StreamingURL>, startIndex: Int) {
        clear()
        // startIndex must index into list; each item starts at position 0.
        player.setMediaItems(list.map { it.toMediaItem() }, startIndex, 0)
        play()
    }

    /**
     * Pauses the current stream
     */
    override fun pause() {
        player.pause()
    }

    /**
     * Stops the current stream
     */
    override fun stop() {
        player.stop()
    }

    /**
     * Skips to next URL in the list
     */
    override fun next() {
        player.seekToNextMediaItem()
    }

    /**
     * Returns to previous URL in the list
     */
    override fun previous() {
        player.seekToPreviousMediaItem()
    }

    /**
     * Changes track to the specific index
     */
    override fun changeTrack(index: Int) {
        // A failed seek, such as an index outside the playlist, is swallowed, so such a call does
        // nothing.
        try {
            player.seekToDefaultPosition(index)
        } catch (ex: Exception) {
        }
    }


    /**
     * Releases all resources
     */
    fun destroy() {
        // Stop comes before release; once released, the player must not be used again.
        player.stop()
        player.release()
    }

    /**
     * Cleans current playlist
     */
    override fun clear() {
        player.clearMediaItems()
    }

    /**
     * Seeks to the specific position
     */
    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /**
     * Seeks backward
     */
    override fun seekBack() {
        player.seekBack()
    }

    /**
     * Seeks forward
     */
    override fun seekForward() {
        player.seekForward()
    }

    /**
     * Seeks to default position. In radio, live position
     */
    override fun seekDefault() {
        player.seekToDefaultPosition()
    }

    /**
     * Starts seeking and do not update progress
     */
    fun startSeeking() {
        seeking.set(true)
    }

    /**
     * Stop seeking and updates progress again
     */
    fun stopSeeking() {
        seeking.set(false)
    }


    /**
     * Returns a flow that emits current player position progress
     */
    val timing: Flow<PlayerTiming> = flow {
        while (true) {
            // While the user is seeking, no timing is emitted, so the UI position is not
            // overwritten. The delay still runs, so polling continues.
            if (seeking.get().not()) {

                // In this case, results MUST be correlated

                emit(
                    withContext(Dispatchers.Main) {
                        player.let {
                            val position = it.currentPosition
                            // Unknown durations, such as a live stream's negative unset value, are
                            // reported as 0.
                            val duration = it.duration.run { if (this > 0) this else 0 }
                            val refresh = playerConfig.progressSamplingMs
                            val playing = it.isPlaying
                            val hasNext = it.hasNextMediaItem()
                            val hasPrevious = it.hasPreviousMediaItem()
                            PlayerTiming(
                                positionMs = position,
                                durationMs = duration,
                                samplingMs = refresh,
                                isPlaying = playing,
                                hasNext = hasNext,
                                hasPrevious = hasPrevious
                            )
                        }
                    }
                )
            }
            // The loop ends only when the collector cancels. delay is where cancellation takes
            // effect.
            delay(playerConfig.progressSamplingMs)
        }
    }.flowOn(Dispatchers.Default)
}
