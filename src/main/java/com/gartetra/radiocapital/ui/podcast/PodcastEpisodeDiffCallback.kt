package com.gartetra.radiocapital.ui.podcast

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.common.Audio

class PodcastEpisodeDiffCallback : DiffUtil.ItemCallback<Audio>() {
    /**
     * Rows match by id alone; any other field change counts as changed content and triggers a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: Audio, newItem: Audio): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Audio, newItem: Audio): Boolean =
        oldItem == newItem
}
