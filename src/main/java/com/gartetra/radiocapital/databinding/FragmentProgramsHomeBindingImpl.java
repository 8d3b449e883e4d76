/*
 * Wires the home layout and keeps one view in step with data: the ProgressBar's visibility follows
 * vm.getProgramsLoading(). Three dirty bits drive this: setVm raises 0x2, a change of the observed
 * LiveData raises 0x1 through onFieldChange, and invalidateAll sets 0x4; each path requests a
 * rebind, and executeBindings rereads the LiveData, re-registers it as local field 0 and sets the
 * visibility. LiveData updates reach the binding only once it has a lifecycle owner.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentProgramsHomeBindingImpl extends FragmentProgramsHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 and 4 are left out: the root and the loading bar are located by their binding tags,
    // and they are the two views whose tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.programs_title, 1);
    sViewsWithIds.put(R.id.programs_options, 2);
    sViewsWithIds.put(R.id.programs_option, 3);
    sViewsWithIds.put(R.id.programs_list, 5);
    sViewsWithIds.put(R.id.programs_schedule_tabs, 6);
    sViewsWithIds.put(R.id.programs_schedule_pager, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView4;

  public FragmentProgramsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots cover indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentProgramsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the programsLoading LiveData, under id 0.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.RadioGroup) bindings[2]
      , (androidx.viewpager2.widget.ViewPager2) bindings[7]
      , (com.google.android.material.tabs.TabLayout) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 on its own triggers a full pass, because executeBindings tests the 0x7 mask.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 12 is the variable id this class maps to vm; any other id leaves the binding unchanged and
    // returns false.
    if (12 == variableId) {
      setVm((com.gartetra.radiocapital.ui.main.HomeFragment.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.gartetra.radiocapital.ui.main.HomeFragment.ViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // OR-ing keeps a LiveData bit that is already pending, so a single pass handles both
      // changes.
      mDirtyFlags |= 0x2L;
    }
    // Tells property observers of this binding that the variable with id 12 changed, before the
    // rebind is scheduled.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is only ever registered with the programsLoading LiveData in
        // executeBindings, so this cast matches what was registered.
        return onChangeVmProgramsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmProgramsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmProgramsLoading, int fieldId) {
    // Only field id 0 marks the bar dirty; any other id is reported as not handled and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartetra.radiocapital.ui.main.HomeFragment.ViewModel vm = mVm;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmProgramsLoading = null;
    java.lang.Boolean vmProgramsLoadingGetValue = null;
    // 0x7 is programsLoading (0x1), vm (0x2) or a full refresh (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        // read vm.programsLoading
        vmProgramsLoading = vm.getProgramsLoading();
      }
      // Registering null when vm or its LiveData is null drops the previous observer, so an old
      // model stops triggering rebinds. For example, setVm with a model whose programsLoading
      // holds true raises 0x2, this block registers it and shows the bar; a later false raises 0x1
      // and the next pass sets GONE.
      updateLiveDataRegistration(0, vmProgramsLoading);
      if (vmProgramsLoading != null) {
        vmProgramsLoadingGetValue = vmProgramsLoading.getValue();
      }
      // The loading bar shows only while the schedule loads; a null value hides it.
      this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmProgramsLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.programsLoading
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
  flag mapping end*/
}
