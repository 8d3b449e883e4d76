/*
 * Holds a speaker's numeric id and non-null name, parcelled as an int followed by a string.
 */
package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A host or guest of a programme, a podcast or an audio.
 */
data class Speaker(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Speaker> {
        /**
         * The name was written non-null, so readString is forced with !!, and a null string at
         * that position throws here.
         */
        override fun createFromParcel(parcel: Parcel): Speaker =
            Speaker(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Speaker?> = arrayOfNulls(size)
    }
}
