/*
 * Fills the grid item's binding from an inflated CardView tree and keeps the card's click listener
 * in step with the bound value. The constructor maps three slots (the card at 0, image and title
 * at 1 and 2), clears the card's tag and schedules a full refresh. Setting the listener sets dirty
 * bit 0x1 under the object lock and requests a rebind. executeBindings then snapshots and clears
 * the bits before touching the card.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemPodcastGridBindingImpl extends ItemPodcastGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.podcastImage, 1);
    sViewsWithIds.put(R.id.podcastTitle, 2);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemPodcastGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses three slots: the root card plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPodcastGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Removes the tag that mapBindings used to find the card.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, the full-refresh bit, so any earlier partial bits are folded
        // into one complete pass.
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
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setPodcast((com.gartetra.radiocapital.backend.model.podcast.Podcast) variable);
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
    // Observers hear about the change under id 2, the same id setVariable maps to this listener.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPodcast(@Nullable com.gartetra.radiocapital.backend.model.podcast.Podcast podcast) {
    // Keeps the reference only. No dirty bit or rebind follows, so no view changes here.
    this.mPodcast = podcast;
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
    android.view.View.OnClickListener clickListener = mClickListener;
    // The check passes for 0x1 (listener set) or 0x4 (refresh). For example, right after
    // construction the flags are 0x4, 0x4 & 0x5 = 0x4, and the card gets the current listener,
    // possibly null.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): podcast
      flag 2 (0x4L): null
  flag mapping end*/
}
