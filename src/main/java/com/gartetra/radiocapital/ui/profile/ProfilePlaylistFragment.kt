/*
 * Shows one personal playlist, picked by the name passed as a navigation argument, as a title, a
 * cover image and a list of replays. The fragment writes that name into the view model's name
 * flow. The view model matches it against each emission of the ParseHelper content flow and
 * exposes the result as LiveData, which the fragment observes for the view's lifetime. Each replay
 * opens a popup menu whose delete and remove actions go through parseManager, and the screen
 * redraws only when the content or name flow emits.
 */
package com.gartetra.radiocapital.ui.profile

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.databinding.FragmentProfilePlaylistBinding
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.profile.ParseHelper
import com.gartetra.radiocapital.profile.PersonalPlaylist
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.ui.widget.DividerItemDecorator
import com.gartetra.radiocapital.utils.load
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class ProfilePlaylistFragment : Fragment() {

    class ViewModel(val app: Application) : AndroidViewModel(app) {
        /**
         * Starts null and is set by the fragment from the navigation argument; each new value
         * re-runs the match against the latest content.
         */
        val playlistName = MutableStateFlow<String?>(null)

        private val parseHelper: ParseHelper by lazy { RadioCapitalApp.instance.appManager.parseHelper }

        // Picks from the latest favourites the playlist whose name matches playlistName
        val playlist: LiveData<PersonalPlaylist?> get() = parseHelper.content.transformLatest {
            // transformLatest cancels the previous inner collection whenever content emits, so the
            // name is always matched against the newest playlists. Being a getter, each read
            // builds a new chain; the fragment reads it once per view.
            emitAll(playlistName.map { name -> it.playlists.firstOrNull { it.name == name } })
        }.asLiveData()
    }

    private val viewModel: ViewModel by viewModels()
    private val args: ProfilePlaylistFragmentArgs by navArgs()
    private lateinit var binding: FragmentProfilePlaylistBinding
    /**
     * Lazy because it needs resources, which are first read at addItemDecoration after the view
     * exists.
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
        binding = FragmentProfilePlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // Passing no openable layout means no drawer is opened. The fallback returns false, so an
        // up press the controller cannot handle is reported as unhandled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.profilePlaylistToolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )

        val adapter = ProfileReplaysAdapter { view, replay, _ ->
            openOptionsMenu(view, replay)
        }

        // A StateFlow skips equal values, so setting the same name again after view recreation
        // triggers no extra match.
        viewModel.playlistName.update { args.playlistName }

        binding.profilePlaylistAudios.addItemDecoration(decorator)
        viewModel.playlist.observe(viewLifecycleOwner) { playlist ->
            binding.let {
                // A null playlist means no name matched: the title and list are cleared rather
                // than left stale.
                it.profilePlaylistName.text = playlist?.name ?: ""
                it.profilePlaylistImage.load(playlist?.coverUrl)
                it.profilePlaylistAudios.adapter = adapter
                adapter.submitList(playlist?.replays ?: emptyList())
            }
        }
    }

    private fun openOptionsMenu(view: View, replay: PersonalReplay) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.menu_replay, popup.menu)
        // The add-to-playlist entry is hidden here, so the menu offers only delete and remove.
        popup.menu.findItem(R.id.menu_replay_add_to_playlist).isVisible = false
        popup.setOnMenuItemClickListener { item ->
            handleSelectedOption(item, replay)
            // Returning true marks every click as consumed, including ids that match no action.
            true
        }
        popup.show()
    }

    private fun handleSelectedOption(item: MenuItem, replay: PersonalReplay) =
        when (item.itemId) {
            // When parseManager is null, neither action runs and the menu simply closes.
            R.id.menu_replay_delete -> parseManager?.deleteReplay(replay)
            // The replay is removed from the playlist named by the navigation argument, not from
            // the loaded playlist object.
            R.id.menu_replay_remove -> parseManager?.removeReplayFromPlaylist(replay, args.playlistName)
            else -> Unit
        }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from the background logs another view.
        analytics.trackScreenViewed(Screen.playlist)
    }
}
