/*
 * Describes one podcast season with a selected episode and serves it, through its interfaces, to
 * the player preview, the ad section choice and audio analytics. Every per-episode value is read
 * through currentEpisode, so changing episodeIndex changes what the preview and analytics report.
 * Instances are Parcelable, so they can be passed in a Bundle or Intent.
 */
package com.gartetra.radiocapital.player

import android.os.Parcelable
import com.gartetra.radiocapital.analytics.AnalyticsAudioType
import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.podcast.PodcastDetails
import com.gartetra.radiocapital.sdk.ima.ImaManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastMedia(
    val podcastName: String?,
    val largeImageUrl: String?,
    val smallImageUrl: String?,
    val season: PodcastDetails.Season,
    var episodeIndex: Int,
    val isSearched: Boolean = false,
    private val autoPlayed: Boolean = false
) : Parcelable, IPlayerMedia, AudioAnalyticsParamsProvider {

    /**
     * Each image uses the square variant when present and falls back to podcastImage when images
     * or that variant is null.
     */
    constructor(podcastDetails: PodcastDetails, episodeIndex: Int) : this(
        podcastName = podcastDetails.podcast.name,
        largeImageUrl =  podcastDetails.podcast.images?.largeSquareImage ?: podcastDetails.podcast.podcastImage,
        smallImageUrl =  podcastDetails.podcast.images?.smallSquareImage ?: podcastDetails.podcast.podcastImage,
        season = podcastDetails.season,
        episodeIndex = episodeIndex
    )

    /**
     * Copies everything but the index and the auto-play flag, so a searched podcast stays in the
     * search ad section.
     */
    constructor(media: PodcastMedia,  episodeIndex: Int, autoPlayed: Boolean) : this(
        podcastName = media.podcastName,
        largeImageUrl = media.largeImageUrl,
        smallImageUrl =  media.smallImageUrl,
        season = media.season,
        episodeIndex = episodeIndex,
        isSearched = media.isSearched,
        autoPlayed = autoPlayed
    )

    /**
     * Indexes the season list directly, so an episodeIndex outside episodes.size throws instead of
     * yielding null.
     */
    val currentEpisode: Audio
        get() = season.episodes[episodeIndex]

    override fun toPlayerPreview(): PlayerPreview {
        return PlayerPreview(smallImageUrl, podcastName, currentEpisode.name, null)
    }

    override fun imaName(): String? {
        return podcastName
    }

    override fun imaSection(): ImaManager.Section {
        return if (isSearched) ImaManager.Section.SEARCH_PLAYER else ImaManager.Section.PODCAST_PLAYER
    }

    override fun getAnalyticsAudioType() = AnalyticsAudioType.ondemand

    override fun getAnalyticsId() = currentEpisode.id

    override fun getAnalyticsTitle() = currentEpisode.name

    override fun getAnalyticsHierarchy() = currentEpisode.ga

    override fun getAnalyticsUrlString() = currentEpisode.hlsURL

    override fun getAnalyticsTotalDurationSeconds() =
        currentEpisode.durationSeconds?.toDouble()

    /**
     * Reports the index only for auto-played items, e.g. an auto-advance to the fourth episode
     * gives 3; otherwise null.
     */
    override fun getAnalyticsVideoRef() = if (autoPlayed) episodeIndex else null

    override fun getPlaylistName(): String? = podcastName
}
