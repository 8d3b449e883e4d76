/*
 * Gives typed access to the image and number views of the item_calendar_day layout, and builds the
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.item_calendar_day. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so all of them share one path.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

/**
 * Binding for item_calendar_day: the day's background image and number. The click listener is set
 * in code.
 */
public abstract class ItemCalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarDayImage;

  @NonNull
  public final TextView calendarDayNumber;

  /**
   * Stores views that the subclass has already located. _localFieldCount counts the observable
   * fields the binding watches, and this layout's subclass passes zero.
   */
  protected ItemCalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarDayImage, TextView calendarDayNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayImage = calendarDayImage;
    this.calendarDayNumber = calendarDayNumber;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarDayBinding>inflateInternal(inflater, R.layout.item_calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent view, nothing is attached and the returned root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarDayBinding>inflateInternal(inflater, R.layout.item_calendar_day, null, false, component);
  }

  public static ItemCalendarDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the lookup builds, so the cast holds only when the
    // view is the root of an item_calendar_day inflation.
    return (ItemCalendarDayBinding)bind(component, view, R.layout.item_calendar_day);
  }
}
