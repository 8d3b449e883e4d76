/*
 * Exposes the calendar screen's background image, toolbar and CalendarView, and provides static
 * factories that inflate fragment_program_player_calendar or attach to a tree already inflated
 * from it. Each inflate overload reaches inflateInternal with that layout id; the overloads that
 * take no component use DataBindingUtil's default, so callers normally need only inflate or bind
 * with a view. Fields are final and assigned once by the constructor from views the subclass has
 * mapped.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.CalendarView;

/**
 * Binding for fragment_program_player_calendar: blurred background, toolbar and the CalendarView.
 */
public abstract class FragmentProgramPlayerCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerBackground;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final CalendarView programPlayerCalendar;

  /**
   * The subclass supplies the three views after walking the tree; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentProgramPlayerCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerBackground, Toolbar playerToolbar, CalendarView programPlayerCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackground = playerBackground;
    this.playerToolbar = playerToolbar;
    this.programPlayerCalendar = programPlayerCalendar;
  }

  @NonNull
  public static FragmentProgramPlayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramPlayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for layout params, so the caller must still
    // add getRoot() to its container.
    return ViewDataBinding.<FragmentProgramPlayerCalendarBinding>inflateInternal(inflater, R.layout.fragment_program_player_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramPlayerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramPlayerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes stay unapplied until the view is
    // placed in a container.
    return ViewDataBinding.<FragmentProgramPlayerCalendarBinding>inflateInternal(inflater, R.layout.fragment_program_player_calendar, null, false, component);
  }

  public static FragmentProgramPlayerCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramPlayerCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as is rather than built again; the cast expects
    // a tree inflated from fragment_program_player_calendar.
    return (FragmentProgramPlayerCalendarBinding)bind(component, view, R.layout.fragment_program_player_calendar);
  }
}
