/*
 * Builds Start and Stop playback events for streams with stitched advertisements as the player
 * moves between media items, and sends each finished session to the repository. Events accumulate
 * in a shared list under one session id. A transition to a different audio URL closes the session,
 * sends a copy of the list on a background coroutine and empties it, so the next transition opens
 * a new session.
 */
package com.gartetra.radiocapital.triton

import com.gartetra.radiocapital.backend.model.common.TritonAnalytics
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.player.StreamingURL
import com.google.android.exoplayer2.Player
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TritonSessionManager(
    private val source: String,
    private val repository: CapitalRepository
) {
    private val scope = CoroutineScope(Dispatchers.Default)
    private var sessionId = UUID.randomUUID().toString()
    private var tritonSessionEvents: MutableList<TritonAnalytics.Event> = mutableListOf()

    /**
     * Traced: the first call gives [Start 1]; a same-URL transition adds Stop 2 and Start 3; a
     * different-URL transition then adds Stop 4 and sends all four events.
     */
    fun trackNewTransition(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
        try {
            // A missing media item, URL or advertisement throws here, before any state changes,
            // and the catch below drops the whole transition.
            val oldMediaItem = oldPosition.mediaItem!!
            val newMediaItem = newPosition.mediaItem!!

            val oldStreamingURL = StreamingURL.fromMediaItem(oldMediaItem)!!
            val newStreamingURL = StreamingURL.fromMediaItem(newMediaItem)!!

            val oldAdvertisement = oldStreamingURL.stitchedAdvertisement!!
            val newAdvertisement = newStreamingURL.stitchedAdvertisement!!

            if (tritonSessionEvents.isEmpty()) {
                sessionId = UUID.randomUUID().toString()
                val startEvent = TritonAnalytics.Event(
                    TritonAnalytics.Event.Type.Start,
                    sessionId = sessionId,
                    positionSec = positionSec(newPosition),
                    seqNumber = 1,
                    triton = newAdvertisement.triton
                )
                tritonSessionEvents += startEvent
            } else {
                val lastEvent = tritonSessionEvents.last()
                val stopEvent = TritonAnalytics.Event(
                    TritonAnalytics.Event.Type.Stop,
                    sessionId = sessionId,
                    positionSec = positionSec(oldPosition),
                    seqNumber = lastEvent.seqNumber + 1,
                    triton = oldAdvertisement.triton
                )
                tritonSessionEvents += stopEvent
                // The same audio URL keeps the session open and starts the new item right after
                // the stop.
                if (oldStreamingURL.audioURL == newStreamingURL.audioURL) {
                    val startEvent = TritonAnalytics.Event(
                        TritonAnalytics.Event.Type.Start,
                        sessionId = sessionId,
                        positionSec = positionSec(newPosition),
                        seqNumber = stopEvent.seqNumber + 1,
                        triton = newAdvertisement.triton
                    )
                    tritonSessionEvents += startEvent
                } else {
                    // The list is copied with toList() before clear(), so the coroutine still
                    // sends these events.
                    val sessionRequest = TritonAnalytics.Request("MobileApp", tritonSessionEvents.toList(), true)
                    tritonSessionEvents.clear()
                    scope.launch { repository.sendSession(sessionRequest, source) }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Converts milliseconds to seconds, so 2500 ms gives 2.5.
     */
    private fun positionSec(positionInfo: Player.PositionInfo) =
        positionInfo.positionMs.toFloat() / 1000
}
