package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Triton (Omny) data of an audio: the URL with stitched advertisements and the ids its listening
 * sessions are reported under.
 */
data class Triton(
    @SerializedName("audioUrl")
    val audioUrl: String,
    @SerializedName("organizationId")
    val organizationId: String?,
    @SerializedName("clipId")
    val clipId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioUrl)
        parcel.writeString(organizationId)
        parcel.writeString(clipId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Triton> {
        override fun createFromParcel(parcel: Parcel): Triton =
            Triton(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Triton?> = arrayOfNulls(size)
    }
}
