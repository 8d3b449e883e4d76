/*
 * Gives typed access to the podcast tab layout's FragmentContainerView and its included home
 * toolbar binding. It also supplies static factories that inflate fragment_podcast_tab or attach
 * to an existing tree. Overloads without a component pass DataBindingUtil's default to their
 * deprecated siblings, which hand the layout id to ViewDataBinding. A concrete subclass sets both
 * final fields once through the protected constructor.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartetra.radiocapital.R;

public abstract class FragmentPodcastTabBinding extends ViewDataBinding {
  /**
   * The container that hosts the tab's child fragments; this binding only keeps the reference.
   */
  @NonNull
  public final FragmentContainerView navHostPodcast;

  /**
   * A binding rather than a view, so the subclass can pass invalidation and lifecycle calls down
   * to it.
   */
  @NonNull
  public final LayoutHomeToolbarBinding podcastToolbar;

  protected FragmentPodcastTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostPodcast, LayoutHomeToolbarBinding podcastToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostPodcast = navHostPodcast;
    this.podcastToolbar = podcastToolbar;
  }

  @NonNull
  public static FragmentPodcastTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastTabBinding>inflateInternal(inflater, R.layout.fragment_podcast_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentPodcastTabBinding>inflateInternal(inflater, R.layout.fragment_podcast_tab, null, false, component);
  }

  public static FragmentPodcastTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPodcastTabBinding)bind(component, view, R.layout.fragment_podcast_tab);
  }
}
