/*
 * Holds a login or bind reply: a status, an authorization flag and an optional profile, which is
 * parcelled inline after the flag.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("authorization") val authorization: Boolean,
    @SerializedName("profile") val profile: Profile?,
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // The flag is stored as 1 or 0, and the Creator reads any non-zero value back as true.
        parcel.writeInt(if (authorization) 1 else 0)
        // A 0 or 1 marker comes before the profile so the reader knows whether profile fields
        // follow; a null profile writes only the status, the flag and a 0.
        if (profile == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<LoginResponse>(size)

    }

}
