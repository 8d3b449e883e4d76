package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Reference to a season of a series or a programme; its id is the season_id of the audios.
 */
data class SeasonRef(
    @SerializedName("id")
    val id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeasonRef> {
        override fun createFromParcel(parcel: Parcel): SeasonRef = SeasonRef(parcel.readInt())

        override fun newArray(size: Int): Array<SeasonRef?> = arrayOfNulls(size)
    }
}
