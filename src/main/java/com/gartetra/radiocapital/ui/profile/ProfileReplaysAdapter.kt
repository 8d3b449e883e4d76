/*
 * Shows personal replays in a RecyclerView and computes updates with ProfileReplayDiffCallback.
 * Each row shows a replay's audio name, show name and cover. Tapping a row opens the on-demand
 * player with the whole current list, starting at that replay. The options control passes the
 * view, the replay and the current list to the onOptionsClick callback that the owner supplies.
 */
package com.gartetra.radiocapital.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.databinding.ItemProfileReplayBinding
import com.gartetra.radiocapital.player.OnDemandMedia
import com.gartetra.radiocapital.profile.Episode
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.setTextOrHide

class ProfileReplaysAdapter(
        private val onOptionsClick: (View, PersonalReplay, MutableList<PersonalReplay>) -> Unit
) : ListAdapter<PersonalReplay, RecyclerView.ViewHolder>(ProfileReplayDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProfileReplayBinding.inflate(parent.inflater(), parent, false)
        return ProfileReplayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ProfileReplayViewHolder).bind(item)
    }

    /**
     * Turns the whole list into a playlist. For example, with four replays, tapping the third
     * gives index 2 and all four episodes.
     */
    fun openReplaysPlayer(navController: NavController, currentItem: PersonalReplay) {
        val list = currentList
        // indexOf uses equality. If the item is no longer in currentList, index is -1.
        val index = list.indexOf(currentItem)
        val episodes: List<Episode> = list.map {
            it.episode
        }
        val media =
                OnDemandMedia(episodes, index, OnDemandMedia.Source.PERSONAL_AREA)

        navController.navigate(MainNavigationDirections.actionToOndemandPlayer(media))
        // The screen view is logged after the navigation request is made.
        analytics.trackScreenViewed(Screen.playlist_player)
    }

    fun openOptions(view: View, item: PersonalReplay) {
        onOptionsClick(view, item, currentList)
    }

    private inner class ProfileReplayViewHolder(
            private val binding: ItemProfileReplayBinding
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder. Because holders are reused, each click reads
         * binding.replay at that moment instead of capturing an item.
         */
        init {
            binding.setClickListener {
                // A click arriving before any replay has been bound is ignored.
                binding.replay?.let { replay ->
                    openReplaysPlayer(it.findNavController(), replay)
                }
            }

            binding.setOptionsListener {
                binding.replay?.let { replay ->
                    openOptions(it, replay)
                }
            }
        }

        fun bind(item: PersonalReplay) {
            binding.apply {
                // Setting replay also updates what the click and options listeners will act on.
                replay = item
                audioName.setTextOrHide(item.episode.audio.name)
                showName.setTextOrHide(item.episode.show.name)
                audioImage.loadRoundedSquare(item.episode.coverUrl())
                // Applies pending data-binding changes immediately, so a recycled row does not
                // briefly show the previous replay's values.
                executePendingBindings()
            }
        }
    }
}
