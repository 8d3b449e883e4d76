/*
 * Gives typed access to the player-controls layout: a cover image, an image named platerVynil, a
 * seekbar, title and subtitle texts, an advertisement text, two rows of buttons, two guidelines
 * and a loading indicator. The static inflate and bind methods resolve
 * R.layout.view_player_controls through ViewDataBinding's inflateInternal or bind. The overloads
 * without a component add DataBindingUtil's default component. The concrete subclass looks up the
 * 22 views once and passes them to the constructor by position, and the final fields then hold
 * those references for the binding's lifetime.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.gartetra.radiocapital.R;

@SuppressWarnings("unused")
public abstract class ViewPlayerControlsBinding extends ViewDataBinding {
  /**
   * ImageView under R.id.plater_vynil. The field follows the id's spelling, so code must use this
   * exact name.
   */
  @NonNull
  public final ImageView platerVynil;

  /**
   * TextView under R.id.player_advertisement.
   */
  @NonNull
  public final TextView playerAdvertisement;

  /**
   * ImageButton under R.id.player_calendar.
   */
  @NonNull
  public final ImageButton playerCalendar;

  /**
   * playerControls1 and playerControls2 are LinearLayouts under R.id.player_controls1 and
   * R.id.player_controls2.
   */
  @NonNull
  public final LinearLayout playerControls1;

  @NonNull
  public final LinearLayout playerControls2;

  /**
   * Material ShapeableImageView under R.id.player_cover.
   */
  @NonNull
  public final ShapeableImageView playerCover;

  /**
   * playerCoverGuide and playerDescriptionGuide are ConstraintLayout guidelines, exposed like any
   * other view.
   */
  @NonNull
  public final Guideline playerCoverGuide;

  @NonNull
  public final Guideline playerDescriptionGuide;

  /**
   * LinearLayout under R.id.player_descriptions.
   */
  @NonNull
  public final LinearLayout playerDescriptions;

  /**
   * playerForward15 and playerRewind15 are ImageButtons under R.id.player_forward15 and
   * R.id.player_rewind15.
   */
  @NonNull
  public final ImageButton playerForward15;

  /**
   * ImageButton under R.id.player_heart.
   */
  @NonNull
  public final ImageButton playerHeart;

  /**
   * ProgressBar under R.id.player_loading.
   */
  @NonNull
  public final ProgressBar playerLoading;

  @NonNull
  public final ImageButton playerNext;

  /**
   * ImageButton under R.id.player_play_button.
   */
  @NonNull
  public final ImageButton playerPlayButton;

  @NonNull
  public final ImageButton playerPrevious;

  @NonNull
  public final ImageButton playerRewind15;

  /**
   * SeekBar under R.id.player_seekbar.
   */
  @NonNull
  public final SeekBar playerSeekbar;

  /**
   * playerSend and playerShare are ImageButtons under R.id.player_send and R.id.player_share.
   */
  @NonNull
  public final ImageButton playerSend;

  @NonNull
  public final ImageButton playerShare;

  /**
   * playerSubtitle1 and playerSubtitle2 are TextViews under R.id.player_subtitle1 and
   * R.id.player_subtitle2.
   */
  @NonNull
  public final TextView playerSubtitle1;

  @NonNull
  public final TextView playerSubtitle2;

  /**
   * TextView under R.id.player_title.
   */
  @NonNull
  public final TextView playerTitle;

  /**
   * The 22 views are matched only by position. The parameters follow the field names
   * alphabetically, from platerVynil to playerTitle, so adding a view means inserting it at its
   * sorted place in both this list and the subclass call.
   */
  protected ViewPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView platerVynil, TextView playerAdvertisement, ImageButton playerCalendar,
      LinearLayout playerControls1, LinearLayout playerControls2, ShapeableImageView playerCover,
      Guideline playerCoverGuide, Guideline playerDescriptionGuide, LinearLayout playerDescriptions,
      ImageButton playerForward15, ImageButton playerHeart, ProgressBar playerLoading,
      ImageButton playerNext, ImageButton playerPlayButton, ImageButton playerPrevious,
      ImageButton playerRewind15, SeekBar playerSeekbar, ImageButton playerSend,
      ImageButton playerShare, TextView playerSubtitle1, TextView playerSubtitle2,
      TextView playerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platerVynil = platerVynil;
    this.playerAdvertisement = playerAdvertisement;
    this.playerCalendar = playerCalendar;
    this.playerControls1 = playerControls1;
    this.playerControls2 = playerControls2;
    this.playerCover = playerCover;
    this.playerCoverGuide = playerCoverGuide;
    this.playerDescriptionGuide = playerDescriptionGuide;
    this.playerDescriptions = playerDescriptions;
    this.playerForward15 = playerForward15;
    this.playerHeart = playerHeart;
    this.playerLoading = playerLoading;
    this.playerNext = playerNext;
    this.playerPlayButton = playerPlayButton;
    this.playerPrevious = playerPrevious;
    this.playerRewind15 = playerRewind15;
    this.playerSeekbar = playerSeekbar;
    this.playerSend = playerSend;
    this.playerShare = playerShare;
    this.playerSubtitle1 = playerSubtitle1;
    this.playerSubtitle2 = playerSubtitle2;
    this.playerTitle = playerTitle;
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerControlsBinding>inflateInternal(inflater, R.layout.view_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root without parent layout parameters.
    return ViewDataBinding.<ViewPlayerControlsBinding>inflateInternal(inflater, R.layout.view_player_controls, null, false, component);
  }

  public static ViewPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind returns the binding chosen for
    // R.layout.view_player_controls.
    return (ViewPlayerControlsBinding)bind(component, view, R.layout.view_player_controls);
  }
}
