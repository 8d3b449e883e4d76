/*
 * Declares the typed view fields of the fragment_profile_player layout and the static ways to
 * obtain them. inflate builds a new view tree from that layout, while bind attaches to a view that
 * already holds it. Every overload without a component argument forwards to the one that takes
 * DataBindingUtil.getDefaultComponent(). Those overloads pass the layout id to ViewDataBinding,
 * which creates the matching subclass. The four fields are final and set once in the constructor,
 * which the subclass calls with the views it found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.PlayerView;

public abstract class FragmentProfilePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerBackground;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final RecyclerView profilePlayerReplays;

  @NonNull
  public final PlayerView profilePlayerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected FragmentProfilePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerBackground, Toolbar playerToolbar, RecyclerView profilePlayerReplays,
      PlayerView profilePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackground = playerBackground;
    this.playerToolbar = playerToolbar;
    this.profilePlayerReplays = profilePlayerReplays;
    this.profilePlayerView = profilePlayerView;
  }

  @NonNull
  public static FragmentProfilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the new root; attachToParent decides whether the root
    // is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePlayerBinding>inflateInternal(inflater, R.layout.fragment_profile_player, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProfilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching it, so the caller must add the root to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentProfilePlayerBinding>inflateInternal(inflater, R.layout.fragment_profile_player, null, false, component);
  }

  public static FragmentProfilePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes ViewDataBinding.bind return the binding made for
    // fragment_profile_player.
    return (FragmentProfilePlayerBinding)bind(component, view, R.layout.fragment_profile_player);
  }
}
