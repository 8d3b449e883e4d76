/*
 * Turns paged Program items into grid cells, comparing pages with ProgramDiffCallback and creating
 * a ProgramViewHolder for every view type.
 */
package com.gartetra.radiocapital.ui.program

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.databinding.ItemProgramGridBinding
import com.gartetra.radiocapital.utils.inflater

internal class ProgramsAdapter :
    PagingDataAdapter<Program, RecyclerView.ViewHolder>(ProgramDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProgramGridBinding.inflate(parent.inflater(), parent, false)
        return ProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Paging yields null for placeholders that have not loaded yet, and those positions are
        // left unbound.
        if (item != null) {
            (holder as ProgramViewHolder).bind(item)
        }
    }
}
