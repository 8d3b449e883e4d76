/*
 * Concrete binding for fragment_webradio_tab, which mostly forwards to the binding of the included
 * toolbar. sIncludes tells mapBindings that the root at slot 0 includes layout_home_toolbar into
 * slot 1, so bindings[1] is a LayoutHomeToolbarBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on that nested binding. onFieldChange marks
 * flag 0x1L when local field 0 reports a change to property 0.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentWebradioTabBindingImpl extends FragmentWebradioTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 matches the slots given to mapBindings: root, included toolbar and nav host.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_home_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_home_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_webradio, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWebradioTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentWebradioTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the toolbar binding is tracked as local field 0.
    super(bindingComponent, root, 1
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      , (com.gartetra.radiocapital.databinding.LayoutHomeToolbarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the toolbar binding; webradioToolbar must already be set
    // by the super constructor.
    setContainedBinding(this.webradioToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the rebind-all bit of this class; the toolbar resets its own flags in its own
        // invalidateAll.
        mDirtyFlags = 0x2L;
    }
    webradioToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The nested binding's pending work also counts, so the result stays true until both are
    // bound.
    if (webradioToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding needs the same owner, or its lifecycle-aware observers would have none.
    webradioToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the toolbar binding, is handled; other ids return false.
        return onChangeWebradioToolbar((com.gartetra.radiocapital.databinding.LayoutHomeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWebradioToolbar(LayoutHomeToolbarBinding WebradioToolbar, int fieldId) {
    switch (fieldId) {
      // Property id 0 is the catch-all meaning the whole toolbar binding changed; setting 0x1L and
      // returning true leads to a rebind.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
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
    // Runs the toolbar's pending bindings within this pass.
    executeBindingsOn(webradioToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): webradioToolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
