/*
 * Binds the live tab layout, made of a LinearLayout root, an included toolbar and a PlayerView.
 * The constructor maps the views into three slots, hands the player and the toolbar binding to the
 * superclass, registers the toolbar as a contained binding and marks everything dirty. The layout
 * has no variables of its own. Its dirty flags track only a change of the toolbar binding and a
 * full refresh, and invalidation, pending checks, the lifecycle owner and rebinding are all passed
 * on to the toolbar binding.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentLiveTabBindingImpl extends FragmentLiveTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 LinearLayout root, 1 toolbar include, 2 live player.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The toolbar include sits inside slot 0, the root, and its binding, built from
    // layout_home_toolbar, goes into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_home_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_home_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.live_player_view, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentLiveTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentLiveTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 makes the toolbar binding the only observed field, with local id 0,
    // which onFieldChange routes to onChangeLiveToolbar.
    super(bindingComponent, root, 1
      , (com.gartetra.radiocapital.ui.widget.PlayerView) bindings[2]
      , (com.gartetra.radiocapital.databinding.LayoutHomeToolbarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.liveToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit; the toolbar binding is invalidated separately right
        // after.
        mDirtyFlags = 0x2L;
    }
    liveToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (liveToolbar.hasPendingBindings()) {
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
    liveToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveToolbar((com.gartetra.radiocapital.databinding.LayoutHomeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveToolbar(LayoutHomeToolbarBinding LiveToolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole toolbar binding changed; setting bit 0x1 and returning true
      // makes a rebind follow.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // This layout binds nothing itself, so a rebind only clears the flags and runs the toolbar's
    // pending bindings.
    executeBindingsOn(liveToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
