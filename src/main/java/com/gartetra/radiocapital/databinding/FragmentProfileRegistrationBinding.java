/*
 * Declares the typed view fields of the fragment_profile_registration layout together with a
 * bindable ProfileRegistrationFragment.ViewModel. Static factories inflate a new tree from that
 * layout or bind an existing one, and the short overloads forward with
 * DataBindingUtil.getDefaultComponent(). The vm is read back through getVm, while writing it is
 * left to the subclass's setVm, which must store it in mVm. The six views are set once in the
 * constructor from what the subclass found.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.profile.ProfileRegistrationFragment;

public abstract class FragmentProfileRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final Button profileRegistration;

  @NonNull
  public final Button profileRegistrationCancel;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final TextView signinDescription;

  @NonNull
  public final ProgressBar signinProgress;

  /**
   * Bindable so that expressions and listeners can follow this property; the subclass writes it in
   * setVm.
   */
  @Bindable
  protected ProfileRegistrationFragment.ViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * are stored without checks.
   */
  protected FragmentProfileRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fullscreenContent, Button profileRegistration,
      Button profileRegistrationCancel, Toolbar profileToolbar, TextView signinDescription,
      ProgressBar signinProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenContent = fullscreenContent;
    this.profileRegistration = profileRegistration;
    this.profileRegistrationCancel = profileRegistrationCancel;
    this.profileToolbar = profileToolbar;
    this.signinDescription = signinDescription;
    this.signinProgress = signinProgress;
  }

  /**
   * Implemented by the subclass, which stores the vm and schedules a rebind so bound views take
   * the new value.
   */
  public abstract void setVm(@Nullable ProfileRegistrationFragment.ViewModel vm);

  @Nullable
  public ProfileRegistrationFragment.ViewModel getVm() {
    // Returns whatever setVm last stored, or null before any vm is set.
    return mVm;
  }

  @NonNull
  public static FragmentProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent still supplies layout parameters for the new root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileRegistrationBinding>inflateInternal(inflater, R.layout.fragment_profile_registration, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, so the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentProfileRegistrationBinding>inflateInternal(inflater, R.layout.fragment_profile_registration, null, false, component);
  }

  public static FragmentProfileRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes ViewDataBinding.bind return the registration binding, so the downcast
    // matches.
    return (FragmentProfileRegistrationBinding)bind(component, view, R.layout.fragment_profile_registration);
  }
}
