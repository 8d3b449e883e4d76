/*
 * Gives typed access to the profile home screen's views: a tab strip, a pager, an image, user
 * text, a progress bar, a toolbar and two buttons. It also holds a bindable
 * ProfileHomeFragment.ViewModel variable. Static factories inflate fragment_profile_home or attach
 * to an existing tree, and the component-free overloads pass DataBindingUtil's default component
 * to their deprecated siblings. A concrete subclass sets the final view fields through the
 * protected constructor and must implement setVm, while getVm reads mVm back.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.profile.ProfileHomeFragment;

public abstract class FragmentProfileHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 profileContentsPager;

  @NonNull
  public final Button profileHomeDelete;

  @NonNull
  public final ImageView profileHomeImage;

  @NonNull
  public final Button profileHomeLogout;

  @NonNull
  public final TabLayout profileHomeTabs;

  @NonNull
  public final Toolbar profileHomeToolbar;

  @NonNull
  public final TextView profileHomeUser;

  @NonNull
  public final ProgressBar signinProgress;

  @Bindable
  protected ProfileHomeFragment.ViewModel mVm;

  protected FragmentProfileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 profileContentsPager, Button profileHomeDelete, ImageView profileHomeImage,
      Button profileHomeLogout, TabLayout profileHomeTabs, Toolbar profileHomeToolbar,
      TextView profileHomeUser, ProgressBar signinProgress) {
    // The eight view fields are final, so each is set here once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileContentsPager = profileContentsPager;
    this.profileHomeDelete = profileHomeDelete;
    this.profileHomeImage = profileHomeImage;
    this.profileHomeLogout = profileHomeLogout;
    this.profileHomeTabs = profileHomeTabs;
    this.profileHomeToolbar = profileHomeToolbar;
    this.profileHomeUser = profileHomeUser;
    this.signinProgress = signinProgress;
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload inflates the same fragment_profile_home tree.
    return ViewDataBinding.<FragmentProfileHomeBinding>inflateInternal(inflater, R.layout.fragment_profile_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileHomeBinding>inflateInternal(inflater, R.layout.fragment_profile_home, null, false, component);
  }

  public static FragmentProfileHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileHomeBinding)bind(component, view, R.layout.fragment_profile_home);
  }

  /**
   * Abstract, so the concrete subclass decides how a new ViewModel reaches the views; the
   * annotation allows null.
   */
  public abstract void setVm(@Nullable ProfileHomeFragment.ViewModel vm);

  @Nullable
  public ProfileHomeFragment.ViewModel getVm() {
    // Returns null before setVm has run.
    return mVm;
  }
}
