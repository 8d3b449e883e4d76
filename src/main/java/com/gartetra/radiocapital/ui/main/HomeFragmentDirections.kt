/*
 * Builds the navigation requests that leave the home screen. Each companion factory returns a
 * NavDirections whose action id picks the destination and whose bundle carries any media to hand
 * over. Actions with no payload use ActionOnlyNavDirections. The four player actions wrap their
 * media in a private data class, which fills the bundle only when getArguments is called.
 */
package com.gartetra.radiocapital.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.radiocapital.MainNavigationDirections
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.OnDemandMedia
import com.gartetra.radiocapital.player.WebRadioMedia
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal media compare equal and share a hash code.
   */
  private data class ActionHomeToWebradioPlayer(
    public val media: WebRadioMedia
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_home_to_webradio_player

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test checks the declared class, not the instance, so every call takes the same
        // branch. If WebRadioMedia implements Parcelable, the bundle holds it under the key media;
        // otherwise it is stored as Serializable.
        if (Parcelable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
          // This key must match the argument name that the destination reads back from its bundle.
          result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebRadioMedia::class.java)) {
          result.putSerializable("media", this.media as Serializable)
        } else {
          // Reached only when the type implements neither interface, so the failure appears at the
          // first getArguments call, not at construction.
          throw UnsupportedOperationException(WebRadioMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the web-radio pattern but stores its ContentMedia under the key podcast.
   */
  private data class ActionHomeToPodcastPlayer(
    public val podcast: ContentMedia
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_home_to_podcast_player

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          result.putParcelable("podcast", this.podcast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          result.putSerializable("podcast", this.podcast as Serializable)
        } else {
          throw UnsupportedOperationException(ContentMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes the same ContentMedia type as the podcast action but stores it under the key program and
   * targets a different action id.
   */
  private data class ActionHomeToProgramPlayer(
    public val program: ContentMedia
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_home_to_program_player

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentMedia::class.java)) {
          result.putSerializable("program", this.program as Serializable)
        } else {
          throw UnsupportedOperationException(ContentMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores an OnDemandMedia under the key onDemand for the home-specific player action id.
   */
  private data class ActionHomeToOndemandPlayer(
    public val onDemand: OnDemandMedia
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_home_to_ondemand_player

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
          result.putParcelable("onDemand", this.onDemand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnDemandMedia::class.java)) {
          result.putSerializable("onDemand", this.onDemand as Serializable)
        } else {
          throw UnsupportedOperationException(OnDemandMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Argument-free actions return a NavDirections whose bundle is empty.
     */
    public fun actionHomeToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_settings)

    public fun actionHomeToRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_registration)

    public fun actionHomeToWebradioPlayer(media: WebRadioMedia): NavDirections =
        ActionHomeToWebradioPlayer(media)

    public fun actionHomeToPodcastPlayer(podcast: ContentMedia): NavDirections =
        ActionHomeToPodcastPlayer(podcast)

    public fun actionHomeToProgramPlayer(program: ContentMedia): NavDirections =
        ActionHomeToProgramPlayer(program)

    public fun actionHomeToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        ActionHomeToOndemandPlayer(onDemand)

    public fun actionHomeToFeedback(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_feedback)

    /**
     * Unlike actionHomeToOndemandPlayer, this forwards to MainNavigationDirections, so the action
     * id and bundle come from that class rather than from a home-specific action.
     */
    public fun actionToOndemandPlayer(onDemand: OnDemandMedia): NavDirections =
        MainNavigationDirections.actionToOndemandPlayer(onDemand)
  }
}
