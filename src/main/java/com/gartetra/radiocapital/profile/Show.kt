/*
 * Describes a program or podcast parsed by Gson and sent through Android Parcels. Each nullable
 * Int or list is written as a 0/1 presence flag, followed by the value only when the flag is 1,
 * and the Parcel constructor reads the fields in that same order.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Show(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: Type,
    @SerializedName("name") val name: String?,
    @SerializedName("small_image_url") val smallImageUrl: String? = null,
    @SerializedName("large_image_url") val largeImageUrl: String? = null,
    @SerializedName("speakers") val speakers: List<Speaker>? = null,
    @SerializedName("season_id") val seasonId: Int? = null
) : Parcelable {
    /**
     * Each readInt() == 0 check consumes the flag: id 5 is written as 1 then 5, so the first read
     * sees 1 and the second returns 5, while a null id is a single 0.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        type = enumValueOf(parcel.readString()!!),
        name = parcel.readString(),
        smallImageUrl = parcel.readString(),
        largeImageUrl = parcel.readString(),
        speakers = if (parcel.readInt() == 0) null else mutableListOf<Speaker>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Speaker.CREATOR.createFromParcel(parcel)) }
        },
        seasonId = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Written by constant name because the constructor's enumValueOf needs that exact name.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(smallImageUrl)
        parcel.writeString(largeImageUrl)
        if (speakers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many Speaker records come next.
            parcel.writeInt(speakers.size)
            speakers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (seasonId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(seasonId)
        }
    }

    override fun describeContents() = 0

    /**
     * Gson matches these lowercase names to the JSON type values.
     */
    enum class Type {
        program, podcast
    }

    companion object CREATOR : Parcelable.Creator<Show> {
        override fun createFromParcel(parcel: Parcel) = Show(parcel)
        override fun newArray(size: Int): Array<Show?> = arrayOfNulls(size)
    }
}
