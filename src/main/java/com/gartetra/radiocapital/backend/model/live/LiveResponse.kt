/*
 * Wraps the list under the response's data key and treats its first entry as the broadcast on air,
 * which is null when the list is empty. It parcels as a count followed by each Live, and it is
 * read back in the same order.
 */
package com.gartetra.radiocapital.backend.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LiveResponse(
    @SerializedName("data")
    val contents: List<Live>

) : Parcelable {

    val onAir: Live? get() = contents.firstOrNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        for (live in contents) {
            live.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveResponse> {
        override fun createFromParcel(parcel: Parcel): LiveResponse {
            return LiveResponse(List(parcel.readInt()) { Live.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<LiveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
