/*
 * Shows a dialog with one checkbox for each passed playlist, pre-checked when that playlist
 * already contains the passed replay. On confirm, it sends the replay and the checked playlists to
 * parseManager. The binding is inflated in onCreateView and must exist before onViewCreated adds
 * the checkboxes and listeners. Cancel closes the dialog without sending anything.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.navigation.fragment.navArgs
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.databinding.DialogProfileReplayAddBinding
import com.gartetra.radiocapital.profile.PersonalPlaylist
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfileReplayAddDialogFragment : BaseDialogFragment() {

    private val args: ProfileReplayAddDialogFragmentArgs by navArgs()
    private lateinit var binding: DialogProfileReplayAddBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = DialogProfileReplayAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checkboxes are appended in args.playlists order, and the confirm handler depends on that
        // order to map each child index back to its playlist.
        args.playlists.forEach {
            val choice = CheckBox(view.context)
            choice.text = it.name
            // Each dynamically created box gets its own generated id, so no two children share an
            // id.
            choice.id = View.generateViewId()
            choice.isChecked = it.containsReplay(args.replay)
            binding.profileReplayPlaylistsChoices.addView(choice)
        }

        binding.profileReplayAction.setOnClickListener {
            val previousPlaylists = args.playlists
            val newPlaylists = mutableListOf<PersonalPlaylist>()

            // The checkboxes were added in the same order as the playlists
            previousPlaylists.forEachIndexed { index, playlist ->
                val choice = binding.profileReplayPlaylistsChoices.getChildAt(index) as CheckBox
                // Only checked playlists are kept, in their original order. For example, with
                // three playlists where boxes 0 and 2 are checked, newPlaylists holds playlists 0
                // and 2.
                if (choice.isChecked) {
                    newPlaylists.add(playlist)
                }
            }

            // The whole checked set is passed in one call. If parseManager is null, nothing is
            // sent but the dialog still closes.
            parseManager?.setReplayToPlaylists(args.replay, newPlaylists)

            dialog?.dismiss()
        }

        binding.profileReplayAddCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
