/*
 * Maps the inflated podcast player tree into a four-slot array by view id, passes the three named
 * views to the parent and keeps the root ConstraintLayout privately. With no includes, variables
 * or watched fields, it tracks only one dirty bit. invalidateAll sets that bit and schedules a
 * pass, and executeBindings clears it without touching any view.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentPodcastPlayerBindingImpl extends FragmentPodcastPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes, so mapBindings finds the non-root slots only through sViewsWithIds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot order here fixes the indexes cast in the private constructor: 1 background, 2
    // player, 3 toolbar.
    sViewsWithIds.put(R.id.player_background, 1);
    sViewsWithIds.put(R.id.podcast_player_view, 2);
    sViewsWithIds.put(R.id.player_toolbar, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPodcastPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPodcastPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      , (com.gartetra.radiocapital.ui.widget.PlayerView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the sole flag; it keeps hasPendingBindings true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because the parent was given 0 local fields, so nothing reports
    // here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
