/*
 * Holds the typed views and bindable variables of the queue row, plus static entry points that
 * inflate or bind the layout, while the concrete subclass supplies the setters and dirty tracking.
 * Every overload without a component falls back to DataBindingUtil's default component. Each one
 * ends in inflateInternal or bind with the item_profile_player_replay layout id and casts the
 * result to this type.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.profile.PersonalReplay;

/**
 * Binding for the item_profile_player_replay layout (a row of the profile player's queue). The
 * whole row takes onClickListener.
 */
public abstract class ItemProfilePlayerReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView showName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected PersonalReplay mReplay;

  /**
   * The local field count tells the base class how many observable fields the subclass watches.
   * The three views arrive already resolved from the slots the subclass mapped.
   */
  protected ItemProfilePlayerReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImage, TextView audioName, TextView showName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImage = audioImage;
    this.audioName = audioName;
    this.showName = showName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * The subclass stores the value in mReplay, which is what getReplay returns.
   */
  public abstract void setReplay(@Nullable PersonalReplay replay);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public PersonalReplay getReplay() {
    return mReplay;
  }

  @NonNull
  public static ItemProfilePlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfilePlayerReplayBinding>inflateInternal(inflater, R.layout.item_profile_player_replay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfilePlayerReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached, so the caller must add it to a view
    // group.
    return ViewDataBinding.<ItemProfilePlayerReplayBinding>inflateInternal(inflater, R.layout.item_profile_player_replay, null, false, component);
  }

  /**
   * The view must come from item_profile_player_replay, since that layout id is passed on and the result
   * is cast to this type.
   */
  public static ItemProfilePlayerReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePlayerReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_profile_player_replay.
    return (ItemProfilePlayerReplayBinding)bind(component, view, R.layout.item_profile_player_replay);
  }
}
