/*
 * Gives typed access to the podcast player screen's views: a background ImageView, a Toolbar and a
 * PlayerView. It also supplies static factories that inflate the fragment_podcast_player layout or
 * attach to an existing one. Overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated siblings, which give the layout id to ViewDataBinding. The
 * protected constructor is the only place a concrete subclass sets the final fields.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.PlayerView;

public abstract class FragmentPodcastPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerBackground;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final PlayerView podcastPlayerView;

  /**
   * The subclass passes 0 here because it watches no observable fields.
   */
  protected FragmentPodcastPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerBackground, Toolbar playerToolbar, PlayerView podcastPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackground = playerBackground;
    this.playerToolbar = playerToolbar;
    this.podcastPlayerView = podcastPlayerView;
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<FragmentPodcastPlayerBinding>inflateInternal(inflater, R.layout.fragment_podcast_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastPlayerBinding>inflateInternal(inflater, R.layout.fragment_podcast_player, null, false, component);
  }

  public static FragmentPodcastPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this view and layout id; the cast narrows it to
    // this type.
    return (FragmentPodcastPlayerBinding)bind(component, view, R.layout.fragment_podcast_player);
  }
}
