/*
 * Represents one track with an id, artist, title, play date and optional album, label and cover
 * URL, as mapped by Gson. It is parcelled as seven strings in a fixed order that the constructor
 * reads back one by one.
 */
package com.gartetra.radiocapital.backend.model.webradio

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Song(
        @SerializedName("id")
        val id: String,
        @SerializedName("artist")
        val artist: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("album")
        val album: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("datePlay")
        val datePlay: String,
        @SerializedName("coverUrl")
        val coverUrl: String?
) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed here because writeString stores null strings directly; any
        // reordering must be matched in the constructor.
        parcel.writeString(id)
        parcel.writeString(artist)
        parcel.writeString(title)
        parcel.writeString(album)
        parcel.writeString(label)
        parcel.writeString(datePlay)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            return Song(parcel)
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
