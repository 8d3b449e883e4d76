/*
 * Exposes the navigation host of the fragment_webradio_tab layout and the nested binding of its
 * included home toolbar. Its static factories inflate that layout or wrap a root that is already
 * inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and then
 * ViewDataBinding.inflateInternal or bind is called with R.layout.fragment_webradio_tab.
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
 * Binding for fragment_webradio_tab: the included home toolbar and the tab's navigation host.
 */
public abstract class FragmentWebradioTabBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostWebradio;

  /**
   * A binding, not a view: the included layout_home_toolbar has its own binding, which the
   * subclass links as contained so that rebinds and the lifecycle owner reach it.
   */
  @NonNull
  public final LayoutHomeToolbarBinding webradioToolbar;

  protected FragmentWebradioTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostWebradio, LayoutHomeToolbarBinding webradioToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostWebradio = navHostWebradio;
    this.webradioToolbar = webradioToolbar;
  }

  @NonNull
  public static FragmentWebradioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebradioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root only borrows its layout parameters; true also adds
    // the inflated view to root.
    return ViewDataBinding.<FragmentWebradioTabBinding>inflateInternal(inflater, R.layout.fragment_webradio_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebradioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebradioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without parent layout parameters until the caller adds
    // it.
    return ViewDataBinding.<FragmentWebradioTabBinding>inflateInternal(inflater, R.layout.fragment_webradio_tab, null, false, component);
  }

  public static FragmentWebradioTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebradioTabBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class by layout id, so view must be the root of a
    // fragment_webradio_tab layout for the cast to hold.
    return (FragmentWebradioTabBinding)bind(component, view, R.layout.fragment_webradio_tab);
  }
}
