/*
 * Carries one programme entry across component boundaries as a Parcelable.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable

/**
 * A live programme as the on-air state lists it; dates are the API's Rome-time strings.
 */
data class ProgramInfo(
    val programId: Int?,
    val programName: String,
    val startDate: String,
    val endDate: String,
    val coverURL: String?,
) : Parcelable {
    /**
     * Field order must mirror writeToParcel. programId goes through readValue/writeValue, which
     * tag the value so that null survives. The three name and date strings are asserted non-null
     * on read, while coverURL may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(programId)
        parcel.writeString(programName)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(coverURL)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProgramInfo> {
        override fun createFromParcel(parcel: Parcel) = ProgramInfo(parcel)

        override fun newArray(size: Int): Array<ProgramInfo?> = arrayOfNulls(size)
    }
}
