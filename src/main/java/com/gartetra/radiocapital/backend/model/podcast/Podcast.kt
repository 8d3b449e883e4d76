/*
 * Models a podcast series parsed by Gson, with images going through ImagesJsonDeserializer, and
 * makes it Parcelable by hand. Two derived getters pick a display image and a slug from the url.
 * writeToParcel writes the fields in a fixed order, with int markers before nullable nested
 * objects and lists, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.gartetra.radiocapital.backend.model.podcast

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.ImagesJsonDeserializer
import com.gartetra.radiocapital.backend.model.common.Images
import com.gartetra.radiocapital.backend.model.common.SeasonRef
import com.gartetra.radiocapital.backend.model.common.Speaker

/**
 * A podcast series of the home "series" zone, with its seasons.
 */
data class Podcast(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("images")
    @JsonAdapter(ImagesJsonDeserializer::class)
    val images: Images?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("serie_seasons")
    val seasons: List<SeasonRef>,
    @SerializedName("speakers")
    val speakers: List<Speaker>?,
    @SerializedName("authors")
    val authors: List<Speaker>?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    /**
     * Same order as Program.programImage: image, then the large, then the small square image.
     */
    val podcastImage: String?
        get() = image?.takeIf { it.isNotBlank() }
            ?: images?.largeSquareImage?.takeIf { it.isNotBlank() }
            ?: images?.smallSquareImage?.takeIf { it.isNotBlank() }

    /**
     * Last path segment of url, for example a url whose path ends in /series/my-show gives
     * my-show, and null when url is null.
     */
    val slugName: String?
        get() = url?.let { Uri.parse(it)?.lastPathSegment }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The 0 or 1 flag tells the reader whether an Images block follows.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        // seasons is non-null, so only its size precedes the entries; a size of 2 is followed by
        // two SeasonRef ints, and the reader builds a List of exactly that many.
        parcel.writeInt(seasons.size)
        seasons.forEach { it.writeToParcel(parcel, flags) }
        // Speakers come before authors, and the reader makes two identical reads in this order.
        writeSpeakers(parcel, speakers, flags)
        writeSpeakers(parcel, authors, flags)
        parcel.writeString(url)
    }

    /**
     * Writes 0 for a null list, otherwise 1, the size and each speaker, so an empty list writes 1
     * then 0 and comes back as an empty list rather than null.
     */
    private fun writeSpeakers(parcel: Parcel, list: List<Speaker>?, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Podcast> {
        /**
         * Each Parcel read advances the position, so the argument order here is the order of the
         * bytes that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): Podcast = Podcast(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            List(parcel.readInt()) { SeasonRef.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Podcast?> = arrayOfNulls(size)
    }
}
