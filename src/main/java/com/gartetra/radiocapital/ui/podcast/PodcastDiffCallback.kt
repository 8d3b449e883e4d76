package com.gartetra.radiocapital.ui.podcast

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.podcast.Podcast

class PodcastDiffCallback : DiffUtil.ItemCallback<Podcast>() {
    /**
     * Rows match by id alone; any other field change counts as changed content and triggers a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: Podcast, newItem: Podcast): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Podcast, newItem: Podcast): Boolean =
        oldItem == newItem
}
