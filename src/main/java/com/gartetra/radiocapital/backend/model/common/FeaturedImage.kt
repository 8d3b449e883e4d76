/*
 * Wraps the optional Images object that ImagesJsonDeserializer produces so it can travel in a
 * Parcel. writeToParcel writes a presence flag before the nested images, and CREATOR reads that
 * flag back to decide whether to rebuild them, so both sides must keep the same order.
 */
package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.ImagesJsonDeserializer

/**
 * Featured image of a live programme, a web radio or a schedule entry.
 */
data class FeaturedImage(
    @SerializedName("images")
    @JsonAdapter(ImagesJsonDeserializer::class)
    val images: Images?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker with nothing after it stands for null, and createFromParcel then returns
        // FeaturedImage(null).
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeaturedImage> {
        override fun createFromParcel(parcel: Parcel): FeaturedImage =
            FeaturedImage(if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<FeaturedImage?> = arrayOfNulls(size)
    }
}
