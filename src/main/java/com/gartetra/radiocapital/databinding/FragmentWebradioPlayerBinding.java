/*
 * Declares the six views of the web radio player layout, among them a custom PlayerView, two
 * RecyclerViews and a background image, and the static ways to get a binding for
 * R.layout.fragment_webradio_player. inflate builds a new tree and bind wraps an existing one; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which do the work in ViewDataBinding. The fields are final and set once in the
 * constructor, so a binding keeps referring to one view tree.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.PlayerView;

public abstract class FragmentWebradioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerBackground;

  @NonNull
  public final NestedScrollView playerScrollView;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final RecyclerView webradioComingSongs;

  @NonNull
  public final RecyclerView webradioPastSongs;

  @NonNull
  public final PlayerView webradioPlayerView;

  protected FragmentWebradioPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playerBackground, NestedScrollView playerScrollView,
      Toolbar playerToolbar, RecyclerView webradioComingSongs, RecyclerView webradioPastSongs,
      PlayerView webradioPlayerView) {
    // Subclasses pass every view already found in the tree; none is looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackground = playerBackground;
    this.playerScrollView = playerScrollView;
    this.playerToolbar = playerToolbar;
    this.webradioComingSongs = webradioComingSongs;
    this.webradioPastSongs = webradioPastSongs;
    this.webradioPlayerView = webradioPlayerView;
  }

  @NonNull
  public static FragmentWebradioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebradioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only gives layout
    // parameters.
    return ViewDataBinding.<FragmentWebradioPlayerBinding>inflateInternal(inflater, R.layout.fragment_webradio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebradioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebradioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FragmentWebradioPlayerBinding>inflateInternal(inflater, R.layout.fragment_webradio_player, null, false, component);
  }

  public static FragmentWebradioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebradioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated R.layout.fragment_webradio_player for this cast to
    // hold.
    return (FragmentWebradioPlayerBinding)bind(component, view, R.layout.fragment_webradio_player);
  }
}
