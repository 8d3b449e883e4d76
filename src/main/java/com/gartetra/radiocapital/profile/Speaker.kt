/*
 * Holds a speaker's id and optional name, with Gson key mappings and Parcelable support. It writes
 * and reads id then name. SimpleAudio calls writeToParcel and CREATOR directly to inline its
 * speakers, so any change to this order also changes SimpleAudio's parcel format.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Speaker(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Speaker> {
            override fun createFromParcel(parcel: Parcel): Speaker {
                return Speaker(
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Speaker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
