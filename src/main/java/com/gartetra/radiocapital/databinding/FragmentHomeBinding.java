/*
 * Declares the typed view references of the fragment_home layout and the static factories that
 * create a binding for it. The constructor only stores views that the implementation has already
 * located. The inflate variants inflate R.layout.fragment_home through
 * ViewDataBinding.inflateInternal, and the bind variants wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

/**
 * Binding for fragment_home: the tabs host, the bottom bar, the blurred background, the mini-player and the ad container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final FragmentContainerView navHostHome;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ConstraintLayout playerLauncher;

  @NonNull
  public final ImageView playerPreviewImage;

  @NonNull
  public final TextView playerPreviewSubtext1;

  @NonNull
  public final TextView playerPreviewSubtext2;

  @NonNull
  public final TextView playerPreviewTitle;

  /**
   * Called by the implementation with the views it found by id; _localFieldCount is the number of
   * observed fields the subclass tracks, which FragmentHomeBindingImpl passes as 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView containerImage, FragmentContainerView navHostHome, BottomNavigationView navView, ConstraintLayout playerLauncher, ImageView playerPreviewImage, TextView playerPreviewSubtext1, TextView playerPreviewSubtext2, TextView playerPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.containerImage = containerImage;
    this.navHostHome = navHostHome;
    this.navView = navView;
    this.playerLauncher = playerLauncher;
    this.playerPreviewImage = playerPreviewImage;
    this.playerPreviewSubtext1 = playerPreviewSubtext1;
    this.playerPreviewSubtext2 = playerPreviewSubtext2;
    this.playerPreviewTitle = playerPreviewTitle;
  }

  /**
   * root supplies layout params for the inflated root; with attachToRoot false the caller still
   * has to add getRoot() to a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_home instead of inflating a new one, and
   * the generic result is cast to this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
