/*
 * Holds one scheduled program mapped by Gson from JSON, with an optional start and end time,
 * featured image and speaker list. The start-derived getters reparse the start string on every
 * access. In the Parcel form, each nullable object is preceded by a 0/1 presence flag.
 * createFromParcel reads that flag to decide whether to read the object, so field order in both
 * methods must match.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.FeaturedImagesJsonDeserializer
import com.gartetra.radiocapital.backend.model.common.FeaturedImage
import com.gartetra.radiocapital.backend.model.common.Speaker
import com.gartetra.radiocapital.backend.utils.DayOfWeek
import com.gartetra.radiocapital.backend.utils.dayOfWeek
import com.gartetra.radiocapital.backend.utils.hour
import com.gartetra.radiocapital.backend.utils.minute
import com.gartetra.radiocapital.backend.utils.parseDateTime
import java.text.ParseException

data class ProgramSchedule(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("start")
    val start: String?,
    @SerializedName("end")
    val end: String?,
    @SerializedName("description")
    val description: String,
    @JsonAdapter(FeaturedImagesJsonDeserializer::class)
    @SerializedName("featuredImage")
    val featuredImages: FeaturedImage?,
    @SerializedName("speakers")
    val speakers: List<Speaker>?
) : Parcelable {

  // Each of these yields null when the start date is missing or cannot be parsed.
  val startHour: Int? get() = try {
    // Nothing is cached, so reading hour, minute and day of week parses the same string three
    // times.
    start?.parseDateTime()?.hour
  } catch (parseException : ParseException) {
    null
  }

  val startMinute: Int? get() = try {
    start?.parseDateTime()?.minute
  } catch (parseException : ParseException) {
    null
  }

  val startDayOfWeek: DayOfWeek? get() = try {
    start?.parseDateTime()?.dayOfWeek
  } catch (parseException : ParseException) {
    null
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(title)
    // writeString accepts null, so start and end need no presence flag, unlike the objects written
    // below.
    dest.writeString(start)
    dest.writeString(end)
    dest.writeString(description)
    // Flag 0 means absent; flag 1 means present and is followed by the image's own fields.
    if (featuredImages == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      featuredImages.writeToParcel(dest, flags)
    }
    if (speakers == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Two speakers write 1, 2, then two speaker records. An empty but non-null list writes 1, 0
      // and reads back as an empty list rather than null.
      dest.writeInt(speakers.size)
      for (speaker in speakers) {
        speaker.writeToParcel(dest, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ProgramSchedule> {
    override fun createFromParcel(parcel: Parcel): ProgramSchedule {
      val id = parcel.readInt()
      // The !! holds because title and description are non-nullable and so were written as
      // non-null strings.
      val title = parcel.readString()!!
      val start = parcel.readString()
      val end = parcel.readString()
      val description = parcel.readString()!!
      val featuredImage = if (parcel.readInt() == 0) null else FeaturedImage.CREATOR.createFromParcel(parcel)
      val speakers =
          if (parcel.readInt() == 0) null
          else {
            val numOfSpeakers = parcel.readInt()
            ArrayList<Speaker>(numOfSpeakers).apply {
              for (i in 0 until numOfSpeakers) {
                add(Speaker.CREATOR.createFromParcel(parcel))
              }
            }
          }
      return ProgramSchedule(id, title, start, end, description, featuredImage, speakers)
    }

    override fun newArray(size: Int): Array<ProgramSchedule?> = arrayOfNulls(size)
  }
}
