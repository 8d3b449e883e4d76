/*
 * Lets DiffUtil match playlist rows and decide which of them to redraw.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.profile.PersonalPlaylist

class ProfilePlaylistDiffCallback : DiffUtil.ItemCallback<PersonalPlaylist>() {

    override fun areItemsTheSame(
            oldItem: PersonalPlaylist,
            newItem: PersonalPlaylist
    ): Boolean {
        // Playlist names act as keys (ParseHelper keeps them unique).
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(
            oldItem: PersonalPlaylist,
            newItem: PersonalPlaylist
    ): Boolean {
        // Because the name is the key, a renamed playlist is treated as a removal plus an
        // insertion, not as a changed row.
        return oldItem == newItem
    }
}
