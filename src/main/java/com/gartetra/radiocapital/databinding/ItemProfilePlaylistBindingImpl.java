/*
 * Binds a playlist row by setting two click listeners, one on the root and one on the options
 * button. The constructor maps four view slots, hands three views to the superclass, clears the
 * mapping tags and marks everything dirty. Each listener setter records a dirty bit, notifies the
 * property and asks for a rebind. executeBindings then takes and clears the flags under the lock
 * and applies only the listeners whose bit or the full-refresh bit is set.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class ItemProfilePlaylistBindingImpl extends ItemProfilePlaylistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 are found by view id; the root and the options button (slot 1) by tag.
    sViewsWithIds.put(R.id.playlist_image, 2);
    sViewsWithIds.put(R.id.playlist_name, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProfilePlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemProfilePlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: the image comes from slot 2, the name from
    // slot 3 and the options button from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        );
    // The options button was found by tag, so its tag is cleared once mapping is done.
    this.playlistOptions.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full-refresh bit, and both masks in executeBindings include it.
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
    // Each id matches the one its setter passes to notifyPropertyChanged, such as 2 for
    // clickListener. Any other id returns false.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (6 == variableId) {
      setOptionsListener((android.view.View.OnClickListener) variable);
    }
    else if (7 == variableId) {
      setPlaylist((com.gartetra.radiocapital.profile.PersonalPlaylist) variable);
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
  public void setOptionsListener(@Nullable android.view.View.OnClickListener optionsListener) {
    this.mOptionsListener = optionsListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setPlaylist(@Nullable com.gartetra.radiocapital.profile.PersonalPlaylist playlist) {
    // Only the field is stored, with no dirty bit, notification or rebind, so a new playlist
    // changes no view here.
    this.mPlaylist = playlist;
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
    android.view.View.OnClickListener optionsListener = mOptionsListener;
    // 0xa is 0x2, optionsListener, together with 0x8, full refresh.
    if ((dirtyFlags & 0xaL) != 0) {
      this.playlistOptions.setOnClickListener(optionsListener);
    }
    // 0x9 is 0x1, clickListener, together with 0x8; the whole row takes this listener.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): optionsListener
      flag 2 (0x4L): playlist
      flag 3 (0x8L): null
    flag mapping end*/
}
