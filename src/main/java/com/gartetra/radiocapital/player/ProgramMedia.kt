/*
 * Holds one program's episode list and the index of the selected episode. It serves as player
 * media, ad-section source and analytics parameter provider, and most of its episode-specific
 * answers read the episode at that index. Instances come from program details, from a program plus
 * its audios, or from copying another instance with a new index and autoplay flag. It moves
 * between components as a Parcelable, written and read field by field in one fixed order.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.analytics.AnalyticsAudioType
import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.ProgramDetails
import com.gartetra.radiocapital.sdk.ima.ImaManager

/**
 * episodeIndex must be a valid position in audios, since the preview and the episode-based
 * analytics getters all go through currentEpisode.
 */
data class ProgramMedia constructor(
        val programId: Int,
        val programName: String?,
        val largeImageUrl: String?,
        val smallImageUrl: String?,
        val audios: List<Audio>,
        val episodeIndex: Int,
        val isSearched: Boolean = false,
        val autoPlayed: Boolean = false,
) : Parcelable, IPlayerMedia, AudioAnalyticsParamsProvider {

    /**
     * Each image URL prefers the square variant and falls back to programImage when images or that
     * variant is null; isSearched is passed as false and autoPlayed keeps its default of false.
     */
    constructor(programDetails: ProgramDetails, episodeIndex: Int) : this(
            programId = programDetails.program.id,
            programName = programDetails.program.name,
            largeImageUrl = programDetails.program.images?.largeSquareImage
                    ?: programDetails.program.programImage,
            smallImageUrl = programDetails.program.images?.smallSquareImage
                    ?: programDetails.program.programImage,
            programDetails.audios,
            episodeIndex,
            false
    )

    constructor(program: Program, audios: List<Audio>, episodeIndex: Int) : this(
            programId = program.id,
            programName = program.name,
            largeImageUrl = program.images?.largeSquareImage
                    ?: program.programImage,
            smallImageUrl = program.images?.smallSquareImage
                    ?: program.programImage,
            audios = audios,
            episodeIndex = episodeIndex,
            isSearched = false,
            autoPlayed = false
    )

    /**
     * Keeps program data and isSearched from the source, changing only the episode, e.g. moving
     * from index 2 to 3 with autoPlayed true.
     */
    constructor(media: ProgramMedia, episodeIndex: Int, autoPlayed: Boolean) : this(
            programId = media.programId,
            programName = media.programName,
            largeImageUrl = media.largeImageUrl,
            smallImageUrl = media.smallImageUrl,
            audios = media.audios,
            episodeIndex = episodeIndex,
            isSearched = media.isSearched,
            autoPlayed = autoPlayed
    )

    /**
     * Looked up on every access, so an index outside audios throws here, e.g. index 3 on a
     * three-item list.
     */
    val currentEpisode: Audio get() = audios[episodeIndex]

    override fun toPlayerPreview(): PlayerPreview {
        return PlayerPreview(smallImageUrl, programName, currentEpisode.name, null)
    }

    override fun imaName(): String? = programName

    override fun imaSection(): ImaManager.Section {
        // Searched media is reported under the search section, everything else under the program
        // section.
        return if (isSearched) ImaManager.Section.SEARCH_PLAYER
        else ImaManager.Section.PROGRAM_PLAYER
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in CREATOR exactly; the list size goes first so
     * the reader knows how many entries follow, and booleans go out as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programId)
        parcel.writeString(programName)
        parcel.writeString(largeImageUrl)
        parcel.writeString(smallImageUrl)
        parcel.writeInt(audios.size)
        audios.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(episodeIndex)
        parcel.writeInt(if (isSearched) 1 else 0)
        parcel.writeInt(if (autoPlayed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramMedia> = object : Parcelable.Creator<ProgramMedia> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ProgramMedia {
                return ProgramMedia(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        List(parcel.readInt()) { parcel.readParcelable<Audio>(ProgramMedia::class.java.classLoader) } as List<Audio>,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ProgramMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getAnalyticsAudioType(): AnalyticsAudioType {
        return AnalyticsAudioType.ondemand
    }

    override fun getAnalyticsId(): Int {
        return currentEpisode.id
    }

    override fun getAnalyticsTitle(): String? {
        return currentEpisode.name
    }

    override fun getAnalyticsHierarchy(): GoogleAnalyticsParams? {
        return currentEpisode.ga
    }

    override fun getAnalyticsUrlString(): String? {
        return currentEpisode.hlsURL
    }

    override fun getAnalyticsTotalDurationSeconds(): Double? {
        // A missing duration stays null rather than becoming zero.
        return currentEpisode.durationSeconds?.toDouble()
    }

    override fun getAnalyticsVideoRef(): Int? {
        // Only auto-played media reports a reference, equal to the episode index, e.g. auto-played
        // index 4 gives 4, otherwise null.
        return if (autoPlayed) {
            episodeIndex
        } else {
            null
        }
    }

    override fun getPlaylistName(): String? {
        return programName
    }
}
