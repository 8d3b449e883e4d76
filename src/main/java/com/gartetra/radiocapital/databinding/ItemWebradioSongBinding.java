/*
 * Declares the three typed view fields for item_webradio_song and the static entry points that
 * inflate the layout into a binding or attach one to an existing view. Unlike the other row
 * bindings shown, it has no variables, getters or setters. Inflate overloads reach inflateInternal
 * with R.layout.item_webradio_song, and bind overloads reach the base bind with that layout, using
 * the default component when none is given.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

/**
 * Binding for item_webradio_song: cover, title and artist of a song.
 */
public abstract class ItemWebradioSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView webradioSongArtist;

  @NonNull
  public final ImageView webradioSongImage;

  @NonNull
  public final TextView webradioSongTitle;

  /**
   * Stores the views the subclass found. _localFieldCount is 0 because nothing is observed.
   */
  protected ItemWebradioSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView webradioSongArtist, ImageView webradioSongImage, TextView webradioSongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webradioSongArtist = webradioSongArtist;
    this.webradioSongImage = webradioSongImage;
    this.webradioSongTitle = webradioSongTitle;
  }

  /**
   * The parent gives the root its layout params, and attachToRoot decides whether the row is also
   * added.
   */
  @NonNull
  public static ItemWebradioSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebradioSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebradioSongBinding>inflateInternal(inflater, R.layout.item_webradio_song, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ItemWebradioSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebradioSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWebradioSongBinding>inflateInternal(inflater, R.layout.item_webradio_song, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_webradio_song instead of inflating a
   * new one.
   */
  public static ItemWebradioSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebradioSongBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWebradioSongBinding)bind(component, view, R.layout.item_webradio_song);
  }
}
