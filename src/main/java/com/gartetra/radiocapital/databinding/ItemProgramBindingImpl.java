/*
 * Completes the program item binding. It finds the root layout and the image, speaker and title
 * views, and sets the click listener on the root whenever it changes. setClickListener records bit
 * 0x1 in mDirtyFlags and requests a rebind. executeBindings copies and clears the flags under the
 * lock and applies the listener when the 0x5 mask matches. setProgram only stores its value for
 * the getter.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemProgramBindingImpl extends ItemProgramBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.program_image, 1);
    sViewsWithIds.put(R.id.program_speaker, 2);
    sViewsWithIds.put(R.id.program_title, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProgramBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root and three child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemProgramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the root's tag once mapBindings has placed it in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x4, which the 0x5 mask accepts, so the first pass sets the listener even if it
    // is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 2 and 9 select the setter; other ids return false with nothing changed.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (9 == variableId) {
      setProgram((com.gartetra.radiocapital.backend.model.program.Program) variable);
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
      // Example: flags 0x1 after a finished pass give 0x1 & 0x5 = 0x1, so the root's listener is
      // replaced.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setProgram(@Nullable com.gartetra.radiocapital.backend.model.program.Program program) {
    // Stores the program without setting a dirty bit or requesting a rebind.
    this.mProgram = program;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor tracks no observable fields, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying the flags out under the lock keeps any bits that setters add during the pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x5 covers clickListener (0x1) and the invalidateAll bit (0x4); setting the listener on the
    // root makes the whole row clickable.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): program
      flag 2 (0x4L): null
    flag mapping end*/
}
