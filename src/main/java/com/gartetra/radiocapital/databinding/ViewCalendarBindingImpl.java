/*
 * Concrete binding for the calendar layout. At construction mapBindings walks the view tree once
 * and fills a 14-slot array using the id-to-slot table. The constructor then feeds those slots to
 * the parent in its alphabetical parameter order. No variables or observed fields exist, so the
 * dirty-flag cycle only schedules a pass that clears mDirtyFlags.
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

@SuppressWarnings("unchecked")
public class ViewCalendarBindingImpl extends ViewCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.calendar_month_tab, 1);
    sViewsWithIds.put(R.id.calendar_days_of_week, 2);
    sViewsWithIds.put(R.id.calendar_day1, 3);
    sViewsWithIds.put(R.id.calendar_day2, 4);
    sViewsWithIds.put(R.id.calendar_day3, 5);
    sViewsWithIds.put(R.id.calendar_day4, 6);
    sViewsWithIds.put(R.id.calendar_day5, 7);
    sViewsWithIds.put(R.id.calendar_day6, 8);
    sViewsWithIds.put(R.id.calendar_day7, 9);
    sViewsWithIds.put(R.id.calendar_month, 10);
    sViewsWithIds.put(R.id.calendar_loading, 11);
    sViewsWithIds.put(R.id.calendar_no_content, 12);
    sViewsWithIds.put(R.id.calendar_audios, 13);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ViewCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 plus thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read out of numeric order to match the parameters: 13 for calendarAudios, then
    // 3 to 9 for the days, 2 for the week row, 11, 10, 1, and 12 last for calendarNoContent.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        );
    // The root must be a NestedScrollView or this cast throws ClassCastException; its tag is
    // cleared after mapping.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The constructor registers 0 observed fields, so nothing triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so clearing the flags ends the pass.
        mDirtyFlags = 0;
    }
    // batch finished
    return;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
