/*
 * Holds typed references to the views of the fragment_search_home layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their twins that
 * take one. Those twins call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_search_home. Every view field is final and is set once by the protected
 * constructor, which a concrete subclass calls with the views it has mapped.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.gartetra.radiocapital.R;

/**
 * Binding for fragment_search_home: the search field, the result header, count and list, the empty
 * hint and the progress bar.
 */
public abstract class FragmentSearchHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchHintNoresult;

  @NonNull
  public final TextInputEditText searchInputEdit;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView searchResultCount;

  @NonNull
  public final TextView searchResultHeader;

  @NonNull
  public final TextView searchResultQuery;

  /**
   * The results list; the name follows the layout id searh_list as it stands, which the subclass
   * maps to slot 8.
   */
  @NonNull
  public final RecyclerView searhList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the subclass
   * passes 0 because this layout observes none.
   */
  protected FragmentSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchHintNoresult, TextInputEditText searchInputEdit, TextInputLayout searchInputLayout, ProgressBar searchProgress, TextView searchResultCount, TextView searchResultHeader, TextView searchResultQuery, RecyclerView searhList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHintNoresult = searchHintNoresult;
    this.searchInputEdit = searchInputEdit;
    this.searchInputLayout = searchInputLayout;
    this.searchProgress = searchProgress;
    this.searchResultCount = searchResultCount;
    this.searchResultHeader = searchResultHeader;
    this.searchResultQuery = searchResultQuery;
    this.searhList = searhList;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it; with true it is added to root.
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, null, false, component);
  }

  public static FragmentSearchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by layout id, so view must be the root of a
    // fragment_search_home layout for this cast to succeed.
    return (FragmentSearchHomeBinding)bind(component, view, R.layout.fragment_search_home);
  }
}
