/*
 * Concrete binding for fragment_search_home, a layout with no variables or expressions, so its
 * real work is mapping the views once at construction. The static table sViewsWithIds gives each
 * view id a slot in the array that mapBindings fills. Slot 0 is the root LinearLayout, and slots 1
 * to 8 are cast and handed to the superclass constructor in its parameter order. The dirty-flag
 * methods keep the ViewDataBinding protocol, but a rebind only clears the flags.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentSearchHomeBindingImpl extends FragmentSearchHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each put pairs a view id with its slot, so mapBindings is asked for 9 slots: the root plus
    // these 8 ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_input_layout, 1);
    sViewsWithIds.put(R.id.search_input_edit, 2);
    sViewsWithIds.put(R.id.search_result_header, 3);
    sViewsWithIds.put(R.id.search_result_query, 4);
    sViewsWithIds.put(R.id.search_result_count, 5);
    sViewsWithIds.put(R.id.search_hint_noresult, 6);
    sViewsWithIds.put(R.id.search_progress, 7);
    sViewsWithIds.put(R.id.searh_list, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSearchHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns the views indexed by slot, so no
    // later findViewById is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentSearchHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (android.widget.ProgressBar) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag the layout left on the root frees it; setRootTag then records this binding
    // on root so bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is this class's only flag, the one that means everything must be rebound;
        // requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading under the same lock that writers use makes a flag set on another thread visible;
        // any nonzero value means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset to 0 under the lock, so a request that arrives during this
    // pass marks a new one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
