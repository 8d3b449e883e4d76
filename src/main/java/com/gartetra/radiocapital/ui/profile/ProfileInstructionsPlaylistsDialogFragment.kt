/*
 * Shows a one-button dialog that explains playlists, filling the generic profile dialog layout
 * with the playlist instruction texts. The view is inflated in onCreateView and filled in
 * onViewCreated, so the binding exists before any text is applied. Tapping the button records in
 * LocalStorage that the instructions were seen and then pops the dialog off the back stack.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.DialogProfileGenericBinding
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfileInstructionsPlaylistsDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, and reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: DialogProfileGenericBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProfileGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val localStorage = LocalStorage(context)
        with(binding) {
            profileDialogHeader.setText(R.string.profile_instructions_playlist_header)
            profileDialogBody.setText(R.string.profile_instructions_playlists_body)
            profileDialogAction.setText(R.string.profile_instructions_playlists_action)
            profileDialogAction.setOnClickListener {
                // The flag is written before popping, so it is saved even though the dialog closes
                // right after.
                localStorage.shownProfilePlaylistInstructions()
                findNavController().popBackStack()
            }
        }
    }
}
