/*
 * Holds typed references to the calendar views: a month tab layout, a days-of-week row, seven
 * numbered day text views, a month list, a loading indicator, a no-content text and an audios
 * list. Instances come from the static inflate and bind methods, which all end in
 * ViewDataBinding's inflateInternal or bind for R.layout.view_calendar. The overloads without a
 * component supply DataBindingUtil's default one. The concrete subclass finds the views and hands
 * them to the constructor in parameter order.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gartetra.radiocapital.R;

@SuppressWarnings("unused")
public abstract class ViewCalendarBinding extends ViewDataBinding {
  /**
   * RecyclerView under R.id.calendar_audios. Like every field here, it is final and set once by
   * the constructor.
   */
  @NonNull
  public final RecyclerView calendarAudios;

  /**
   * calendarDay1 to calendarDay7 are seven separate fields, not an array, so code that handles all
   * days must name each one.
   */
  @NonNull
  public final TextView calendarDay1;

  @NonNull
  public final TextView calendarDay2;

  @NonNull
  public final TextView calendarDay3;

  @NonNull
  public final TextView calendarDay4;

  @NonNull
  public final TextView calendarDay5;

  @NonNull
  public final TextView calendarDay6;

  @NonNull
  public final TextView calendarDay7;

  /**
   * LinearLayout under R.id.calendar_days_of_week.
   */
  @NonNull
  public final LinearLayout calendarDaysOfWeek;

  /**
   * ProgressBar under R.id.calendar_loading.
   */
  @NonNull
  public final ProgressBar calendarLoading;

  /**
   * RecyclerView under R.id.calendar_month, separate from calendarAudios.
   */
  @NonNull
  public final RecyclerView calendarMonth;

  /**
   * Material TabLayout under R.id.calendar_month_tab.
   */
  @NonNull
  public final TabLayout calendarMonthTab;

  /**
   * TextView under R.id.calendar_no_content.
   */
  @NonNull
  public final TextView calendarNoContent;

  /**
   * Only position decides which view lands in which field. The parameters follow the field names
   * alphabetically, from calendarAudios to calendarNoContent, and the subclass must pass its views
   * in that exact order.
   */
  protected ViewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView calendarAudios, TextView calendarDay1, TextView calendarDay2,
      TextView calendarDay3, TextView calendarDay4, TextView calendarDay5, TextView calendarDay6,
      TextView calendarDay7, LinearLayout calendarDaysOfWeek, ProgressBar calendarLoading,
      RecyclerView calendarMonth, TabLayout calendarMonthTab, TextView calendarNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarAudios = calendarAudios;
    this.calendarDay1 = calendarDay1;
    this.calendarDay2 = calendarDay2;
    this.calendarDay3 = calendarDay3;
    this.calendarDay4 = calendarDay4;
    this.calendarDay5 = calendarDay5;
    this.calendarDay6 = calendarDay6;
    this.calendarDay7 = calendarDay7;
    this.calendarDaysOfWeek = calendarDaysOfWeek;
    this.calendarLoading = calendarLoading;
    this.calendarMonth = calendarMonth;
    this.calendarMonthTab = calendarMonthTab;
    this.calendarNoContent = calendarNoContent;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout parameters.
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, null, false, component);
  }

  public static ViewCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind returns the binding chosen for
    // R.layout.view_calendar.
    return (ViewCalendarBinding)bind(component, view, R.layout.view_calendar);
  }
}
