/*
 * Wraps one web radio content item as player media that can be parcelled, shown in the player
 * preview, tagged for IMA ads and reported to analytics as live audio. The whole state is the
 * content object: writeToParcel stores it and the Parcel constructor, reached through CREATOR,
 * reads it back, while every other method only reads fields from it.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.analytics.AnalyticsAudioType
import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent
import com.gartetra.radiocapital.sdk.ima.ImaManager

data class WebRadioMedia(
    val webRadioContent: WebRadioContent
) : Parcelable,
    IPlayerMedia,
    AudioAnalyticsParamsProvider {

    /**
     * Reads the single parcelable written by writeToParcel using this class's loader; the !!
     * throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<WebRadioContent>(WebRadioMedia::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(webRadioContent, flags)
    }

    override fun describeContents() = 0

    override fun getPlaylistName() = null

    /**
     * The cover prefers the small square image and falls back to the large one; the song title and
     * artist come from the now-playing metadata and stay null when it is absent.
     */
    override fun toPlayerPreview(): PlayerPreview {
        return PlayerPreview(
            coverUrl = (webRadioContent.webradio.featuredImage?.images?.smallSquareImage ?: webRadioContent.webradio.featuredImage?.images?.largeSquareImage),
            text1 = webRadioContent.webradio.title,
            text2 = webRadioContent.metadata?.songs?.now?.title,
            text3 = webRadioContent.metadata?.songs?.now?.artist
        )
    }

    override fun imaName(): String? =  webRadioContent.webradio.title

    override fun imaSection(): ImaManager.Section = ImaManager.Section.WEBRADIO_PLAYER

    override fun getAnalyticsUrlString(): String? {
        return webRadioContent.webradio.streamingUrlHLS
    }

    override fun getAnalyticsAudioType(): AnalyticsAudioType {
        return AnalyticsAudioType.live
    }

    override fun getAnalyticsId(): Int? {
        return webRadioContent.webradio.id
    }

    override fun getAnalyticsTitle(): String? {
        return webRadioContent.webradio.webtrekkData?.wbTitle
    }

    override fun getAnalyticsHierarchy(): GoogleAnalyticsParams? {
        return webRadioContent.webradio.ga
    }

    /**
     * Duration and video reference are not reported for this media, so both return null.
     */
    override fun getAnalyticsTotalDurationSeconds(): Double? {
        return null
    }

    override fun getAnalyticsVideoRef(): Int? {
        return null
    }

    companion object CREATOR : Parcelable.Creator<WebRadioMedia> {
        override fun createFromParcel(parcel: Parcel): WebRadioMedia {
            return WebRadioMedia(parcel)
        }

        override fun newArray(size: Int): Array<WebRadioMedia?> {
            return arrayOfNulls(size)
        }
    }
}
