/*
 * Shows a confirmation dialog for deleting one playlist, whose name arrives as a navigation
 * argument. The cancel button only dismisses the dialog; the delete button asks parseManager to
 * delete the named playlist and then dismisses.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.gartetra.radiocapital.databinding.DialogProfilePlaylistDeleteBinding
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfilePlaylistDeleteDialogFragment : BaseDialogFragment() {


    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: DialogProfilePlaylistDeleteBinding

    private val args: ProfilePlaylistDeleteDialogFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProfilePlaylistDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profilePlaylistDeleteCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.profilePlaylistDeleteAction.setOnClickListener {
            // The safe call skips the deletion without error when parseManager is null, yet the
            // dialog still closes.
            parseManager?.deletePlaylist(args.playlistName)
            dialog?.dismiss()
        }

    }




}
