/*
 * Holds a radio program mapped from JSON by Gson, and the same fields also travel through an
 * Android Parcel. Derived getters choose the first usable image and take a slug from the URL. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them. Nullable
 * images and speakers are preceded by a 1 or 0 presence flag.
 */
package com.gartetra.radiocapital.backend.model.program

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.ImagesJsonDeserializer
import com.gartetra.radiocapital.backend.model.common.Images
import com.gartetra.radiocapital.backend.model.common.Speaker

data class Program(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:JsonAdapter(ImagesJsonDeserializer::class)
    @field:SerializedName("images")
    val images: Images?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("program_seasons")
    val seasons: List<Season>,
    @field:SerializedName("speakers")
    var speakers: List<Speaker>?,
    @field:SerializedName("url")
    val url: String?
) : Parcelable {

    val programImage: String?
        get() {
            // Takes the first non-blank candidate, and a null candidate counts as blank through
            // "?: false". Example: image "" and a null large image with a small image "s.jpg"
            // gives "s.jpg"; if all three are blank or null, the result is null.
            return image.takeIf { it?.isNotBlank() ?: false }
                ?: images?.largeSquareImage.takeIf { it?.isNotBlank() ?: false }
                ?: images?.smallSquareImage.takeIf { it?.isNotBlank() ?: false }
        }


    val slugName: String?
        get() {
            return url?.let {
                // A url ending in "/programs/morning-show" yields "morning-show"; a null url
                // yields null.
                Uri.parse(it)?.lastPathSegment
            }
        }

    fun lastSeason(): Season {
        // Picks the season with the greatest startDateISO by its natural ordering; maxBy throws
        // NoSuchElementException if seasons is empty.
        return seasons.maxBy { it.startDateISO }
    }

    /**
     * Seasons use a bare count with no presence flag because the list is non-null. List(n) runs
     * its lambda in index order, so records are consumed sequentially.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            Images.CREATOR.createFromParcel(parcel)
        else
            null,
        parcel.readString(),
        List(parcel.readInt()) { Season.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() != 0)
            List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) }
        else
            null,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(description)
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(this, flags)
            }

            writeString(image)
            writeInt(seasons.size)
            seasons.forEach { it.writeToParcel(this, flags) }


            // Writes flag 1, the count and then each speaker, or a lone 0 when speakers is null,
            // matching the constructor's flag-then-count read.
            speakers?.let { speakers ->
                writeInt(1)
                writeInt(speakers.size)
                speakers.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: kotlin.run {
                writeInt(0)
            }

            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel): Program {
            return Program(parcel)
        }

        override fun newArray(size: Int): Array<Program?> {
            return arrayOfNulls(size)
        }
    }
}
