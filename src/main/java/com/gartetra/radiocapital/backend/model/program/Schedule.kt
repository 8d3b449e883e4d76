/*
 * Wraps the scheduled programs found under the JSON "data" key, where the list and each entry may
 * be null. The Parcel form writes a list flag, a size, then a flag plus the program for each
 * entry. This keeps null entries in their positions across the round trip.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("data")
    val programs: List<ProgramSchedule?>?
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (programs == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(programs.size)
      for (program in programs) {
        // For example, [A, null] writes 1, 2, 1, then A's fields, then 0.
        if (program == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          program.writeToParcel(dest, flags)
        }
      }
    }

  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Schedule> {

    override fun createFromParcel(parcel: Parcel): Schedule {
      val programs =
          if (parcel.readInt() == 0) null
          else {
            val numOfPrograms = parcel.readInt()
            ArrayList<ProgramSchedule?>(numOfPrograms).apply {
              for (i in 0 until numOfPrograms) {
                add(
                    if (parcel.readInt() == 0) null
                    else ProgramSchedule.CREATOR.createFromParcel(parcel)
                )
              }
            }
          }
      return Schedule(programs)
    }

    override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
  }
}
