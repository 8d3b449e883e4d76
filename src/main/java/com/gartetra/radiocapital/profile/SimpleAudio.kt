/*
 * Holds a compact audio entry that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. The secondary constructor builds it from a backend Audio and reduces
 * each speaker to an id and a name. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Each nullable list or Int is preceded by a 0/1 presence flag.
 * audioLink chooses which stream URL to play.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.common.SeasonRef

data class SimpleAudio(
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val audioImage: String?,
    @SerializedName("smallImageUrl")
    val smallImageUrl: String?,
    @SerializedName("datePublished")
    val datePublished: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("mp3_url")
    val mp3URL: String?,
    @SerializedName("hls_url")
    val hlsURL: String?,
    @SerializedName("speakers")
    val speakers: List<Speaker>?,
    @SerializedName("serie_season")
    val seriesSeason: SeasonRef?,
    @SerializedName("program_season")
    val programSeason: SeasonRef?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("duration_sec")
    val durationSec: Int?
) : Parcelable {
    /**
     * Copies the backend fields one to one. smallImageUrl is null when images is null, and each
     * speaker keeps only its id and name.
     */
    constructor(audio: Audio) : this(
        audio.id,
        audio.audioImage,
        audio.images?.smallSquareImage,
        audio.datePublished,
        audio.name,
        audio.mp3URL,
        audio.hlsURL,
        audio.speakers?.map { Speaker(it.id, it.name) },
        audio.seriesSeasons,
        audio.programSeasons,
        audio.url,
        audio.durationSeconds,
    )

    fun audioLink(): String? {
        // Returns the HLS URL only if it ends in ".m3u8", and otherwise the MP3 URL only if it
        // ends in ".mp3". For example, hls "x.mp4" with mp3 "y.mp3" gives "y.mp3", and if neither
        // suffix matches the result is null.
        return hlsURL?.takeIf { it.endsWith(".m3u8") } ?: mp3URL?.takeIf { it.endsWith(".mp3") }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(audioImage)
        parcel.writeString(smallImageUrl)
        parcel.writeString(datePublished)
        parcel.writeString(name)
        parcel.writeString(mp3URL)
        parcel.writeString(hlsURL)
        // Writes 0 for a null list. Otherwise it writes 1, then the size, then each Speaker's
        // fields inline with no class name, so the reader must rebuild the speakers through
        // Speaker.CREATOR.
        if (speakers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(speakers.size)
            speakers.forEach { speaker ->
                speaker.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the class name and handles null itself, so no presence flag is
        // needed here.
        parcel.writeParcelable(seriesSeason, flags)
        parcel.writeParcelable(programSeason, flags)
        parcel.writeString(url)
        // A null duration is written as 0. A value such as 90 is written as 1 followed by 90, so a
        // real duration of 0 stays distinct from null.
        if (durationSec == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(durationSec)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleAudio> {
            override fun createFromParcel(parcel: Parcel): SimpleAudio {
                val id = parcel.readInt()
                val audioImage = parcel.readString()
                val smallImageUrl = parcel.readString()
                val datePublished = parcel.readString()
                val name = parcel.readString()
                val mp3URL = parcel.readString()
                val hlsURL = parcel.readString()
                // Reads the presence flag, then the count. List(n) calls createFromParcel n times
                // in the order the speakers were written.
                val speakers =  if(parcel.readInt() == 0) null
                                else List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) }
                // The class loader is passed so Parcel can instantiate the SeasonRef class named
                // in the stream.
                val seriesSeason = parcel.readParcelable<SeasonRef>(SimpleAudio::class.java.classLoader)
                val programSeason = parcel.readParcelable<SeasonRef>(SimpleAudio::class.java.classLoader)
                val url = parcel.readString()
                val durationSec = if (parcel.readInt() == 0) null else parcel.readInt()

                return SimpleAudio(
                    id, audioImage, smallImageUrl, datePublished, name, mp3URL, hlsURL,
                    speakers, seriesSeason, programSeason, url, durationSec
                )
            }

            override fun newArray(size: Int): Array<SimpleAudio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
