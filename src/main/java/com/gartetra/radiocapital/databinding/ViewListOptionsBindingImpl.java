/*
 * Concrete binding for the list-options layout. The root is the RadioGroup itself, so slot 0 feeds
 * the listOptions field and no separate root field is kept. mapBindings fills three slots once at
 * construction. No variables or observed fields exist, so the dirty-flag cycle only clears
 * mDirtyFlags.
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

@SuppressWarnings("unchecked")
public class ViewListOptionsBindingImpl extends ViewListOptionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the two buttons get slots, 1 and 2; the root takes slot 0 without an entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.grid_option, 1);
    sViewsWithIds.put(R.id.list_option, 2);
  }

  public ViewListOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewListOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root RadioGroup, passed last to fill listOptions.
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[0]
        );
    // Clears the root's tag after mapping, through the field that now holds the root.
    this.listOptions.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending for hasPendingBindings.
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
    // No variables exist, so true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // With 0 observed fields, no change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flags, since nothing is bound.
        mDirtyFlags = 0;
    }
    // batch finished
    return;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
