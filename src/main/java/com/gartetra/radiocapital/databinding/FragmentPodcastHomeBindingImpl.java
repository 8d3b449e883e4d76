/*
 * Maps the inflated podcast home tree into a five-slot array, passes the named views to the parent
 * constructor and keeps the two unnamed containers as private fields. Invalidation, pending-work
 * checks, the lifecycle owner and execution are all forwarded to the included podcastOptions
 * binding. The mDirtyFlags bitmask records pending work: invalidateAll sets it, a change reported
 * by the include ORs in bit 0, and executeBindings clears it before running the include's
 * bindings.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentPodcastHomeBindingImpl extends FragmentPodcastHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots are 0 scroll root, 1 constraint layout, 2 include, 3 title and 4 list; the size 5 must
    // match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside slot 1, and its binding is stored in slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"view_list_options"},
        new int[] {2},
        new int[] {R.layout.view_list_options});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.podcasts_title, 3);
    sViewsWithIds.put(R.id.podcasts_list, 4);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FragmentPodcastHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPodcastHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, watches podcastOptions; onFieldChange routes id 0 to it.
    super(bindingComponent, root, 1
      , (com.gartetra.radiocapital.databinding.ViewListOptionsBinding) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.podcastOptions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2), which the mapping below ties to no variable, so the pass is a
        // plain refresh.
        mDirtyFlags = 0x2L;
    }
    podcastOptions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts here even when this binding's own flags are 0.
    if (podcastOptions.hasPendingBindings()) {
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
    podcastOptions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePodcastOptions((com.gartetra.radiocapital.databinding.ViewListOptionsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePodcastOptions(ViewListOptionsBinding PodcastOptions, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Only fieldId 0 sets bit 0; any other id returns false and leaves the flags
                // unchanged.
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
        // The flags are reset under the lock first, so a change raised while the include runs sets
        // a new bit instead of being wiped out.
        mDirtyFlags = 0;
    }
    executeBindingsOn(podcastOptions);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): podcastOptions
      flag 1 (0x2L): null
    flag mapping end*/
}
