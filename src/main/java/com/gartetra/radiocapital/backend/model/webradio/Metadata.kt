/*
 * Holds the optional Songs payload that Gson reads from the "json" key, and writes it to a Parcel
 * as an int presence flag followed by the Songs fields. The Parcel constructor reads that flag
 * first and calls Songs.CREATOR only when it is non-zero.
 */
package com.gartetra.radiocapital.backend.model.webradio

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metadata(
        @SerializedName("json")
        val songs: Songs?
) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else Songs.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        songs.let {
            // Writing 0 without any Songs data is what makes the constructor return a null songs
            // value.
            if (songs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                songs.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
