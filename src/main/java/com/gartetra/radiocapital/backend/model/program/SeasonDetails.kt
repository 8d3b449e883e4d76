/*
 * Models one season as an id, start and end strings and an optional speaker list, filled by Gson
 * from JSON keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: id, start, end, a presence
 * flag, then a count and each Speaker.
 */
package com.gartetra.radiocapital.backend.model.program

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.model.common.Speaker

data class SeasonDetails(
        @SerializedName("id")
        val seasonId: Int,
        @SerializedName("start")
        val start: String,
        @SerializedName("end")
        val end: String,
        @SerializedName("speakers")
        val speakers: List<Speaker>?) : Parcelable {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else arrayListOf<Speaker>().apply {
                // The count is read only when the flag is non-zero; for example, two speakers are
                // stored as 1, 2, then two Speaker records.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Speaker.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seasonId)
        parcel.writeString(start)
        parcel.writeString(end)
        speakers.let {
            if (speakers == null) {
                // A flag of 0 marks a null list, so no count follows and the reader skips straight
                // past.
                parcel.writeInt(0)
            } else {
                // An empty list is written as 1 then 0, so it comes back as an empty list rather
                // than null.
                parcel.writeInt(1)
                parcel.writeInt(speakers.size)
                speakers.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonDetails> {
        override fun createFromParcel(parcel: Parcel): SeasonDetails {
            return SeasonDetails(parcel)
        }

        override fun newArray(size: Int): Array<SeasonDetails?> {
            return arrayOfNulls(size)
        }
    }
}
