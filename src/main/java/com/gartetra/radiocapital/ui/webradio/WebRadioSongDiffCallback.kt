package com.gartetra.radiocapital.ui.webradio

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.webradio.Song

class WebRadioSongDiffCallback : DiffUtil.ItemCallback<Song>() {
    /**
     * Rows match by id alone; any other field change counts as changed content and triggers a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean =
        oldItem == newItem
}
