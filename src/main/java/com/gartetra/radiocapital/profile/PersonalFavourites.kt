/*
 * Holds the favourite replays and playlists and moves them across Android Parcels by hand:
 * writeToParcel puts each list's size followed by its items, and Creator reads them back in the
 * same order, replays first.
 */
package com.gartetra.radiocapital.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalFavourites(
    @SerializedName("replays") val replays: List<PersonalReplay>,
    @SerializedName("playlists") val playlists: List<PersonalPlaylist>,
): Parcelable {

    /**
     * True when at least one playlist's containsReplay says so, false otherwise, including when
     * there are no playlists.
     */
    fun isReplayInPlaylist(replay: PersonalReplay): Boolean {
        return playlists.firstOrNull { playlist ->
            playlist.containsReplay(replay) }
            ?.let { true }
            ?: false
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalFavourites> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalFavourites> {
        override fun createFromParcel(parcel: Parcel): PersonalFavourites {
            // Named arguments are evaluated in source order, so replays are read before playlists,
            // mirroring writeToParcel; for 2 replays and 1 playlist the parcel holds 2, r1, r2, 1,
            // p1.
            return PersonalFavourites(
                replays = List(parcel.readInt()) {
                    PersonalReplay.CREATOR.createFromParcel(parcel)
                },
                playlists = List(parcel.readInt()) {
                    PersonalPlaylist.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PersonalFavourites?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(replays.size)
        replays.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(playlists.size)
        playlists.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
