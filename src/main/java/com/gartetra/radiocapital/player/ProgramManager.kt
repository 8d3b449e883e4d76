/*
 * Keeps the program now loaded in the player in a state flow, with the same set, clear,
 * compare-by-episode-id and episode-switch steps as the podcast manager.
 */
package com.gartetra.radiocapital.player

import com.gartetra.radiocapital.getAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ProgramManager {
    val programMedia = MutableStateFlow<ProgramMedia?>(null)

    fun setProgram(media: ProgramMedia) {
        programMedia.update { media }
    }

    fun removeProgram() {
        programMedia.update { null }
    }

    fun isSameContent(media: ProgramMedia): Boolean {
        return programMedia.value?.currentEpisode?.id == media.currentEpisode.id
    }

    fun changeEpisode(
        index: Int,
        autoPlay: Boolean,
        onChanged: (ProgramMedia?) -> Unit
    ) {
        // If no program is set, the value stays null and onChanged receives null; with autoPlay
        // true, the outgoing media's end is tracked first.
        programMedia.update {
            it?.also { media ->
                if (autoPlay) {
                    getAnalytics().trackAudioEnd(media)
                }
            }

            it?.run {
                ProgramMedia(this, index, autoPlay)
            }.also { onChanged(it) }
        }
    }

}
