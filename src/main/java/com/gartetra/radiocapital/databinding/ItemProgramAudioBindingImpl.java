/*
 * Completes the program audio item binding. It locates the root layout, the play button, the image
 * and the title, and sets one click listener on both the root and the play button.
 * setClickListener marks bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears the bits under the lock and applies the listener when the 0x5 mask matches. setAudio
 * only stores its value for the getter.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemProgramAudioBindingImpl extends ItemProgramAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.program_audio_image, 2);
    sViewsWithIds.put(R.id.program_audio_title, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProgramAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: root, play button, image and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemProgramAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Resets the tags that mapBindings used to find these two views.
    this.programAudioPlay.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x4, which the 0x5 mask accepts, so the first pass sets the listener even
    // when it is null.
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
    // Ids 2 and 1 select the setter; any other id returns false and changes nothing.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (1 == variableId) {
      setAudio((com.gartetra.radiocapital.backend.model.common.Audio) variable);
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
      // Bit 0x1 alone passes the 0x5 mask, so a new listener is applied on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setAudio(@Nullable com.gartetra.radiocapital.backend.model.common.Audio audio) {
    // Sets no dirty bit and requests no rebind; executeBindings reads nothing from the audio.
    this.mAudio = audio;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter that runs during this pass
    // leaves its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x5 is clickListener (0x1) or the invalidateAll bit (0x4); both views share one listener, so
    // a tap on the row or on the play button runs the same handler.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
      this.programAudioPlay.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): audio
      flag 2 (0x4L): null
    flag mapping end*/
}
