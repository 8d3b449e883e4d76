/*
 * Pairs a Program with its speakers and flattens both into a Parcel so the pair can be passed
 * between Android components. writeToParcel writes the program, then a speaker count, then each
 * speaker. createFromParcel reads back in that same order, so the two methods must change
 * together.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.backend.model.common.Speaker

data class ProgramContent(
    val program: Program,
    val speakers: List<Speaker>
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    program.writeToParcel(dest, flags)
    dest.writeInt(speakers.size)
    for (speaker in speakers) speaker.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ProgramContent> {
    override fun createFromParcel(parcel: Parcel): ProgramContent {
      val program = Program.CREATOR.createFromParcel(parcel)
      val numOfSpeakers = parcel.readInt()
      val speakers = ArrayList<Speaker>(numOfSpeakers)
      // The count read just before fixes how many speaker records to consume. A count of zero runs
      // no iterations and gives an empty list.
      for (i in 0 until numOfSpeakers) speakers.add(Speaker.CREATOR.createFromParcel(parcel))
      return ProgramContent(program, speakers)
    }
    override fun newArray(size: Int): Array<ProgramContent?> = arrayOfNulls(size)
  }
}
