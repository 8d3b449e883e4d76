/*
 * Concrete binding for one item_calendar_audio row. mapBindings fills four slots: the root
 * LinearLayout at 0 and the image, program name and audio name at 1 to 3. setVariable routes
 * variable ids 1 and 2 to setAudio and setClickListener. setClickListener raises flag 0x2L and
 * requests a rebind, and executeBindings then installs the listener on the root view, so the click
 * target is the whole row.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemCalendarAudioBindingImpl extends ItemCalendarAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Three ids plus the root give the 4 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_image, 1);
    sViewsWithIds.put(R.id.program_name, 2);
    sViewsWithIds.put(R.id.audio_name, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCalendarAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCalendarAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the rebind-all bit here, since 0x1L and 0x2L belong to audio and clickListener.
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
    // Id 1 maps to setAudio and id 2 to setClickListener; any other id returns false, so callers
    // can tell the variable does not exist in this layout.
    if (1 == variableId) {
      setAudio((com.gartetra.radiocapital.backend.model.common.Audio) variable);
    }
    else if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAudio(@Nullable com.gartetra.radiocapital.backend.model.common.Audio audio) {
    this.mAudio = audio;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Set under the lock so the bit is not lost if executeBindings is resetting the flags on
      // another thread.
      mDirtyFlags |= 0x2L;
    }
    // Property id 2 is the same id setVariable uses for clickListener, so observers of this
    // binding learn of the change.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are taken, so the pass applies the newest listener even if it changed
    // between request and run.
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x6L combines the clickListener bit 0x2L and the rebind-all bit 0x4L. Example: after
    // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listener is applied; after only
    // setClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, which takes the same path.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): audio
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
