/*
 * Exposes the navigation host of the fragment_search_tab layout and the nested binding of its
 * included home toolbar. Its static factories either inflate that layout or wrap a root that is
 * already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * then reach ViewDataBinding.inflateInternal or bind with R.layout.fragment_search_tab.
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
 * Binding for fragment_search_tab: the included home toolbar and the tab's navigation host.
 */
public abstract class FragmentSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostSearch;

  /**
   * A binding, not a view: the included layout_home_toolbar keeps its own binding, which the
   * subclass links as contained so that its rebinds and lifecycle owner follow this one.
   */
  @NonNull
  public final LayoutHomeToolbarBinding searchToolbar;

  protected FragmentSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostSearch, LayoutHomeToolbarBinding searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostSearch = navHostSearch;
    this.searchToolbar = searchToolbar;
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the
    // inflated view to root.
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, null, false, component);
  }

  public static FragmentSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a fragment_search_tab
    // layout for the cast to hold.
    return (FragmentSearchTabBinding)bind(component, view, R.layout.fragment_search_tab);
  }
}
