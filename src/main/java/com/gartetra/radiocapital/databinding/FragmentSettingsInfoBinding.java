/*
 * Declares the view fields of the settings info layout and the static ways to get a binding for
 * it: inflate builds the tree from R.layout.fragment_settings_info, and bind wraps a tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which do the work through ViewDataBinding.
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

import com.gartetra.radiocapital.R;

public abstract class FragmentSettingsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final Toolbar settingsToolbar;

  protected FragmentSettingsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoDescription, Toolbar settingsToolbar) {
    // Subclasses supply both views already found in the tree; _localFieldCount is the number of
    // observed fields they track.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDescription = infoDescription;
    this.settingsToolbar = settingsToolbar;
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsInfoBinding>inflateInternal(inflater, R.layout.fragment_settings_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached and takes no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentSettingsInfoBinding>inflateInternal(inflater, R.layout.fragment_settings_info, null, false, component);
  }

  public static FragmentSettingsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated R.layout.fragment_settings_info for this cast to hold.
    return (FragmentSettingsInfoBinding)bind(component, view, R.layout.fragment_settings_info);
  }
}
