/*
 * Gives typed access to the list-options layout: a radio group that is itself the layout root,
 * plus a grid option and a list option. The static inflate and bind methods resolve
 * R.layout.view_list_options through ViewDataBinding. The overloads without a component add
 * DataBindingUtil's default component. The concrete subclass supplies the three views in
 * constructor order.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

@SuppressWarnings("unused")
public abstract class ViewListOptionsBinding extends ViewDataBinding {
  /**
   * RadioButton under R.id.grid_option.
   */
  @NonNull
  public final RadioButton gridOption;

  /**
   * RadioButton under R.id.list_option.
   */
  @NonNull
  public final RadioButton listOption;

  /**
   * The RadioGroup here is the root view, not a child looked up by id.
   */
  @NonNull
  public final RadioGroup listOptions;

  /**
   * Parameters follow the field names alphabetically (gridOption, listOption, listOptions), and
   * the subclass must match that order.
   */
  protected ViewListOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton gridOption, RadioButton listOption, RadioGroup listOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridOption = gridOption;
    this.listOption = listOption;
    this.listOptions = listOptions;
  }

  @NonNull
  public static ViewListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout joins root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListOptionsBinding>inflateInternal(inflater, R.layout.view_list_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached RadioGroup root.
    return ViewDataBinding.<ViewListOptionsBinding>inflateInternal(inflater, R.layout.view_list_options, null, false, component);
  }

  public static ViewListOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind returns the binding chosen for
    // R.layout.view_list_options.
    return (ViewListOptionsBinding)bind(component, view, R.layout.view_list_options);
  }
}
