/*
 * Holds one web radio station as parsed from JSON by Gson, where the three nested objects are
 * built by custom adapters, and lets it be passed between Android components as a Parcelable. The
 * parcel constructor reads values in exactly the order writeToParcel writes them. Each nullable
 * nested object is preceded by an int flag, 0 when absent and 1 when present, so the reader knows
 * whether to call that type's CREATOR.
 */
package com.gartetra.radiocapital.backend.model.webradio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.FeaturedImagesJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.GoogleAnalyticsJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.WebtrekkDeserializer
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.common.FeaturedImage
import com.gartetra.radiocapital.backend.model.common.Webtrekk

data class WebRadio (
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("streamingUrlHLS") val streamingUrlHLS: String,
    @SerializedName("metadataUrl") val metadataUrl: String,
    @SerializedName("featuredImage")
    @JsonAdapter(FeaturedImagesJsonDeserializer::class)
    val featuredImage: FeaturedImage?,
    @SerializedName("permalink") val permalink: String?,
    @SerializedName("webtrekkData")
    @JsonAdapter(WebtrekkDeserializer::class)
    val webtrekkData: Webtrekk?,
    @SerializedName("ga")
    @JsonAdapter(GoogleAnalyticsJsonDeserializer::class)
    val ga: GoogleAnalyticsParams?
    ): Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<WebRadio> {
        override fun createFromParcel(parcel: Parcel): WebRadio {
            return WebRadio(parcel)
        }

        override fun newArray(size: Int): Array<WebRadio?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Argument order must mirror writeToParcel. The two stream URLs are asserted non-null with !!,
     * so a parcel holding null there throws instead of building a station.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else FeaturedImage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if(parcel.readInt() == 0) null else Webtrekk.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else GoogleAnalyticsParams.CREATOR.createFromParcel(parcel)

    )

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(streamingUrlHLS)
        parcel.writeString(metadataUrl)
        // Writing 0 and then nothing, or 1 and then the object, keeps the parcel aligned. Without
        // the flag the reader could not tell whether FeaturedImage data follows.
        if(featuredImage == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            featuredImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(permalink)
        if(webtrekkData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            webtrekkData.writeToParcel(parcel, flags)
        }
        // Same flag scheme as above. It is written last, matching the final read in the parcel
        // constructor.
        if(ga == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            ga.writeToParcel(parcel, flags)
        }
    }
}
