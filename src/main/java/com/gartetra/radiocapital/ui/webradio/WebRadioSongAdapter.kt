/*
 * Shows a list of songs, each row with artist, title and a rounded cover image, and uses
 * ListAdapter so that submitted lists are diffed with WebRadioSongDiffCallback. onCreateViewHolder
 * inflates one row binding per holder, and onBindViewHolder copies the song at that position into
 * it.
 */
package com.gartetra.radiocapital.ui.webradio

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.backend.model.webradio.Song
import com.gartetra.radiocapital.databinding.ItemWebradioSongBinding
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare

class WebRadioSongAdapter : ListAdapter<Song, RecyclerView.ViewHolder>(WebRadioSongDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWebradioSongBinding.inflate(
            parent.inflater(), parent, false)
        return WebRadioSongViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let {
            // The cast holds because onCreateViewHolder creates a WebRadioSongViewHolder for every
            // view type.
            with(holder as WebRadioSongViewHolder) {
                bind(it)
            }
        }
    }

    class WebRadioSongViewHolder(
        private val binding: ItemWebradioSongBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: Song) {
            binding.webradioSongArtist.text = item.artist
            binding.webradioSongTitle.text = item.title

            binding.webradioSongImage.loadRoundedSquare(item.coverUrl)

            // Applies pending binding changes at once rather than on the next frame, so a recycled
            // row doesn't briefly show the previous song.
            binding.executePendingBindings()
        }
    }
}
