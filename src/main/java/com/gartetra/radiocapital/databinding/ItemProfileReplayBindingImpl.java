/*
 * Completes the profile replay item binding. It locates the root layout, the options button, the
 * image and two text views, then applies the two listeners to views whenever they change. The
 * listener setters record which value changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock and sets only the
 * listeners whose masks match. The replay value is stored for its getter but drives no view here.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemProfileReplayBindingImpl extends ItemProfileReplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.audio_image, 2);
    sViewsWithIds.put(R.id.audio_name, 3);
    sViewsWithIds.put(R.id.show_name, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProfileReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slots 0 to 4 hold the root and the four child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProfileReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Resets the tag that mapBindings used to find the button; the same is then done for the root
    // layout.
    this.audioOptions.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x8, which both masks in executeBindings include, so the first pass applies
    // both listeners even while they are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Ids 2 and 6 match the ones the listener setters send to notifyPropertyChanged; an unknown id
    // changes nothing and returns false.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (6 == variableId) {
      setOptionsListener((android.view.View.OnClickListener) variable);
    }
    else if (11 == variableId) {
      setReplay((com.gartetra.radiocapital.profile.PersonalReplay) variable);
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
      // Example: after a finished pass, flags 0x1 pass the 0x9 mask but not 0xA, so only the
      // root's listener is reapplied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setOptionsListener(@Nullable android.view.View.OnClickListener optionsListener) {
    this.mOptionsListener = optionsListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setReplay(@Nullable com.gartetra.radiocapital.profile.PersonalReplay replay) {
    // Only stores the value; it sets no dirty bit and requests no rebind.
    this.mReplay = replay;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (count 0), so no field change ever marks this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during the pass leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnClickListener optionsListener = mOptionsListener;
    // 0xA is optionsListener (0x2) or the bit invalidateAll sets (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      this.audioOptions.setOnClickListener(optionsListener);
    }
    // 0x9 is clickListener (0x1) or the invalidateAll bit (0x8); the listener goes on the root
    // layout, so a tap anywhere on the row runs it.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): optionsListener
      flag 2 (0x4L): replay
      flag 3 (0x8L): null
    flag mapping end*/
}
