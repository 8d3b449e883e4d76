/*
 * Models a season by id with start and end dates kept as the raw strings from JSON. It parcels the
 * three fields in declaration order and reads them back in the same order.
 */
package com.gartetra.radiocapital.backend.model.program

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("id")
    val id: Int,
    @SerializedName("start")
    val startDateISO: String,
    @SerializedName("end")
    val endDateISO: String
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(startDateISO)
    dest.writeString(endDateISO)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Season> {

    override fun createFromParcel(parcel: Parcel): Season {
      return Season(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Season?> = arrayOfNulls(size)
  }
}
