/*
 * Keeps the podcast now loaded in the player in a state flow that collectors observe, and turns a
 * podcast season into the player's media list. Callers set or clear it, compare an incoming item
 * by current episode id, and switch episodes by replacing the value with a copy that carries the
 * new index.
 */
package com.gartetra.radiocapital.player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.gartetra.radiocapital.getAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class PodcastManager {
    val podcastMedia = MutableStateFlow<PodcastMedia?>(null)

    fun setPodcast(media: PodcastMedia) {
        podcastMedia.update { media }
    }

    fun removePodcast() {
        podcastMedia.update { null }
    }

    fun isSameContent(media: PodcastMedia): Boolean {
        return podcastMedia.value?.currentEpisode?.id == media.currentEpisode.id
    }

    fun changeEpisode(
        index: Int,
        autoPlay: Boolean,
        onChanged: (PodcastMedia?) -> Unit
    ) {
        // With no podcast set the value stays null and onChanged gets null; otherwise, when
        // autoPlay is true, the outgoing episode's end is tracked before its copy replaces it.
        podcastMedia.update {
            it?.also { media ->
                if (autoPlay) {
                    getAnalytics().trackAudioEnd(media)
                }
            }

            it?.run {
                PodcastMedia(this, index, autoPlay)
            }
                .also { onChanged(it) }
        }
    }

    fun mapToMediaItem(podcastMedia: PodcastMedia): List<MediaItem> {
        // Builds one item per season episode in list order; the track number is the zero-based
        // index, and speakers join as "A, B".
        return podcastMedia.season.episodes.mapIndexed { index, episode ->
            MediaItem.Builder()
                .setUri(Uri.parse(episode.hlsURL))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setAlbumTitle(podcastMedia.podcastName)
                        .setArtworkUri(episode.image?.let { Uri.parse(it) })
                        .setTitle(episode.name)
                        .setArtist(episode.speakers?.joinToString(", ") { it.name })
                        .setTrackNumber(index)
                        .build()
                )
                .build()
        }
    }

}
