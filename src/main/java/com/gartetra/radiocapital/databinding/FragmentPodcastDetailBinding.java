/*
 * Declares the fragment_podcast_detail binding: seven typed views, the bindable vm field, and
 * static factories that inflate R.layout.fragment_podcast_detail or wrap a view that is already
 * inflated. The subclass supplies setVm, which stores the model and schedules a rebind, and getVm
 * returns the stored field. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.podcast.PodcastDetailFragment;

/**
 * Binding for fragment_podcast_detail: banner, title, description, authors and speakers of the
 * podcast bound from vm, the loading bar, the season spinner and the episode list.
 */
public abstract class FragmentPodcastDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView podcastAuthors;

  @NonNull
  public final ShapeableImageView podcastBanner;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final RecyclerView podcastEpisodesList;

  @NonNull
  public final Spinner podcastSeasonsSpinner;

  @NonNull
  public final TextView podcastSpakers;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Set through setVm, which then notifies property 12 and marks the binding dirty; it is
   * protected so the implementation can read it in executeBindings.
   */
  @Bindable
  protected PodcastDetailFragment.ViewModel mVm;

  /**
   * Receives the views in parameter order from the implementation, which passes 4 observed fields
   * for the vm LiveData.
   */
  protected FragmentPodcastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView podcastAuthors, ShapeableImageView podcastBanner, TextView podcastDescription, RecyclerView podcastEpisodesList, Spinner podcastSeasonsSpinner, TextView podcastSpakers, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastAuthors = podcastAuthors;
    this.podcastBanner = podcastBanner;
    this.podcastDescription = podcastDescription;
    this.podcastEpisodesList = podcastEpisodesList;
    this.podcastSeasonsSpinner = podcastSeasonsSpinner;
    this.podcastSpakers = podcastSpakers;
    this.podcastTitle = podcastTitle;
  }

  /**
   * Passing null clears the views on the next pass: the image URL and texts become null, the
   * authors, speakers and progress bar lines become GONE.
   */
  public abstract void setVm(@Nullable PodcastDetailFragment.ViewModel vm);

  @Nullable
  public PodcastDetailFragment.ViewModel getVm() {
    // Null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastDetailBinding>inflateInternal(inflater, R.layout.fragment_podcast_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastDetailBinding>inflateInternal(inflater, R.layout.fragment_podcast_detail, null, false, component);
  }

  public static FragmentPodcastDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.fragment_podcast_detail and casts the generic
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPodcastDetailBinding)bind(component, view, R.layout.fragment_podcast_detail);
  }
}
