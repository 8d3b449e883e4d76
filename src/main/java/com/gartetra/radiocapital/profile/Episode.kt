/*
 * Pairs an audio item with its show and parcels them as two objects written back to back.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Episode(
        @SerializedName("audio") val audio: SimpleAudio,
        @SerializedName("show") val show: Show) : Parcelable {

    /**
     * Reads audio before show, matching the write order in writeToParcel; reordering either side
     * breaks the round trip.
     */
    constructor(parcel: Parcel) : this(
            SimpleAudio.CREATOR.createFromParcel(parcel),
            Show.CREATOR.createFromParcel(parcel))

    /**
     * The audio's small image wins; the show's is used only when the audio has none.
     */
    fun coverUrl(): String? {
        return audio.smallImageUrl ?: show.smallImageUrl
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        audio.writeToParcel(parcel, flags)
        show.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode = Episode(parcel)

        override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
    }
}
