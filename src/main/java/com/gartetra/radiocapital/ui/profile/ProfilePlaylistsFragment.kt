/*
 * Shows the signed-in user's personal playlists as a name-sorted list inside a parent
 * ProfileHomeFragment, whose view model it shares rather than owning one. Once the view exists,
 * onViewCreated borrows that view model, attaches the adapter and a divider, and resubmits the
 * sorted playlists each time the contents emit. Each row keeps its playlist in the row binding.
 * Tapping a row opens that playlist, and its options button opens a popup whose delete entry opens
 * the delete destination. The add button opens the playlist-add destination, and every navigation
 * identifies a playlist only by its name.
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentProfilePlaylistsBinding
import com.gartetra.radiocapital.databinding.ItemProfilePlaylistBinding
import com.gartetra.radiocapital.profile.PersonalPlaylist
import com.gartetra.radiocapital.ui.widget.DividerItemDecorator
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare

class ProfilePlaylistsFragment : Fragment() {
    private lateinit var binding: FragmentProfilePlaylistsBinding
    /**
     * Assigned in onViewCreated from the parent fragment, so it must not be read before the view
     * is created.
     */
    private lateinit var viewModel: ProfileHomeFragment.ViewModel

    /**
     * Lazy, so resources and the activity theme are read only once the fragment is attached, and
     * one decorator serves every view this fragment creates.
     */
    private val decorator: DividerItemDecorator by lazy {
        DividerItemDecorator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.item_decorator_dark,
                activity?.theme
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfilePlaylistsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless this fragment is hosted as a child of ProfileHomeFragment.
        viewModel = (parentFragment as ProfileHomeFragment).viewModel
        val adapter = ProfilePlaylistAdapter()
        binding.profilePlaylistsList.adapter = adapter
        binding.profilePlaylistsList.addItemDecoration(decorator)

        // The observer is tied to the view lifecycle, so it stops with the view. For playlists
        // named "Rock" and "Ambient", the adapter receives "Ambient" then "Rock".
        viewModel.contents.observe(viewLifecycleOwner) { favourites ->
            adapter.submitList(favourites.playlists.sortedBy { it.name })
        }
        binding.profilePlaylistsAddButton.setOnClickListener {
            val directions = ProfileHomeFragmentDirections.actionProfileHomeToPlaylistAdd()
            view.findNavController().navigate(directions)
        }
    }

    /**
     * The popup is anchored to the tapped options button, and the listener reports every item as
     * handled, even those handleSelectedOption ignores.
     */
    private fun openOptionsMenu(view: View, playlist: PersonalPlaylist) {
        val menu = PopupMenu(view.context, view)
        menu.menuInflater.inflate(R.menu.menu_playlist, menu.menu)
        menu.setOnMenuItemClickListener {
            this.handleSelectedOption(it, playlist)
            true
        }
        menu.show()
    }

    /**
     * Only the delete item acts; any other menu item does nothing. The delete destination receives
     * the playlist name.
     */
    private fun handleSelectedOption(menuItem: MenuItem, playlist: PersonalPlaylist) {
        val itemId = menuItem.itemId

        if (itemId == R.id.menu_playlist_delete) {
            this.findNavController()
                .navigate(ProfileHomeFragmentDirections.actionProfileHomeToPlaylistDelete(playlist.name))
        }
    }

    inner class ProfilePlaylistAdapter :
        ListAdapter<PersonalPlaylist, RecyclerView.ViewHolder>(ProfilePlaylistDiffCallback()) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = parent.inflater()
            val binding = ItemProfilePlaylistBinding.inflate(inflater, parent, false)
            return ProfilePlaylistViewHolder(binding)
        }

        /**
         * The cast holds because onCreateViewHolder creates only ProfilePlaylistViewHolder
         * instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.let {
                val item = getItem(position)
                (it as ProfilePlaylistViewHolder).bind(item)
            }
        }

    }

    /**
     * Inner, so rows can call the fragment's openOptionsMenu.
     */
    private inner class ProfilePlaylistViewHolder(private val binding: ItemProfilePlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder and read binding.playlist when clicked, so a
         * recycled row acts on its current item. Clicks before the first bind find null and are
         * ignored.
         */
        init {
            binding.setClickListener { view ->
                binding.playlist?.let { item -> onItemClick(view, item) }
            }
            binding.setOptionsListener { view ->
                binding.playlist?.let { item -> openOptionsMenu(view, item) }
            }
        }

        /**
         * Storing the item in the binding is what the click listeners depend on.
         * executePendingBindings applies the change at once instead of on the next frame.
         */
        fun bind(item: PersonalPlaylist) {
            binding.apply {
                playlist = item
                playlistName.text = item.name
                playlistImage.loadRoundedSquare(item.coverUrl)
                executePendingBindings()
            }
        }

        private fun onItemClick(view: View, item: PersonalPlaylist) {
            val directions = ProfileHomeFragmentDirections.actionProfileHomeToPlaylist(item.name)
            view.findNavController().navigate(directions)
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments, and onViewCreated reads none.
         */
        fun newInstance(): ProfilePlaylistsFragment {
            return ProfilePlaylistsFragment()
        }
    }
}
