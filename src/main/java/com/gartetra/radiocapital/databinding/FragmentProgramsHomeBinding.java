/*
 * Holds the home screen's programme views: title, the option radio group and one of its buttons,
 * the programme list, and the schedule tabs and pager, plus the vm variable that a subclass
 * watches. Code reaches views through these final fields, while vm is written only through the
 * abstract setVm, letting the subclass mark the binding dirty and request a rebind; getVm returns
 * whatever was last stored in mVm. The static factories inflate or bind
 * R.layout.fragment_programs_home, using DataBindingUtil's default component unless one is given.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.main.HomeFragment;

/**
 * Binding for fragment_programs_home: the title, the programmes/schedule switch, the loading bar
 * bound to vm.programsLoading, the grid of programmes and the schedule tabs and pages.
 */
public abstract class FragmentProgramsHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView programsList;

  @NonNull
  public final RadioButton programsOption;

  @NonNull
  public final RadioGroup programsOptions;

  @NonNull
  public final ViewPager2 programsSchedulePager;

  @NonNull
  public final TabLayout programsScheduleTabs;

  @NonNull
  public final TextView programsTitle;

  @Bindable
  protected HomeFragment.ViewModel mVm;

  /**
   * The loading bar is not among these fields; only the subclass holds a reference to it.
   */
  protected FragmentProgramsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView programsList, RadioButton programsOption, RadioGroup programsOptions, ViewPager2 programsSchedulePager, TabLayout programsScheduleTabs, TextView programsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programsList = programsList;
    this.programsOption = programsOption;
    this.programsOptions = programsOptions;
    this.programsSchedulePager = programsSchedulePager;
    this.programsScheduleTabs = programsScheduleTabs;
    this.programsTitle = programsTitle;
  }

  /**
   * Implementations must store the argument in mVm, because getVm reads only that field.
   */
  public abstract void setVm(@Nullable HomeFragment.ViewModel vm);

  @Nullable
  public HomeFragment.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProgramsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the tree detached, and the parent is used only for layout params.
    return ViewDataBinding.<FragmentProgramsHomeBinding>inflateInternal(inflater, R.layout.fragment_programs_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root's layout_ attributes are not applied yet.
    return ViewDataBinding.<FragmentProgramsHomeBinding>inflateInternal(inflater, R.layout.fragment_programs_home, null, false, component);
  }

  public static FragmentProgramsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already carries a binding returns that instance; the cast expects a tree from
    // fragment_programs_home.
    return (FragmentProgramsHomeBinding)bind(component, view, R.layout.fragment_programs_home);
  }
}
