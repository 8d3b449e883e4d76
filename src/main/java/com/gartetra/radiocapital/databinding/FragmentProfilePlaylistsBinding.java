/*
 * Declares the typed view fields of the fragment_profile_playlists layout: the add-button
 * container, the list and the add-image frame. It also provides static factories that inflate or
 * bind that layout. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the component-taking overloads. The component-taking overloads pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass locates the three views and
 * hands them to the constructor, which keeps them in final fields.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.radiocapital.R;

public abstract class FragmentProfilePlaylistsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout profilePlaylistsAddButton;

  @NonNull
  public final RecyclerView profilePlaylistsList;

  @NonNull
  public final FrameLayout profilePlylistAddImage;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is forwarded to
   * ViewDataBinding as is.
   */
  protected FragmentProfilePlaylistsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout profilePlaylistsAddButton,
      RecyclerView profilePlaylistsList, FrameLayout profilePlylistAddImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePlaylistsAddButton = profilePlaylistsAddButton;
    this.profilePlaylistsList = profilePlaylistsList;
    this.profilePlylistAddImage = profilePlylistAddImage;
  }

  @NonNull
  public static FragmentProfilePlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePlaylistsBinding>inflateInternal(inflater, R.layout.fragment_profile_playlists, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProfilePlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return ViewDataBinding.<FragmentProfilePlaylistsBinding>inflateInternal(inflater, R.layout.fragment_profile_playlists, null, false, component);
  }

  public static FragmentProfilePlaylistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePlaylistsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id steers ViewDataBinding.bind to this layout's binding, which makes the cast
    // valid.
    return (FragmentProfilePlaylistsBinding)bind(component, view, R.layout.fragment_profile_playlists);
  }
}
