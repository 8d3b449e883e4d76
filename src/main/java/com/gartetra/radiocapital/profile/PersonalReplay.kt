/*
 * Wraps one Episode for a personal playlist; its Parcel form is only the episode's own fields,
 * written and read through Episode's writeToParcel and CREATOR with no extra header.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalReplay(
    @SerializedName("episode") val episode: Episode
) : Parcelable {
    constructor(parcel: Parcel) : this(Episode.CREATOR.createFromParcel(parcel)) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        episode.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PersonalReplay> {
        override fun createFromParcel(parcel: Parcel) = PersonalReplay(parcel)
        override fun newArray(size: Int): Array<PersonalReplay?> = arrayOfNulls(size)
    }
}
