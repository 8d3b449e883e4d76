/*
 * Holds a queue of on-demand episodes and the index of the one playing, from which the player
 * preview, IMA values and analytics are all read. Secondary constructors build the Episode list
 * from program or podcast backend models through the companion extensions and tag the Source. The
 * copy constructor changes only the index. Parcel support writes and reads the fields in one fixed
 * order.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.analytics.AnalyticsAudioType
import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.podcast.PodcastDetails
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.ProgramDetails
import com.gartetra.radiocapital.profile.Episode
import com.gartetra.radiocapital.profile.Show
import com.gartetra.radiocapital.profile.SimpleAudio
import com.gartetra.radiocapital.profile.Speaker
import com.gartetra.radiocapital.sdk.ima.ImaManager

data class OnDemandMedia(
    val episodes: List<Episode>,
    val episodeIndex: Int,
    val source: Source,
    private val autoPlayed: Boolean = false
) : Parcelable, IPlayerMedia, AudioAnalyticsParamsProvider {

    /**
     * Keeps episodes, source and autoPlayed unchanged, so moving to the next or previous item only
     * swaps the index.
     */
    constructor(onDemandMedia: OnDemandMedia, episodeIndex: Int) : this(
        onDemandMedia.episodes, episodeIndex, onDemandMedia.source, onDemandMedia.autoPlayed
    )

    /**
     * One Episode is made per Audio, in list order, so episodeIndex indexes into audios as given;
     * autoPlayed is always false here.
     */
    constructor(program: Program, audios: List<Audio>, episodeIndex: Int) : this(
        program.episodes(audios), episodeIndex, Source.PROGRAMS, false
    )

    constructor(programDetails: ProgramDetails, episodeIndex: Int) : this(
        programDetails.program, programDetails.audios, episodeIndex
    )

    constructor(podcastDetails: PodcastDetails, episodeIndex: Int) : this(
        podcastDetails.episodes(), episodeIndex, Source.PODCASTS, false
    )

    /**
     * Indexes the list directly, so episodeIndex must lie within episodes or every member that
     * reads it throws IndexOutOfBoundsException.
     */
    val currentEpisode get() = episodes[episodeIndex]

    /**
     * The episode's own small image is preferred; the show's small image is used only when the
     * audio has none.
     */
    override fun toPlayerPreview() = PlayerPreview(
        currentEpisode.audio.smallImageUrl ?: currentEpisode.show.smallImageUrl,
        currentEpisode.show.name,
        currentEpisode.audio.name,
        null
    )

    override fun imaName() = currentEpisode.show.name

    override fun imaSection() = ImaManager.Section.PLAYLIST_PLAYER

    override fun getPlaylistName(): String? = null

    override fun getAnalyticsHierarchy(): GoogleAnalyticsParams? = null

    override fun getAnalyticsAudioType() = AnalyticsAudioType.ondemand

    override fun getAnalyticsId() = currentEpisode.audio.id

    override fun getAnalyticsTitle() = currentEpisode.show.name

    override fun getAnalyticsUrlString() = currentEpisode.audio.hlsURL

    override fun getAnalyticsTotalDurationSeconds() = currentEpisode.audio.durationSec?.toDouble()

    /**
     * The queue index is reported only for autoplayed media; otherwise this is null.
     */
    override fun getAnalyticsVideoRef() = if (autoPlayed) episodeIndex else null

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel: count, each episode, index, source name, then
     * autoPlayed as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(episodes.size)
        episodes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(episodeIndex)
        dest.writeString(source.name)
        dest.writeInt(if (autoPlayed) 1 else 0)
    }

    enum class Source {
        PROGRAMS,
        PODCASTS,
        PERSONAL_AREA
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandMedia> = Creator()

        /**
         * Each image size falls back to programImage when images is null or lacks that size.
         */
        private fun Program.episodes(audios: List<Audio>) = audios.map { audio ->
            Episode(
                SimpleAudio(audio),
                Show(
                    id,
                    Show.Type.program,
                    name,
                    images?.smallSquareImage ?: programImage,
                    images?.largeSquareImage ?: programImage,
                    speakers?.map { Speaker(it.id, it.name) }
                )
            )
        }

        /**
         * Same mapping as for programs, but drawn from the season's episodes and typed as a
         * podcast show.
         */
        private fun PodcastDetails.episodes() = season.episodes.map { audio ->
            Episode(
                SimpleAudio(audio),
                Show(
                    podcast.id,
                    Show.Type.podcast,
                    podcast.name,
                    podcast.images?.smallSquareImage ?: podcast.podcastImage,
                    podcast.images?.largeSquareImage ?: podcast.podcastImage,
                    podcast.speakers?.map { Speaker(it.id, it.name) }
                )
            )
        }
    }

    class Creator : Parcelable.Creator<OnDemandMedia> {
        /**
         * Arguments are evaluated left to right, so the reads follow writeToParcel's order; the
         * count read first sizes the list.
         */
        override fun createFromParcel(source: Parcel): OnDemandMedia =
            OnDemandMedia(
                List(source.readInt()) { Episode.CREATOR.createFromParcel(source) },
                source.readInt(), Source.valueOf(source.readString()!!), source.readInt() != 0
            )

        override fun newArray(size: Int): Array<OnDemandMedia?> = arrayOfNulls(size)
    }
}
