/*
 * Draws one program in a grid cell and opens its detail screen when tapped, passing the program as
 * the navigation argument. bind stores the item on the binding, so the listener set once in init
 * always reads the currently bound program.
 */
package com.gartetra.radiocapital.ui.program

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.databinding.ItemProgramGridBinding
import com.gartetra.radiocapital.utils.loadRoundedSquare

internal class ProgramViewHolder(
    private val binding: ItemProgramGridBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setClickListener {
            // A tap before the first bind finds no program, so it does nothing.
            binding.program?.let { program ->
                onItemClick(it, program)
            }
        }
    }

    fun bind(item: Program) {
        binding.apply {
            program = item
            programTitle.text = item.name
            programImage.loadRoundedSquare(item.programImage)
            executePendingBindings()
        }
    }

    private fun onItemClick(view: View, item: Program) {
        val direction = ProgramsHomeFragmentDirections.actionProgramHomeToProgramDetail(item)
        // The controller is looked up from the clicked view's hierarchy, which is the navigation
        // host that contains the list.
        view.findNavController().navigate(direction)
    }
}
