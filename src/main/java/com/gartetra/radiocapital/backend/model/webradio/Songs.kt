/*
 * Groups the current song, the upcoming songs and the playlist, each of which may be absent in the
 * JSON. Each section is parcelled as an int flag; when the flag is 1, now is followed by one Song,
 * while next and playlist are followed by a count and that many Song records. The constructor
 * reads the sections in the same order, now, next, playlist, so writing and reading must change
 * together.
 */
package com.gartetra.radiocapital.backend.model.webradio

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Songs(
        @SerializedName("now")
        val now: Song?,
        @SerializedName("next")
        val next: List<Song>?,
        @SerializedName("playlist")
        val playlist: List<Song>?
) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else Song.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else arrayListOf<Song>().apply {
                // For example, three upcoming songs appear as 1, 3, then three Song records, and
                // the playlist flag is read after them.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Song.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null
            else arrayListOf<Song>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Song.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        now.let {
            if (now == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // now needs no count because it is a single Song.
                now.writeToParcel(parcel, flags)
            }
        }
        next.let {
            if (next == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // An empty next list is written as 1 then 0 and comes back as an empty list, not
                // null.
                parcel.writeInt(next.size)
                next.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        playlist.let {
            if (playlist == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The playlist goes last, so its count and records end the Songs data in the
                // parcel.
                parcel.writeInt(playlist.size)
                playlist.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Songs> {
        override fun createFromParcel(parcel: Parcel): Songs {
            return Songs(parcel)
        }

        override fun newArray(size: Int): Array<Songs?> {
            return arrayOfNulls(size)
        }
    }
}
