/*
 * Wraps the item_podcast_list layout, offering its description, image and title views plus a
 * bindable click listener and Podcast. The setters are abstract, so a subclass decides how values
 * reach the views, and the getters read the protected fields those setters fill. All inflate and
 * bind paths call ViewDataBinding with R.layout.item_podcast_list. The default component is used
 * when the caller supplies none.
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
 * Binding for item_podcast_list: a podcast row with image, title and description. The row takes
 * clickListener.
 */
public abstract class ItemPodcastListBinding extends ViewDataBinding {
  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Bindable, so a change can be announced to property-change observers. The subclass setter
   * stores it and applies it on the next bind pass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stored by setPodcast and returned as is by getPodcast.
   */
  @Bindable
  protected Podcast mPodcast;

  /**
   * The views arrive in the order description, image, title, which the subclass must follow when
   * it casts its mapped array.
   */
  protected ItemPodcastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView podcastDescription, ImageView podcastImage, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastDescription = podcastDescription;
    this.podcastImage = podcastImage;
    this.podcastTitle = podcastTitle;
  }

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
   * A non-null root lets the inflated row take layout params from it even without attaching.
   */
  @NonNull
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastListBinding>inflateInternal(inflater, R.layout.item_podcast_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached. The row gets parent layout params only once it is added to a parent.
   */
  @NonNull
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPodcastListBinding>inflateInternal(inflater, R.layout.item_podcast_list, null, false, component);
  }

  public static ItemPodcastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be an item_podcast_list root, since the layout id keys the lookup and the result
   * is cast to this type.
   */
  @Deprecated
  public static ItemPodcastListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPodcastListBinding)bind(component, view, R.layout.item_podcast_list);
  }
}
