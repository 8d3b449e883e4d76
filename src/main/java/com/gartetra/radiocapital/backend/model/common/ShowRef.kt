/*
 * Holds an optional id and name of a show and parcels both in declaration order.
 */
package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Reference from an audio to its series or programme.
 */
data class ShowRef(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null id is written and read back as
        // null, and createFromParcel casts the result to Int?.
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShowRef> {
        override fun createFromParcel(parcel: Parcel): ShowRef =
            ShowRef(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

        override fun newArray(size: Int): Array<ShowRef?> = arrayOfNulls(size)
    }
}
