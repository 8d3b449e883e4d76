/*
 * Holds the status code and optional message returned when the device is unbound, and lets the
 * object travel between Android components as a Parcelable.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Respuesta por desvincular el dispositivo.
 *
 * @property status Status code.
 * @property message Optional status message.
 */
@Suppress("unused")
data class UnbindResponse(
        @SerializedName("status")
    val status: Int,
        @SerializedName("message")
    val message: String?) : Parcelable {

    /**
     * True only when the status is exactly 200; every other code, 507 included, counts as failure.
     */
    val isSuccess: Boolean get() = status == STATUS_OK

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the status and then the message, in the order createFromParcel reads them back, so
     * both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.status)
        parcel.writeString(message)
    }

    companion object {
        private const val STATUS_OK = 200
        private const val STATUS_INTERNAL_ERROR = 507

        @JvmField val CREATOR = object : Parcelable.Creator<UnbindResponse> {

            override fun createFromParcel(parcel: Parcel): UnbindResponse {
                val status = parcel.readInt()
                val message = parcel.readString()
                return UnbindResponse(
                        status, message)
            }

            override fun newArray(size: Int): Array<UnbindResponse?> {
                return arrayOfNulls<UnbindResponse?>(size)
            }
        }
    }
}
