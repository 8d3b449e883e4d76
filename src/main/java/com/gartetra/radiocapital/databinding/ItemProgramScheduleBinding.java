/*
 * Declares the typed view fields and variable accessors for item_program_schedule, plus the static
 * entry points that create a binding for that layout or attach one to it. Each inflate overload
 * ends in inflateInternal with R.layout.item_program_schedule, and each bind overload ends in the
 * base bind with the same layout. The concrete subclass built there supplies the setters and the
 * binding pass. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.gartetra.radiocapital.backend.model.program.ProgramSchedule;

/**
 * Binding for item_program_schedule: start time, image, title and speakers of a scheduled
 * programme.
 */
public abstract class ItemProgramScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView programHour;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final TextView programSpeaker;

  @NonNull
  public final TextView programTitle;

  /**
   * The bindable fields hold the last values given to the subclass setters. The getters below read
   * them directly, so each returns null until its setter has run.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ProgramSchedule mProgramSchedule;

  /**
   * Stores the views the subclass located. _localFieldCount is the number of observable fields the
   * base class tracks, and the subclass passes 0.
   */
  protected ItemProgramScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programHour, ImageView programImage, TextView programSpeaker, TextView programTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programHour = programHour;
    this.programImage = programImage;
    this.programSpeaker = programSpeaker;
    this.programTitle = programTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setProgramSchedule(@Nullable ProgramSchedule programSchedule);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ProgramSchedule getProgramSchedule() {
    return mProgramSchedule;
  }

  /**
   * The parent supplies the layout params for the inflated root, and attachToRoot decides whether
   * the row is also added to that parent.
   */
  @NonNull
  public static ItemProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one forward here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramScheduleBinding>inflateInternal(inflater, R.layout.item_program_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ItemProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgramScheduleBinding>inflateInternal(inflater, R.layout.item_program_schedule, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_program_schedule instead of inflating a new one.
   */
  public static ItemProgramScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProgramScheduleBinding)bind(component, view, R.layout.item_program_schedule);
  }
}
