/*
 * Holds at most one on-demand item in a state flow that observers can collect. setOnDemand
 * replaces it, removeOnDemand clears it, changeEpisode rebuilds it around a new episode index, and
 * isSameContent compares audio ids against it.
 */
package com.gartetra.radiocapital.player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class OnDemandManager {
    val onDemandMedia = MutableStateFlow<OnDemandMedia?>(null)

    fun isSameContent(media: OnDemandMedia): Boolean {
        // Returns false when no item is held.
        val audio = onDemandMedia.value?.currentEpisode?.audio ?: return false
        return audio.id == media.currentEpisode.audio.id
    }

    fun changeEpisode(index: Int) {
        // With no item held the value stays null, so a change of episode does nothing.
        onDemandMedia.updateAndGet {
            if (it != null) {
                OnDemandMedia(it, index)
            } else null
        }
    }

    fun setOnDemand(media: OnDemandMedia) {
        onDemandMedia.update {
            media
        }
    }

    fun removeOnDemand() {
        onDemandMedia.update {
            null
        }
    }
}
