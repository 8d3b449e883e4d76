/*
 * Exposes the image and title views of the item_program_grid layout and holds a click listener and
 * a Program as bindable values. The static inflate and bind methods give that layout id to
 * ViewDataBinding, which builds the concrete subclass. Because the setters are abstract, the
 * getters return whatever that subclass stored. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.backend.model.program.Program;

public abstract class ItemProgramGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView programImage;

  @NonNull
  public final TextView programTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Read by getProgram; only the subclass's setProgram writes it.
   */
  @Bindable
  protected Program mProgram;

  /**
   * The views come in already located; the first three arguments go unchanged to ViewDataBinding.
   */
  protected ItemProgramGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programImage, TextView programTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programImage = programImage;
    this.programTitle = programTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  /**
   * attachToRoot true adds the cell to root; false lets root supply only layout parameters, as in
   * LayoutInflater.
   */
  @NonNull
  public static ItemProgramGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramGridBinding>inflateInternal(inflater, R.layout.item_program_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a view tree itself.
    return ViewDataBinding.<ItemProgramGridBinding>inflateInternal(inflater, R.layout.item_program_grid, null, false, component);
  }

  /**
   * Binds a view already inflated from item_program_grid.
   */
  public static ItemProgramGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_program_grid, the layout id passed here.
    return (ItemProgramGridBinding)bind(component, view, R.layout.item_program_grid);
  }
}
