/*
 * Describes one live broadcast as Gson parses it, with custom adapters for the image, Webtrekk and
 * analytics fields, and lets it travel in Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. Each nullable object is preceded by a
 * 0/1 presence flag, and the speaker list also by its size, so reading mirrors writing step for
 * step.
 */
package com.gartetra.radiocapital.backend.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.FeaturedImagesJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.GoogleAnalyticsJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.WebtrekkDeserializer
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.common.FeaturedImage
import com.gartetra.radiocapital.backend.model.common.Speaker
import com.gartetra.radiocapital.backend.model.common.Webtrekk

data class Live(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("streamingUrlHLS")
    val streamingUrlHLS: String,

    @SerializedName("streamingUrlMP3")
    val streamingUrlMP3: String,

    @SerializedName("start")
    val start: String,

    @SerializedName("end")
    val end: String,

    @SerializedName("speakers")
    val speakers: List<Speaker>?,

    @JsonAdapter(FeaturedImagesJsonDeserializer::class)
    @SerializedName("featuredImage")
    val featuredImage: FeaturedImage?,

    @SerializedName("permalink")
    val permalink: String?,

    @JsonAdapter(WebtrekkDeserializer::class)
    @SerializedName("webtrekkData")
    val webtrekkData: Webtrekk?,

    @JsonAdapter(GoogleAnalyticsJsonDeserializer::class)
    @SerializedName("ga")
    val ga: GoogleAnalyticsParams?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(streamingUrlHLS)
        parcel.writeString(streamingUrlMP3)
        parcel.writeString(start)
        parcel.writeString(end)
        // Example: two speakers write 1, then 2, then each speaker's fields; a null list writes
        // only 0.
        if (speakers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(speakers.size)
            for (speaker in speakers) {
                speaker.writeToParcel(parcel, flags)
            }
        }
        if (featuredImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featuredImage.writeToParcel(parcel, flags)
        }
        // permalink is a nullable String written directly, because writeString and readString
        // carry null themselves and need no flag.
        parcel.writeString(permalink)
        if (webtrekkData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webtrekkData.writeToParcel(parcel, flags)
        }
        if (ga == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ga.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Live> {
        override fun createFromParcel(parcel: Parcel): Live {
            // Kotlin evaluates the arguments left to right, which keeps each read in the order
            // writeToParcel wrote it.
            return Live(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else FeaturedImage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Webtrekk.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoogleAnalyticsParams.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }
}
