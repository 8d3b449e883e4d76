/*
 * Shows the user's saved replays as a list inside ProfileHomeFragment and lets each row open a
 * popup menu to add that replay to a playlist or delete it. The list and the playlists both come
 * from the parent's shared view model, whose contents LiveData feeds the adapter. Menu choices
 * either navigate to the add-to-playlist screen or hand the replay to parseManager for deletion.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.databinding.FragmentProfileReplaysBinding
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.ui.widget.DividerItemDecorator

class ProfileReplaysFragment : Fragment() {

    private lateinit var binding: FragmentProfileReplaysBinding
    private lateinit var viewModel: ProfileHomeFragment.ViewModel
    /**
     * Lazy, so resources and the activity theme are read only once the fragment is attached and
     * the view is being set up.
     */
    private val decorator: DividerItemDecorator by lazy {
        DividerItemDecorator(
            ResourcesCompat.getDrawable(resources, R.drawable.item_decorator_dark, activity?.theme)
        )
    }

    companion object {
        fun newInstance(): ProfileReplaysFragment {
            return ProfileReplaysFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileReplaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless this fragment is hosted by ProfileHomeFragment; sharing its view
        // model lets both tabs see the same contents.
        viewModel = (parentFragment as ProfileHomeFragment).viewModel
        val adapter = ProfileReplaysAdapter { view, replay, _ ->
            openOptionsMenu(view, replay)
        }
        binding.profileReplaysList.adapter = adapter
        binding.profileReplaysList.addItemDecoration(decorator)
        // Tied to viewLifecycleOwner so updates stop with the view; each emission replaces the
        // whole list.
        viewModel.contents.observe(viewLifecycleOwner) { favourites ->
            adapter.submitList(favourites.replays)
        }
    }

    private fun openOptionsMenu(view: View, replay: PersonalReplay) {
        // The menu appears only after contents have loaded, because adding to a playlist needs the
        // playlist list from them.
        if (viewModel.contents.value != null) {
            val menu = PopupMenu(view.context, view)
            menu.menuInflater.inflate(R.menu.menu_replay, menu.menu)
            // The remove entry is hidden here, so only the add and delete actions are offered.
            menu.menu.findItem(R.id.menu_replay_remove).isVisible = false
            menu.setOnMenuItemClickListener {
                handleSelectedOption(it, replay)
                // Returning true tells PopupMenu the click was handled.
                return@setOnMenuItemClickListener true
            }
            menu.show()
        }
    }

    private fun handleSelectedOption(menuItem: MenuItem, replay: PersonalReplay) {
        when(menuItem.itemId) {
            R.id.menu_replay_add_to_playlist -> {
                val playlists = viewModel.contents.value?.playlists
                // With no loaded playlists the choice does nothing.
                if (playlists != null) {
                    findNavController().navigate(
                        ProfileHomeFragmentDirections.actionProfileHomeToReplayAdd(
                            replay,
                            playlists.toTypedArray()
                        )
                    )
                }
            }
            // If parseManager is null the delete is skipped silently.
            R.id.menu_replay_delete -> parseManager?.deleteReplay(replay)
        }
    }

}
