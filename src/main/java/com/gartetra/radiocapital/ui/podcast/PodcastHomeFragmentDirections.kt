/*
 * Builds the navigation action that takes a Podcast from the podcast home screen to its detail
 * screen. The companion factory wraps the podcast in a private NavDirections value. That value
 * supplies the action id and a Bundle holding the podcast under the key "podcast".
 */
package com.gartetra.radiocapital.ui.podcast

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.model.podcast.Podcast
import java.io.Serializable

public class PodcastHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionPodcastHomeToPodcastDetail(podcast: Podcast): NavDirections =
        ActionPodcastHomeToPodcastDetail(podcast)
  }

  private data class ActionPodcastHomeToPodcastDetail(
    public val podcast: Podcast
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_podcast_home_to_podcast_detail

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The put method is chosen by checking the Podcast class at run time. Parcelable is tested
        // first, so a class that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
          result.putParcelable("podcast", this.podcast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
          result.putSerializable("podcast", this.podcast as Serializable)
        } else {
          throw UnsupportedOperationException(Podcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
