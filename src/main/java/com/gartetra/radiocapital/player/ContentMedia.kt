/*
 * Describes a podcast or program loaded for on-demand playback: its artwork, name, episode list
 * and selected episode index. Secondary constructors build it from backend details, and one copies
 * an existing item with a new index and auto-play flag. The selected episode supplies the player
 * preview and most analytics values. The item travels between components as a Parcelable whose
 * fields are written and read in one fixed order.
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
import com.gartetra.radiocapital.sdk.ima.ImaManager

data class ContentMedia(
    val contentType: ContentType,
    val id: Int?,
    val name: String?,
    val largeImageUrl: String?,
    val smallImageUrl: String?,
    var episodeIndex: Int,
    val episodes: List<Audio>? = null,
    val isSearched: Boolean = false,
    private val autoPlayed: Boolean = false
) : Parcelable, IPlayerMedia, AudioAnalyticsParamsProvider {

    constructor(podcastDetails: PodcastDetails, episodeIndex: Int) : this(
        ContentType.PODCAST,
        podcastDetails.podcast.id,
        podcastDetails.podcast.name,
        podcastDetails.podcast.images?.largeSquareImage ?: podcastDetails.podcast.podcastImage,
        podcastDetails.podcast.images?.smallSquareImage ?: podcastDetails.podcast.podcastImage,
        episodeIndex,
        podcastDetails.season.episodes
    )

    constructor(programDetails: ProgramDetails, episodeIndex: Int) : this(
        ContentType.PROGRAM,
        programDetails.program.id,
        programDetails.program.name,
        programDetails.program.images?.largeSquareImage ?: programDetails.program.programImage,
        programDetails.program.images?.smallSquareImage ?: programDetails.program.programImage,
        episodeIndex,
        programDetails.audios
    )

    constructor(program: Program, audios: List<Audio>, episodeIndex: Int) : this(
        ContentType.PROGRAM,
        program.id,
        program.name,
        program.images?.largeSquareImage ?: program.programImage,
        program.images?.smallSquareImage ?: program.programImage,
        episodeIndex,
        audios
    )

    /**
     * Keeps every field except the index and auto-play flag; the same episode list reference is
     * passed on rather than rebuilt.
     */
    constructor(
        media: ContentMedia,
        episodeIndex: Int,
        autoPlayed: Boolean
    ) : this(
        contentType = media.contentType,
        id = media.id,
        name = media.name,
        largeImageUrl = media.largeImageUrl,
        smallImageUrl = media.smallImageUrl,
        episodeIndex = episodeIndex,
        episodes = media.episodes,
        isSearched = media.isSearched,
        autoPlayed = autoPlayed
    )

    /**
     * Null only when there is no episode list; an index outside the list makes List.get throw.
     */
    val currentEpisode: Audio?
        get() = episodes?.get(episodeIndex)

    override fun toPlayerPreview(): PlayerPreview = PlayerPreview(
        coverUrl = smallImageUrl,
        text1 = name,
        text2 = currentEpisode?.name,
        text3 = null
    )

    override fun getPlaylistName(): String? = name

    /**
     * A searched item maps to the search section whatever its content type.
     */
    override fun imaSection(): ImaManager.Section {
        return if (isSearched) {
            ImaManager.Section.SEARCH_PLAYER
        } else when (contentType) {
            ContentType.PODCAST -> ImaManager.Section.PODCAST_PLAYER
            ContentType.PROGRAM -> ImaManager.Section.PROGRAM_PLAYER
        }
    }

    override fun imaName(): String? = name

    override fun getAnalyticsAudioType(): AnalyticsAudioType = AnalyticsAudioType.ondemand

    override fun getAnalyticsId(): Int? = currentEpisode?.id

    override fun getAnalyticsTitle(): String? = currentEpisode?.name

    override fun getAnalyticsHierarchy(): GoogleAnalyticsParams? = currentEpisode?.ga

    override fun getAnalyticsUrlString(): String? = currentEpisode?.hlsURL

    override fun getAnalyticsTotalDurationSeconds(): Double? = currentEpisode?.durationSeconds?.toDouble()

    /**
     * Reports the index only for auto-played changes: auto-advancing to index 2 gives 2, while a
     * manual pick gives null.
     */
    override fun getAnalyticsVideoRef(): Int? = if (autoPlayed) episodeIndex else null

    /**
     * Nothing written here is a file descriptor, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly. The nullable id and episode list
     * are each preceded by a 0 or 1 presence flag, and the list also by its size.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentType.name)
        // For example, id 42 writes 1 then 42, while a null id writes only 0.
        if (id == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(id) }
        dest.writeString(name)
        dest.writeString(largeImageUrl)
        dest.writeString(smallImageUrl)
        dest.writeInt(episodeIndex)
        if (episodes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(episodes.size)
            episodes.forEach { episode ->
                dest.writeParcelable(episode, flags)
            }
        }
        dest.writeInt(if (isSearched) 1 else 0)
        dest.writeInt(if (autoPlayed) 1 else 0)
    }

    class Creator : Parcelable.Creator<ContentMedia> {
        override fun createFromParcel(source: Parcel): ContentMedia {
            // Named arguments are evaluated in the order written, which keeps the reads in step
            // with writeToParcel.
            return ContentMedia(
                contentType = ContentType.valueOf(source.readString()!!),
                id = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString(),
                largeImageUrl = source.readString(),
                smallImageUrl = source.readString(),
                episodeIndex = source.readInt(),
                episodes = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Audio>(size).also { list ->
                        repeat(size) {
                            // Each Audio is rebuilt with this class's class loader; a null entry
                            // throws.
                            list.add(source.readParcelable(ContentMedia::class.java.classLoader)!!)
                        }
                    }
                },
                isSearched = source.readInt() != 0,
                autoPlayed = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContentMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentMedia> = Creator()
    }

}
