/*
 * Carries one nullable tracking title and parcels it as a single string, which writeString and
 * readString pass through even when null.
 */
package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Webtrekk tracking data of a live programme or a web radio.
 */
data class Webtrekk(
    @SerializedName("wbTitle")
    val wbTitle: String?
) : Parcelable {

    /**
     * The creator reads exactly one string back, so a new field must be added to both sides in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wbTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Webtrekk> {
        override fun createFromParcel(parcel: Parcel): Webtrekk = Webtrekk(parcel.readString())

        override fun newArray(size: Int): Array<Webtrekk?> = arrayOfNulls(size)
    }
}
