/*
 * Wraps each navigation action that leaves the profile home screen in a NavDirections value, which
 * pairs a destination action id with an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. Actions with arguments use private data classes that build their Bundle
 * only when getArguments is called. The player action is forwarded to MainNavigationDirections.
 * Callers reach everything through the companion object because the constructor is private.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.OnDemandMedia
import com.gartetra.radiocapital.profile.PersonalPlaylist
import com.gartetra.radiocapital.profile.PersonalReplay
import java.io.Serializable

class ProfileHomeFragmentDirections private constructor() {
  private data class ActionProfileHomeToPlaylist(
    val playlistName: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profile_home_to_playlist

    /**
     * The name is stored under the key "playlist_name", and the receiving destination must read it
     * back with that same key.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("playlist_name", this.playlistName)
      return result
    }
  }

  private data class ActionProfileHomeToPlaylistDelete(
    val playlistName: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profile_home_to_playlist_delete

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // This action uses the key "playlistName", while the playlist action uses "playlist_name",
      // so each destination reads a different key.
      result.putString("playlistName", this.playlistName)
      return result
    }
  }

  private data class ActionProfileHomeToReplayAdd(
    val replay: PersonalReplay,
    val playlists: Array<PersonalPlaylist>,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profile_home_to_replay_add

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the declared class, not the runtime object, so the same branch runs on
      // every call. If PersonalReplay were neither Parcelable nor Serializable, the exception
      // would surface only when navigation asks for arguments.
      if (Parcelable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
        result.putParcelable("replay", this.replay as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonalReplay::class.java)) {
        result.putSerializable("replay", this.replay as Serializable)
      } else {
        throw UnsupportedOperationException(PersonalReplay::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The array is stored as a Parcelable array, which compiles only because PersonalPlaylist is
      // a Parcelable subtype.
      result.putParcelableArray("playlists", this.playlists)
      return result
    }
  }

  public companion object {
    public fun actionProfileHomeToWelcome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_home_to_welcome)

    public fun actionProfileHomeToPlaylistsInstructions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_home_to_playlists_instructions)

    public fun actionProfileHomeToLogoutFailed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_home_to_logout_failed)

    public fun actionProfileHomeToPlaylistAdd(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_home_to_playlist_add)

    public fun actionProfileHomeToPlaylistDelete(playlistName: String): NavDirections =
        ActionProfileHomeToPlaylistDelete(playlistName)

    public fun actionProfileHomeToReplayAdd(replay: PersonalReplay,
        playlists: Array<PersonalPlaylist>): NavDirections = ActionProfileHomeToReplayAdd(replay,
        playlists)

    public fun actionProfileHomeToPlaylist(playlistName: String): NavDirections =
        ActionProfileHomeToPlaylist(playlistName)

    /**
     * Forwards to MainNavigationDirections, so this screen builds the same directions object as
     * that shared action.
     */
    public fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
