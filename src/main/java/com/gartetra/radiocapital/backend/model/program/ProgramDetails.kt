/*
 * Pairs a Program with its audio entries and writes them to a Parcel as the program, an audio
 * count, then each audio. createFromParcel must read the fields in exactly that order. Any
 * mismatch would misread every value that follows.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable
import com.gartetra.radiocapital.backend.model.common.Audio

data class ProgramDetails(
    val program: Program,
    val audios: List<Audio>
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    program.writeToParcel(dest, flags)
    dest.writeInt(audios.size)
    for (audio in audios) audio.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ProgramDetails> {
    override fun createFromParcel(parcel: Parcel): ProgramDetails {
      val program = Program.CREATOR.createFromParcel(parcel)
      val numOfAudios = parcel.readInt()
      val audios = ArrayList<Audio>(numOfAudios)
      // The list capacity is preset from the count. A count of zero leaves the loop idle and
      // returns an empty list.
      for (i in 0 until numOfAudios) audios.add(Audio.CREATOR.createFromParcel(parcel))
      return ProgramDetails(program, audios)
    }

    override fun newArray(size: Int): Array<ProgramDetails?> = arrayOfNulls(size)
  }
}
