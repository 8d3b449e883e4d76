/*
 * Holds the webradioList RecyclerView of R.layout.fragment_webradio_home and the static factories
 * for this binding: inflate creates a new tree and bind wraps one that already exists. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which call into ViewDataBinding.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.radiocapital.R;

public abstract class FragmentWebradioHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView webradioList;

  protected FragmentWebradioHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView webradioList) {
    // Subclasses pass the list view already found in the tree, so the field is set once and never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.webradioList = webradioList;
  }

  @NonNull
  public static FragmentWebradioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebradioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentWebradioHomeBinding>inflateInternal(inflater, R.layout.fragment_webradio_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebradioHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebradioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FragmentWebradioHomeBinding>inflateInternal(inflater, R.layout.fragment_webradio_home, null, false, component);
  }

  public static FragmentWebradioHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebradioHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated R.layout.fragment_webradio_home for the cast to hold.
    return (FragmentWebradioHomeBinding)bind(component, view, R.layout.fragment_webradio_home);
  }
}
