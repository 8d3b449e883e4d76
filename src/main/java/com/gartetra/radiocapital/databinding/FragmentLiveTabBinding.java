/*
 * Declares the fragment_live_tab binding, which exposes the live PlayerView and the included
 * toolbar's own binding. Its static factories inflate R.layout.fragment_live_tab or wrap a view
 * that is already inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gartetra.radiocapital.ui.widget.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

/**
 * Binding for fragment_live_tab: the included home toolbar and the live player.
 */
public abstract class FragmentLiveTabBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView livePlayerView;

  @NonNull
  public final LayoutHomeToolbarBinding liveToolbar;

  /**
   * liveToolbar is a nested binding, so toolbar views are reached through it rather than through
   * fields here; the implementation passes 1 as _localFieldCount to observe it.
   */
  protected FragmentLiveTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView livePlayerView, LayoutHomeToolbarBinding liveToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livePlayerView = livePlayerView;
    this.liveToolbar = liveToolbar;
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveTabBinding>inflateInternal(inflater, R.layout.fragment_live_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching.
    return ViewDataBinding.<FragmentLiveTabBinding>inflateInternal(inflater, R.layout.fragment_live_tab, null, false, component);
  }

  public static FragmentLiveTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_live_tab view and casts the generic result to this type.
    return (FragmentLiveTabBinding)bind(component, view, R.layout.fragment_live_tab);
  }
}
