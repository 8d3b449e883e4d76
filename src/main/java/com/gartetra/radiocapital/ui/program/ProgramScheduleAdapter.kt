/*
 * Shows a list of ProgramSchedule entries in a RecyclerView, with one item_program_schedule row
 * per entry. The ListAdapter computes row changes with ProgramScheduleDiffCallback.
 * onCreateViewHolder inflates a binding into a ProgramScheduleViewHolder, and onBindViewHolder
 * hands that holder the item at its position.
 */
package com.gartetra.radiocapital.ui.program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.backend.model.program.ProgramSchedule
import com.gartetra.radiocapital.databinding.ItemProgramScheduleBinding
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare

// The ProgramScheduleAdapter class is responsible for adapting ProgramSchedule objects and binding them
// to the views in RecyclerViews
internal class ProgramScheduleAdapter(
) : ListAdapter<ProgramSchedule, RecyclerView.ViewHolder>(ProgramScheduleDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProgramScheduleViewHolder(
            ItemProgramScheduleBinding.inflate(parent.inflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ProgramScheduleViewHolder.
        getItem(position).let { programListItem ->
            (holder as ProgramScheduleViewHolder).bind(programListItem)
        }
    }

    /**
     * Binds a ProgramSchedule to an item_program_schedule row: start time, title,
     * speakers and a rounded square image.
     */
    internal class ProgramScheduleViewHolder(
        private val binding: ItemProgramScheduleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads binding.programSchedule when clicked,
            // so it acts on whatever item is bound at that moment and does nothing before the
            // first bind.
            binding.setClickListener { view ->
                binding.programSchedule?.let { programSchedule ->
                    onItemClick(view, programSchedule)
                }
            }
        }

        fun bind(item: ProgramSchedule) {
            binding.apply {
                programSchedule = item
                // Both parts are needed: for example, startHour 9 and startMinute 5 show as
                // "09:05", and if either is missing the text is empty.
                programHour.text = if (item.startHour != null && item.startMinute != null) {
                    "${item.startHour!!.to2digits()}:${item.startMinute!!.to2digits()}"
                } else {
                    ""
                }

                programTitle.text = item.title
                // With no speakers list the row shows an empty string rather than "null".
                programSpeaker.text = item.speakers?.joinToString(separator = ", ") { it.name }.orEmpty()
                // The small square image is preferred, falling back to the large one when the
                // small is absent.
                programImage.loadRoundedSquare(
                    item.featuredImages?.images?.smallSquareImage
                        ?: item.featuredImages?.images?.largeSquareImage
                )

                // Applies the pending programSchedule binding right away, so a recycled row does
                // not briefly show its previous item.
                executePendingBindings()
            }
        }

        private fun Int.to2digits(): String = if (this < 10) "0$this" else toString()

        // Item clicks are currently ignored.
        private fun onItemClick(view: View, item: ProgramSchedule) {
        }
    }
}
