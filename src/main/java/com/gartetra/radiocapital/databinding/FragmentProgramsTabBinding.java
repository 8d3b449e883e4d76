/*
 * Exposes the programmes tab's navigation host container and the binding of the included home
 * toolbar, so callers reach toolbar views through programToolbar rather than by id. Inflate and
 * bind overloads all resolve to R.layout.fragment_programs_tab, with DataBindingUtil's default
 * component unless one is passed.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartetra.radiocapital.R;

/**
 * Binding for fragment_programs_tab: the included home toolbar and the tab's navigation host.
 */
public abstract class FragmentProgramsTabBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostPrograms;

  /**
   * This is a nested binding rather than a view; its root sits inside this layout's root.
   */
  @NonNull
  public final LayoutHomeToolbarBinding programToolbar;

  /**
   * The subclass supplies the container and the already-built toolbar binding; _localFieldCount is
   * passed on to ViewDataBinding.
   */
  protected FragmentProgramsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostPrograms, LayoutHomeToolbarBinding programToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostPrograms = navHostPrograms;
    this.programToolbar = programToolbar;
  }

  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only resolves layout params, and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<FragmentProgramsTabBinding>inflateInternal(inflater, R.layout.fragment_programs_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes wait until the view is placed in a container.
    return ViewDataBinding.<FragmentProgramsTabBinding>inflateInternal(inflater, R.layout.fragment_programs_tab, null, false, component);
  }

  public static FragmentProgramsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned rather than rebuilt; the cast expects a tree
    // from fragment_programs_tab.
    return (FragmentProgramsTabBinding)bind(component, view, R.layout.fragment_programs_tab);
  }
}
