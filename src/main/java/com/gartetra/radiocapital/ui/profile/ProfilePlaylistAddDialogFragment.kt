/*
 * Inflates its own layout in onCreateView, then wires the two buttons in onViewCreated, where
 * binding is already set. Both buttons close the dialog.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.radiocapital.databinding.DialogProfilePlaylistAddBinding
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.ui.BaseDialogFragment

/**
 * Asks for the name of a new playlist and creates it. A blank name creates nothing.
 */
class ProfilePlaylistAddDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogProfilePlaylistAddBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProfilePlaylistAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profilePlaylistAddCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.profileInstructionAction.setOnClickListener {
            // Whitespace is trimmed first, so "  Jazz " becomes "Jazz" and an all-space entry
            // becomes empty. The create call is also skipped while parseManager is null, and the
            // dialog closes either way.
            val name = binding.profilePlaylistAddInputEdit.text?.toString()?.trim()
            if (!name.isNullOrEmpty()) {
                parseManager?.addNewPlaylist(name)
            }
            dialog?.dismiss()
        }
    }
}
