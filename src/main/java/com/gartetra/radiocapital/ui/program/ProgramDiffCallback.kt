package com.gartetra.radiocapital.ui.program

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.program.Program

class ProgramDiffCallback : DiffUtil.ItemCallback<Program>() {
    /**
     * Rows match by id alone; any other field change counts as changed content and triggers a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean =
        oldItem == newItem
}
