/*
 * Wraps the numeric status of a bind reply and lets it travel in a Parcel. Only 200 counts as
 * success, and every other code, including those listed in the companion, counts as failure.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BindResponse(
    @SerializedName("status") val status: Int,
) : Parcelable {
    fun isSuccess() = (status == STATUS_OK)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindResponse> = Creator()

        // Codici di risposta
        private const val STATUS_OK = 200
        private const val STATUS_DELETED = 550
        private const val STATUS_INVALID_PROFILE = 551
        private const val STATUS_INVALID_PASSWORD = 554
        private const val STATUS_NO_SUBSCRIBER = 559
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Only the status is written, so the Creator reads back exactly one int.
        parcel.writeInt(status)
    }

    /**
     * Rebuilds the object from the single int written by writeToParcel.
     */
    class Creator : Parcelable.Creator<BindResponse> {
        override fun createFromParcel(parcel: Parcel): BindResponse =
            BindResponse(parcel.readInt())

        override fun newArray(size: Int) =
            arrayOfNulls<BindResponse>(size)

    }

}
