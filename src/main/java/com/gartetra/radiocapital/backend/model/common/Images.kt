/*
 * Holds up to three nullable image URLs and parcels them as three strings in a fixed order: large
 * square, small square, then banner. createFromParcel reads them back by position, so reordering
 * either side swaps the fields.
 */
package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Square images of a content, in two sizes, and its banner.
 */
data class Images(
    @SerializedName("largeSquareImage")
    val largeSquareImage: String?,
    @SerializedName("smallSquareImage")
    val smallSquareImage: String?,
    @SerializedName("bannerImage")
    val bannerImage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString carry null through, so missing images need no presence flag
        // here.
        parcel.writeString(largeSquareImage)
        parcel.writeString(smallSquareImage)
        parcel.writeString(bannerImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images =
            Images(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
    }
}
