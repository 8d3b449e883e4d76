/*
 * Holds the on-demand item loaded in the player as an observable state flow and derives new states
 * from it. changeEpisode rebuilds the current item at a new episode index and passes the result to
 * a callback. isSameContent compares items by the id of their selected episode only.
 */
package com.gartetra.radiocapital.player

import com.gartetra.radiocapital.analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ContentManager {

    val contentMedia = MutableStateFlow<ContentMedia?>(null)

    fun isSameContent(media: ContentMedia): Boolean {
        // An item without a selected episode never matches, even when the stored item has none
        // either.
        val id = media.currentEpisode?.id ?: return false
        return contentMedia.value?.currentEpisode?.id == id
    }

    fun changeEpisode(index: Int, autoPlay: Boolean, onChanged: (ContentMedia?) -> Unit) {
        contentMedia.update { oldMedia ->
            val updatedMedia = oldMedia?.run {
                if (autoPlay) {
                    analytics.trackAudioEnd(this)
                }
                ContentMedia(this, index, autoPlay)
            }
            onChanged(updatedMedia)
            updatedMedia
        }
    }

    fun setContentMedia(media: ContentMedia) {
        contentMedia.update { media }
    }

}
