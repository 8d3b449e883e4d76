/*
 * Binds a program schedule row by locating its root and four child views, then on each binding
 * pass applying the click listener to the root layout. Every input has one bit in mDirtyFlags.
 * setClickListener marks its bit and schedules a pass, and executeBindings takes and clears the
 * whole mask under the lock and then tests it against the bits it uses. The schedule value is only
 * stored for the getter and is never drawn into the views here.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemProgramScheduleBindingImpl extends ItemProgramScheduleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 are found by view id, while slot 0, the root, is found by its layout tag, which
    // makes five slots in all for mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.program_hour, 1);
    sViewsWithIds.put(R.id.program_image, 2);
    sViewsWithIds.put(R.id.program_title, 3);
    sViewsWithIds.put(R.id.program_speaker, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemProgramScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProgramScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parameter order hour, image, speaker, title. Speaker therefore reads
    // slot 4 and title reads slot 3, matching sViewsWithIds.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag and then storing this binding on the root lets the binding be found
    // again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Because 0x5 in executeBindings includes it, the first pass
        // sets the root listener even if setClickListener was never called; in that case it sets
        // null.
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
    // Id 2 is also the id setClickListener passes to notifyPropertyChanged. Any id other than 2 or
    // 10 returns false, so the caller can tell the variable is not part of this layout.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (10 == variableId) {
      setProgramSchedule((com.gartetra.radiocapital.backend.model.program.ProgramSchedule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setProgramSchedule(@Nullable com.gartetra.radiocapital.backend.model.program.ProgramSchedule programSchedule) {
    // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
    // does not read it.
    this.mProgramSchedule = programSchedule;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step keeps a setter that runs during the pass from losing
    // its bit, since that setter marks the bit again and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x5 is 0x1 (clickListener) or 0x4 (full refresh), so an unrelated bit such as 0x2 alone
    // causes no change.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): programSchedule
      flag 2 (0x4L): null
  flag mapping end*/
}
