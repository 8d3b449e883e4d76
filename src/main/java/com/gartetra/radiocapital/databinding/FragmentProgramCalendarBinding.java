package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.widget.CalendarView;

/**
 * Typed access to fragment_program_calendar, exposing its CalendarView. Instances come from the
 * inflate and bind factories below.
 */
public abstract class FragmentProgramCalendarBinding extends ViewDataBinding {

    protected FragmentProgramCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView programCalendar) {
        // _localFieldCount sets how many observable fields a subclass can register; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.programCalendar = programCalendar;
    }

    // views
    @NonNull
    public final CalendarView programCalendar;
    // binding inflate methods
    /**
     * Inflates the binding from a layout inflater, using the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup to which the View should be attached.
     * @param attachToRoot Whether to inflate the binding as a child of the root ViewGroup.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing the binding for fragment_program_calendar.
        return (FragmentProgramCalendarBinding) ViewDataBinding.inflateInternal(inflater,
           R.layout.fragment_program_calendar, root, attachToRoot,
           bindingComponent);
    }
    /**
     * Inflates the binding from a layout inflater, using the default binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup to which the View should be attached.
     * @param attachToRoot Whether to inflate the binding as a child of the root ViewGroup.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding from a layout inflater, using the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached, and the caller
        // must attach it.
        return (FragmentProgramCalendarBinding) ViewDataBinding.inflateInternal(inflater,
           R.layout.fragment_program_calendar, null, false, bindingComponent);
    }
    /**
     * Inflates the binding from a layout inflater, using the default binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view, using the given binding component.
     * @param view The root view to bind.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramCalendarBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_program_calendar layout for this cast to hold.
        return (FragmentProgramCalendarBinding)bind(bindingComponent, view, com.gartetra.radiocapital.R.layout.fragment_program_calendar);
    }
    /**
     * Binds the given root view, using the default binding component.
     * @param view The root view to bind.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramCalendarBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
