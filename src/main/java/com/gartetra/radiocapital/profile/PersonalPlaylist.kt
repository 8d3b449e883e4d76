/*
 * Holds a named list of replays, parsed by Gson and passed between Android components as a Parcel.
 * The Parcel constructor reads the name, the count and then each replay in the order writeToParcel
 * writes them, so both must change together.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalPlaylist(
    @SerializedName("name") val name: String,
    @SerializedName("replays") val replays: List<PersonalReplay>
) : Parcelable {
    /**
     * Taken from the first replay's episode: its audio image, else its show's small image; null
     * when replays is empty.
     */
    val coverUrl: String?
        get() = replays.firstOrNull()?.episode?.let { episode -> episode.audio.audioImage ?: episode.show.smallImageUrl }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<PersonalReplay>().apply {
            // Reads the count written before the replays, so a mismatch would misalign every later
            // read.
            val size = parcel.readInt()
            repeat(size) { add(PersonalReplay.CREATOR.createFromParcel(parcel)) }
        }) {}

    fun containsReplay(replay: PersonalReplay) =
        replays.contains(replay)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(replays.size)
        replays.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PersonalPlaylist> {
        override fun createFromParcel(parcel: Parcel) = PersonalPlaylist(parcel)
        override fun newArray(size: Int): Array<PersonalPlaylist?> = arrayOfNulls(size)
    }
}
