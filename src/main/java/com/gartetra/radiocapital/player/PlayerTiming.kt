/*
 * Snapshot of playback progress and of which skip controls apply, passed between components as a
 * Parcelable.
 */
package com.gartetra.radiocapital.player

import android.os.Parcel
import android.os.Parcelable

/**
 * Player progress in milliseconds. remainingMs is how far the position is from the end of the
 * window (behind live, for a live stream).
 */
data class PlayerTiming(
    val positionMs: Long,
    val durationMs: Long,
    val samplingMs: Long,
    var isPlaying: Boolean,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
) : Parcelable {
    /**
     * Example: durationMs 600000 and positionMs 590000 give 10000. Nothing clamps the result, so a
     * position past the end gives a negative value.
     */
    val remainingMs: Long get() = durationMs - positionMs

    /**
     * Reads fields in exactly the order writeToParcel writes them. The three booleans travel as
     * ints, 1 for true and 0 for false, and any non-zero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(positionMs)
        parcel.writeLong(durationMs)
        parcel.writeLong(samplingMs)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(if (hasPrevious) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlayerTiming> {
        override fun createFromParcel(parcel: Parcel) = PlayerTiming(parcel)

        override fun newArray(size: Int): Array<PlayerTiming?> = arrayOfNulls(size)
    }
}
