/*
 * Pairs a WebRadio with optional Metadata and parcels them together. The station's fields come
 * first, written by WebRadio.writeToParcel, followed by a 0/1 flag and, when the flag is 1, the
 * metadata.
 */
package com.gartetra.radiocapital.backend.model.webradio

import android.os.Parcel
import android.os.Parcelable

data class WebRadioContent (val webradio: WebRadio, val metadata: Metadata?): Parcelable {
    companion object CREATOR : Parcelable.Creator<WebRadioContent> {
        override fun createFromParcel(parcel: Parcel): WebRadioContent {
            return WebRadioContent(parcel)
        }

        override fun newArray(size: Int): Array<WebRadioContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The station must be read before the metadata flag, because both reads advance the same
     * parcel position.
     */
    constructor(parcel: Parcel) : this(
        WebRadio.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        webradio.writeToParcel(parcel, flags)
        if(metadata == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }


}
