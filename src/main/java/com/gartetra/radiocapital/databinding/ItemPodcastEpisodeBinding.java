/*
 * Exposes the three named views of item_podcast_episode and holds two bindable values, a click
 * listener and an Audio episode, whose setters a subclass supplies. Callers get an instance
 * through the inflate or bind overloads. All of these pass R.layout.item_podcast_episode to the
 * ViewDataBinding helpers and use the default component when none is given. The getters only read
 * the protected fields that the setters write.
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
import com.gartetra.radiocapital.backend.model.common.Audio;

/**
 * Binding for item_podcast_episode: image, title and date of an episode. The row and its play icon
 * take clickListener.
 */
public abstract class ItemPodcastEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeDate;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeTitle;

  /**
   * Bindable, so changes can be reported to property-change observers. The subclass setter writes
   * this field, and the next bind pass applies it to views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Written by setEpisode and read back by getEpisode.
   */
  @Bindable
  protected Audio mEpisode;

  protected ItemPodcastEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeDate, ImageView episodeImage, TextView episodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDate = episodeDate;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
  }

  /**
   * Implementations decide when the new listener reaches the views. In the shown subclass that
   * happens on the next bind pass, not immediately.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEpisode(@Nullable Audio episode);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Audio getEpisode() {
    return mEpisode;
  }

  /**
   * Passing a parent lets the inflated root take layout params from it even when attachToRoot is
   * false.
   */
  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastEpisodeBinding>inflateInternal(inflater, R.layout.item_podcast_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastEpisodeBinding>inflateInternal(inflater, R.layout.item_podcast_episode, null, false, component);
  }

  /**
   * Wraps an already inflated item_podcast_episode root. The lookup is keyed by that layout id,
   * and the result is cast to this class.
   */
  public static ItemPodcastEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPodcastEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPodcastEpisodeBinding)bind(component, view, R.layout.item_podcast_episode);
  }
}
