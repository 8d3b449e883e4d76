/*
 * Carries a podcast together with one of its seasons through an Android Parcel. The podcast's
 * fields are written first and the season's after them, and the creators read them back in that
 * same sequence. A season is written as its id, then an episode count, then each episode through
 * Audio's own parcel code; reading repeats that count-driven loop.
 */
package com.gartetra.radiocapital.backend.model.podcast

import android.os.Parcel
import android.os.Parcelable

import com.gartetra.radiocapital.backend.model.common.Audio

data class PodcastDetails(val podcast: Podcast, val season: Season) : Parcelable {
    data class Season(val id: Int, var episodes: List<Audio>) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeInt(id)
            parcel.writeInt(episodes.size)
            // The count written just before tells createFromParcel how many Audio records follow;
            // entries are never null, so no per-item flag is written.
            episodes.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Season> {
            override fun createFromParcel(parcel: Parcel): Season {
                val id = parcel.readInt()
                val episodes = mutableListOf<Audio>()

                val size = parcel.readInt()
                for (i in 0 until size) {
                    episodes.add(Audio.CREATOR.createFromParcel(parcel))
                }

                return Season(id, episodes)
            }

            override fun newArray(size: Int): Array<Season?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        podcast.writeToParcel(parcel, flags)
        season.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodcastDetails> {
        override fun createFromParcel(parcel: Parcel): PodcastDetails {
            // Kotlin evaluates arguments left to right, so the podcast is read before the season,
            // matching the order in writeToParcel.
            return PodcastDetails(
                Podcast.CREATOR.createFromParcel(parcel), Season.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PodcastDetails?> {
            return arrayOfNulls(size)
        }
    }
}
