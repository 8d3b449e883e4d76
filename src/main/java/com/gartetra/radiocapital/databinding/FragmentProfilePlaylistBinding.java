/*
 * Declares the typed view fields of the fragment_profile_playlist layout: the audio list, the
 * shaped image, the name text and the toolbar. It also provides static factories for them. inflate
 * creates a new tree from the layout, optionally under a parent, and bind wraps a view already
 * inflated from it. The short overloads forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. The subclass passes the views it located
 * to the constructor, which stores them once in final fields.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.gartetra.radiocapital.R;

public abstract class FragmentProfilePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView profilePlaylistAudios;

  @NonNull
  public final ShapeableImageView profilePlaylistImage;

  @NonNull
  public final TextView profilePlaylistName;

  @NonNull
  public final Toolbar profilePlaylistToolbar;

  /**
   * The subclass supplies each view already cast to its declared type; _localFieldCount is passed
   * on unchanged.
   */
  protected FragmentProfilePlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView profilePlaylistAudios,
      ShapeableImageView profilePlaylistImage, TextView profilePlaylistName,
      Toolbar profilePlaylistToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePlaylistAudios = profilePlaylistAudios;
    this.profilePlaylistImage = profilePlaylistImage;
    this.profilePlaylistName = profilePlaylistName;
    this.profilePlaylistToolbar = profilePlaylistToolbar;
  }

  @NonNull
  public static FragmentProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent still provides layout parameters for the new root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePlaylistBinding>inflateInternal(inflater, R.layout.fragment_profile_playlist, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentProfilePlaylistBinding>inflateInternal(inflater, R.layout.fragment_profile_playlist, null, false, component);
  }

  public static FragmentProfilePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for fragment_profile_playlist by layout id, so the
    // downcast matches.
    return (FragmentProfilePlaylistBinding)bind(component, view, R.layout.fragment_profile_playlist);
  }
}
