/*
 * Exposes the three views of the fragment_program_player layout that code refers to by id, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in inflateInternal with R.layout.fragment_program_player,
 * and the overloads without a component pass DataBindingUtil's default one, so both paths yield
 * the same concrete binding. The fields are final and set once by the constructor, which
 * subclasses call with the views they have already located in the tree.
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

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.PlayerView;

/**
 * Binding for fragment_program_player: blurred background, toolbar and the PlayerView.
 */
public abstract class FragmentProgramPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerBackground;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final PlayerView programPlayerView;

  /**
   * Subclasses pass in views they found while mapping the tree; _localFieldCount is the number of
   * observable fields the subclass will watch, handed straight to ViewDataBinding.
   */
  protected FragmentProgramPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerBackground, Toolbar playerToolbar, PlayerView programPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackground = playerBackground;
    this.playerToolbar = playerToolbar;
    this.programPlayerView = programPlayerView;
  }

  @NonNull
  public static FragmentProgramPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // returned binding's root to a container itself.
    return ViewDataBinding.<FragmentProgramPlayerBinding>inflateInternal(inflater, R.layout.fragment_program_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent means the layout_ attributes on the root element are not
    // applied until the view is added somewhere.
    return ViewDataBinding.<FragmentProgramPlayerBinding>inflateInternal(inflater, R.layout.fragment_program_player, null, false, component);
  }

  public static FragmentProgramPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, DataBindingUtil returns that one instead of mapping
    // the tree again; the cast assumes the view came from fragment_program_player.
    return (FragmentProgramPlayerBinding)bind(component, view, R.layout.fragment_program_player);
  }
}
