/*
 * Binding for a layout whose root view is itself the schedule RecyclerView, so programScheduleList
 * is also the binding's root. Inflate overloads funnel into inflateInternal with
 * R.layout.fragment_programs_day_schedule, taking DataBindingUtil's default component when none is
 * passed, and bind attaches to a tree already inflated from that layout.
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

/**
 * Binding for fragment_programs_day_schedule: the root is the list of one day's programmes.
 */
public abstract class FragmentProgramsDayScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView programScheduleList;

  /**
   * The single view passed here is the root; _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields.
   */
  protected FragmentProgramsDayScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView programScheduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programScheduleList = programScheduleList;
  }

  @NonNull
  public static FragmentProgramsDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the list detached, with the parent used only to resolve layout
    // params.
    return ViewDataBinding.<FragmentProgramsDayScheduleBinding>inflateInternal(inflater, R.layout.fragment_programs_day_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the list's own layout_ attributes are ignored until it is added to a
    // container.
    return ViewDataBinding.<FragmentProgramsDayScheduleBinding>inflateInternal(inflater, R.layout.fragment_programs_day_schedule, null, false, component);
  }

  public static FragmentProgramsDayScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramsDayScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already has a binding gets that same binding back; the cast relies on the view
    // coming from fragment_programs_day_schedule.
    return (FragmentProgramsDayScheduleBinding)bind(component, view, R.layout.fragment_programs_day_schedule);
  }
}
