package com.gartetra.radiocapital.ui.program

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.program.ProgramSchedule

class ProgramScheduleDiffCallback : DiffUtil.ItemCallback<ProgramSchedule>() {
    /**
     * Rows match by id alone; any other field change counts as changed content and triggers a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: ProgramSchedule, newItem: ProgramSchedule): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ProgramSchedule, newItem: ProgramSchedule): Boolean =
        oldItem == newItem
}
