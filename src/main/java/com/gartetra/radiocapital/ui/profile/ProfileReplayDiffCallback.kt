/*
 * Tells the replay list adapter how to compare list entries when computing updates.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.profile.PersonalReplay

class ProfileReplayDiffCallback : DiffUtil.ItemCallback<PersonalReplay>() {

    override fun areItemsTheSame(
            oldItem: PersonalReplay,
            newItem: PersonalReplay
    ): Boolean {
        // Identity is the episode's audio id, so a replay whose other fields change still counts
        // as the same row.
        return oldItem.episode.audio.id == newItem.episode.audio.id
    }


    override fun areContentsTheSame(
            oldItem: PersonalReplay,
            newItem: PersonalReplay
    ): Boolean {
        // Relies on PersonalReplay's equals to decide whether the row must be rebound.
        return oldItem == newItem
    }
}
