/*
 * Carries six optional level strings that Gson fills from the video_VideoLivello1 to
 * video_VideoLivello6 JSON keys. It also implements Parcelable so the object can be passed between
 * Android components inside a Parcel.
 */
package com.gartetra.radiocapital.backend.model.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoogleAnalyticsParams(
    @SerializedName("video_VideoLivello1") val lv1: String?,
    @SerializedName("video_VideoLivello2") val lv2: String?,
    @SerializedName("video_VideoLivello3") val lv3: String?,
    @SerializedName("video_VideoLivello4") val lv4: String?,
    @SerializedName("video_VideoLivello5") val lv5: String?,
    @SerializedName("video_VideoLivello6") val lv6: String?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GoogleAnalyticsParams> {
            // Reads the six strings back by position, so the argument order here must match the
            // write order in writeToParcel; a null written there comes back as null.
            override fun createFromParcel(parcel: Parcel) =
                GoogleAnalyticsParams(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString()
                )
            override fun newArray(size: Int) = arrayOfNulls<GoogleAnalyticsParams>(size)
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lv1)
        parcel.writeString(lv2)
        parcel.writeString(lv3)
        parcel.writeString(lv4)
        parcel.writeString(lv5)
        parcel.writeString(lv6)
    }
}
