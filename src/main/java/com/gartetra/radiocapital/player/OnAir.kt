/*
 * Carries a live broadcast for the player as two parts: Media, the stream address, program list,
 * playlist and tracking data, and Progress, the song and program now on air with their timings.
 * Both parts write themselves into one Parcel, Media first and then Progress, and the Parcel
 * constructors read them back in that same order. The outer class also maps the current program
 * and song onto the player preview, the IMA ad name and section, and the analytics values.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.analytics.AnalyticsAudioType
import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.common.Webtrekk
import com.gartetra.radiocapital.backend.model.live.Song
import com.gartetra.radiocapital.sdk.ima.ImaManager
import kotlinx.parcelize.parcelableCreator

data class OnAir(
    val media: Media,
    val progress: Progress,
) : Parcelable, IPlayerMedia, AudioAnalyticsParamsProvider {
    data class Media(
        val streamingURL: StreamingURL,
        val programs: List<ProgramInfo>,
        val playlist: List<Song>,
        val permalink: String?,
        val webtrekk: Webtrekk?,
        val ga: GoogleAnalyticsParams?,
    ) : Parcelable {
        /**
         * Reads must mirror writeToParcel step for step: streaming URL, program count and
         * programs, song count and songs, permalink, webtrekk, then ga. A changed order would
         * shift every later read.
         */
        constructor(parcel: Parcel) : this(
            parcelableCreator<StreamingURL>().createFromParcel(parcel),
            ArrayList<ProgramInfo>().also { programInfos ->
                val n = parcel.readInt()
                for (i in 0 until n) {
                    programInfos.add(ProgramInfo.CREATOR.createFromParcel(parcel))
                }
            },
            ArrayList<Song?>().also { songs ->
                val n = parcel.readInt()
                for (i in 0 until n) {
                    songs.add(parcel.readParcelable(Media::class.java.classLoader))
                }
            } as List<Song>,
            parcel.readString(),
            parcel.readParcelable<Webtrekk>(Media::class.java.classLoader),
            parcel.readParcelable<GoogleAnalyticsParams>(Media::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The URL is written inline without a class header, which the parcelableCreator read
            // in the constructor expects.
            streamingURL.writeToParcel(parcel, flags)
            parcel.writeInt(programs.size)
            programs.forEach { program ->
                program.writeToParcel(parcel, flags)
            }
            parcel.writeInt(playlist.size)
            playlist.forEach { song ->
                parcel.writeParcelable(song, flags)
            }
            parcel.writeString(permalink)
            parcel.writeParcelable(webtrekk, flags)
            parcel.writeParcelable(ga, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(parcel)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Progress(
        val song: Song,
        val program: ProgramInfo,
        val timings: PlayerTiming,
    ) : Parcelable {
        /**
         * The song is read first through the class loader, and the non-null assertion throws if a
         * null song was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<Song>(Progress::class.java.classLoader)!!,
            ProgramInfo.CREATOR.createFromParcel(parcel),
            PlayerTiming.CREATOR.createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(song, flags)
            program.writeToParcel(parcel, flags)
            timings.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress {
                return Progress(parcel)
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads Media and then Progress from the same parcel, in the order writeToParcel below uses.
     */
    constructor(parcel: Parcel) : this(
        Media(parcel),
        Progress(parcel),
    )

    /**
     * Program cover and name fill the image and first line, and the song title and artist fill the
     * second and third.
     */
    override fun toPlayerPreview(): PlayerPreview {
        return PlayerPreview(
            coverUrl = progress.program.coverURL,
            text1 = progress.program.programName,
            text3 = progress.song.artist,
            text2 = progress.song.title,
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        media.writeToParcel(parcel, flags)
        progress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The IMA name comes from the program now on air, so it changes along with progress.
     */
    override fun imaName(): String {
        return progress.program.programName
    }

    override fun imaSection(): ImaManager.Section {
        return ImaManager.Section.LIVE
    }

    override fun getAnalyticsAudioType(): AnalyticsAudioType {
        return AnalyticsAudioType.live
    }

    /**
     * The analytics id comes from the current program, while the title and hierarchy come from
     * Media tracking data and are null when that data is absent.
     */
    override fun getAnalyticsId(): Int? {
        return progress.program.programId
    }

    override fun getAnalyticsTitle(): String? {
        return media.webtrekk?.wbTitle
    }

    /**
     * A live stream has no video reference, total duration or playlist name, so these return null.
     */
    override fun getAnalyticsVideoRef(): Int? {
        return null
    }

    override fun getAnalyticsHierarchy(): GoogleAnalyticsParams? {
        return media.ga
    }

    override fun getAnalyticsTotalDurationSeconds(): Double? {
        return null
    }

    override fun getAnalyticsUrlString(): String? {
        // The stream's audio URL serves as the analytics URL.
        return media.streamingURL.audioURL
    }

    override fun getPlaylistName(): String? {
        return null
    }

    /**
     * Parcelable needs this creator, and it rebuilds the object through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OnAir> {
        override fun createFromParcel(parcel: Parcel): OnAir {
            return OnAir(parcel)
        }

        override fun newArray(size: Int): Array<OnAir?> {
            return arrayOfNulls(size)
        }
    }
}
