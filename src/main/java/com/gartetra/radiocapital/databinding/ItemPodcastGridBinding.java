/*
 * Wraps the item_podcast_grid layout, offering its image and title views plus two bindable values:
 * a click listener and a Podcast. The subclass implements the setters and decides how the values
 * reach the views, while the getters here read the shared protected fields. Each inflate or bind
 * overload funnels into ViewDataBinding with R.layout.item_podcast_grid. When no component is
 * given, the default component is used.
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
import com.gartetra.radiocapital.backend.model.podcast.Podcast;

/**
 * Binding for item_podcast_grid: a podcast card with image and title. The card takes
 * clickListener.
 */
public abstract class ItemPodcastGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Bindable, so setting it can notify property-change observers. The subclass writes it and later
   * copies it onto the card.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds whatever setPodcast last stored. getPodcast returns it unchanged.
   */
  @Bindable
  protected Podcast mPodcast;

  protected ItemPodcastGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView podcastImage, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastImage = podcastImage;
    this.podcastTitle = podcastTitle;
  }

  /**
   * The shown implementation marks the listener dirty and requests a rebind, so the view changes
   * on the next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setPodcast(@Nullable Podcast podcast);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Podcast getPodcast() {
    return mPodcast;
  }

  /**
   * Root may be null, and then no layout params are taken from a parent.
   */
  @NonNull
  public static ItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastGridBinding>inflateInternal(inflater, R.layout.item_podcast_grid, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root stays detached and lacks parent layout params.
   */
  @NonNull
  public static ItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastGridBinding>inflateInternal(inflater, R.layout.item_podcast_grid, null, false, component);
  }

  public static ItemPodcastGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a root inflated from item_podcast_grid fits. The lookup is keyed by that layout id and
   * the result is cast here.
   */
  @Deprecated
  public static ItemPodcastGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPodcastGridBinding)bind(component, view, R.layout.item_podcast_grid);
  }
}
