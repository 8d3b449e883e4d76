/*
 * Exposes the image, speaker and title views of the item_program layout and holds a click listener
 * and a Program as bindable values. The static inflate and bind methods hand that layout id to
 * ViewDataBinding, which creates the concrete subclass that implements the abstract setters. The
 * getters return whatever those setters stored. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.backend.model.program.Program;

public abstract class ItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView programImage;

  @NonNull
  public final AppCompatTextView programSpeaker;

  @NonNull
  public final AppCompatTextView programTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Returned by getProgram; only setProgram in the subclass writes it.
   */
  @Bindable
  protected Program mProgram;

  /**
   * Takes views the subclass has already found; the first three arguments pass unchanged to
   * ViewDataBinding.
   */
  protected ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView programImage, AppCompatTextView programSpeaker,
      AppCompatTextView programTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programImage = programImage;
    this.programSpeaker = programSpeaker;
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
   * With attachToRoot true, the row is added to root; with false, root only lends layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place getRoot() in a view tree.
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, null, false, component);
  }

  /**
   * For a view already inflated from item_program, such as a recycled list row.
   */
  public static ItemProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_program, whose id is passed here, for this cast to hold.
    return (ItemProgramBinding)bind(component, view, R.layout.item_program);
  }
}
