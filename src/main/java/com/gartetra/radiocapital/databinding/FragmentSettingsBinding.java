/*
 * Declares the binding for fragment_settings. It keeps three info texts, the toolbar and three
 * switches as final view fields, plus a bindable SettingsFragment.ViewModel variable named vm. The
 * subclass implements setVm, and getVm returns whatever reference is stored in mVm. The static
 * inflate and bind factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_settings, and they use DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import com.gartetra.radiocapital.ui.settings.SettingsFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

/**
 * Binding for fragment_settings: three switches bound two-way to a SettingsFragment.ViewModel named vm, the toolbar and the three links.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingaInfoText;

  @NonNull
  public final TextView settingaPrivacyInfoText;

  @NonNull
  public final TextView settingaPrivacyText;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final SwitchCompat switchAutoplay;

  @NonNull
  public final SwitchCompat switchDownload;

  @NonNull
  public final SwitchCompat switchDownloadWifi;

  @Bindable
  protected SettingsFragment.ViewModel mVm;

  /**
   * The super constructor gets _localFieldCount unchanged; the view arguments must come in the
   * declared order because several share a type and the compiler cannot catch a swap.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingaInfoText, TextView settingaPrivacyInfoText, TextView settingaPrivacyText, Toolbar settingsToolbar, SwitchCompat switchAutoplay, SwitchCompat switchDownload, SwitchCompat switchDownloadWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingaInfoText = settingaInfoText;
    this.settingaPrivacyInfoText = settingaPrivacyInfoText;
    this.settingaPrivacyText = settingaPrivacyText;
    this.settingsToolbar = settingsToolbar;
    this.switchAutoplay = switchAutoplay;
    this.switchDownload = switchDownload;
    this.switchDownloadWifi = switchDownloadWifi;
  }

  public abstract void setVm(@Nullable SettingsFragment.ViewModel vm);

  @Nullable
  public SettingsFragment.ViewModel getVm() {
    // Returns the stored reference as is, so it is null before any setVm and after a setVm(null).
    return mVm;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so view has to be the root of a fragment_settings
    // layout or the cast fails.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
