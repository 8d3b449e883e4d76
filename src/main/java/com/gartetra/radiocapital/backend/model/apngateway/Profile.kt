/*
 * Holds the user profile returned inside a LoginResponse, mapped from the gateway's JSON keys.
 * Gson treats the dotted alias.mailId as one literal key. All eight fields are nullable strings
 * and are parcelled in declaration order, which is how LoginResponse nests them.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("user_type") val userType: String?,
    @SerializedName("hash_id") val hashId: String?,
    @SerializedName("profile_id") val profileId: String?,
    @SerializedName("gigyaId") val gigyaId: String?,
    @SerializedName("wt_id") val wtId: String?,
    @SerializedName("alias.mailId") val aliasMailId: String?,
    @SerializedName("sn") val surname: String?,
    @SerializedName("givenname") val name: String?,
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    override fun describeContents() = 0

    /**
     * The write order here, from userType to name, must match the read order in
     * Creator.createFromParcel; swapping lines on either side shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType)
        parcel.writeString(hashId)
        parcel.writeString(profileId)
        parcel.writeString(gigyaId)
        parcel.writeString(wtId)
        parcel.writeString(aliasMailId)
        parcel.writeString(surname)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Any readString here may return null, which mirrors a null field written above.
            return Profile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }

}
