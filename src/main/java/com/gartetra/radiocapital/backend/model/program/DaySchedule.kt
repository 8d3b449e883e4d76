/*
 * Parcels one weekday's program schedules, where both the list and its individual entries may be
 * null. Each null is encoded as an int flag ahead of the data it guards.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable

import com.gartetra.radiocapital.backend.utils.DayOfWeek
import kotlinx.parcelize.parcelableCreator

data class DaySchedule(val dayOfWeek: DayOfWeek, val programs: List<ProgramSchedule?>?) :
    Parcelable {
    /**
     * Reads in the writer's order: the day, then the list's presence flag. createTypedArrayList
     * then reads the count and, for each entry, a flag that is non-zero before an item and zero
     * for a null entry.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<DayOfWeek>().createFromParcel(parcel),
        if (parcel.readInt() != 0)
            parcel.createTypedArrayList(ProgramSchedule)
        else
            null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dayOfWeek.writeToParcel(parcel, flags)
        if (programs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(programs.size)
            // Each entry gets its own 1 or 0 flag so that null entries survive the round trip in
            // their original positions.
            programs.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaySchedule> {
        override fun createFromParcel(parcel: Parcel): DaySchedule {
            return DaySchedule(parcel)
        }

        override fun newArray(size: Int): Array<DaySchedule?> {
            return arrayOfNulls(size)
        }
    }
}
