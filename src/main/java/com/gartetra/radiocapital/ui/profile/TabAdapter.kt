/*
 * Supplies the two profile tabs to a ViewPager2: position 0 gives replays and any other position
 * gives playlists. getItemLabel uses the same split, so each tab's title matches its page.
 */
package com.gartetra.radiocapital.ui.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartetra.radiocapital.R

internal class TabAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) ProfileReplaysFragment.newInstance() else ProfilePlaylistsFragment.newInstance()
    }

    fun getItemLabel(position: Int): Int {
        return if (position == 0) R.string.profile_home_replays else R.string.profile_home_playlist
    }

}
