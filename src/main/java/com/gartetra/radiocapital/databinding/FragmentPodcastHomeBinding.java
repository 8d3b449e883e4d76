/*
 * Gives typed access to the podcast home screen's views: an included list-options binding, a
 * RecyclerView and a title TextView. It also supplies static factories that inflate the
 * fragment_podcast_home layout or attach to an existing one. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated sibling, which hands the
 * layout id to ViewDataBinding. A concrete subclass sets the final fields once, through the
 * protected constructor.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.radiocapital.R;

public abstract class FragmentPodcastHomeBinding extends ViewDataBinding {
  /**
   * Held as a binding rather than a view, so the subclass can pass invalidation and lifecycle
   * calls down to it.
   */
  @NonNull
  public final ViewListOptionsBinding podcastOptions;

  @NonNull
  public final RecyclerView podcastsList;

  @NonNull
  public final TextView podcastsTitle;

  protected FragmentPodcastHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewListOptionsBinding podcastOptions, RecyclerView podcastsList, TextView podcastsTitle) {
    // _localFieldCount sizes the parent's table of observed objects; the subclass passes 1 for its
    // one watched include.
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastOptions = podcastOptions;
    this.podcastsList = podcastsList;
    this.podcastsTitle = podcastsTitle;
  }

  @NonNull
  public static FragmentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastHomeBinding>inflateInternal(inflater, R.layout.fragment_podcast_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentPodcastHomeBinding>inflateInternal(inflater, R.layout.fragment_podcast_home, null, false, component);
  }

  public static FragmentPodcastHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPodcastHomeBinding)bind(component, view, R.layout.fragment_podcast_home);
  }
}
