/*
 * Binds a PodcastDetailFragment.ViewModel to the podcast detail views. setVm and the four LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears the flags under the lock, and re-reads each LiveData whose own bit, the vm bit or the
 * full-refresh bit is set. It registers that LiveData as observed field 0 to 3 and writes its
 * value into the views. The spinner and the episode list are located by id but receive no bound
 * values here.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentPodcastDetailBindingImpl extends FragmentPodcastDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only slots 7 and 8 are mapped by id; slots 1 to 6 are views that carry binding expressions
    // and are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.podcast_seasons_spinner, 7);
    sViewsWithIds.put(R.id.podcast_episodes_list, 8);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView6;

  public FragmentPodcastDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots are: 0 scroll view root, 1 banner, 2 title, 3 description, 4 authors, 5
    // speakers, 6 progress bar, 7 spinner, 8 episode list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPodcastDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed LiveData fields, ids 0 to 3 in onFieldChange; the views follow
    // the parent's parameter order.
    super(bindingComponent, root, 4
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.Spinner) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // The binding tags were needed only while mapBindings located the views, so each tag is
    // cleared once its view is stored.
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.podcastBanner.setTag(null);
    this.podcastTitle.setTag(null);
    this.podcastDescription.setTag(null);
    this.podcastAuthors.setTag(null);
    this.podcastSpakers.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment replaces any pending bits rather than adding to them; nothing is lost
        // because 0x20 is in all four block masks.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The initial all-ones value counts as pending until the first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 12 is the variable id of vm; any other id returns false, so a generic setVariable caller
    // learns that the variable was not accepted.
    if (12 == variableId) {
      setVm((com.gartetra.radiocapital.ui.podcast.PodcastDetailFragment.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.gartetra.radiocapital.ui.podcast.PodcastDetailFragment.ViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // Bit 0x10 is in every block's mask, so a new vm re-reads all four LiveData and moves the
      // observers to the new model's instances.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 podcast,
    // 1 authors, 2 speakers, 3 loading.
    switch (localFieldId) {
      case 0 :
        return onChangeVmPodcast((androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.podcast.Podcast>) object, fieldId);
      case 1 :
        return onChangeVmAuthors((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmSpeakers((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVmLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmPodcast(androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.podcast.Podcast> VmPodcast, int fieldId) {
    // fieldId 0 is the id that a LiveData change arrives with; returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmAuthors(androidx.lifecycle.LiveData<java.lang.String> VmAuthors, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 falls only in the authors mask 0x32, so a new author string leaves the other views
        // untouched.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSpeakers(androidx.lifecycle.LiveData<java.lang.String> VmSpeakers, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 falls only in the speakers mask 0x34.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x8 falls only in the loading mask 0x38, so only the progress bar is updated.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so all four blocks use the same model in this pass.
    com.gartetra.radiocapital.ui.podcast.PodcastDetailFragment.ViewModel vm = mVm;
    androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.podcast.Podcast> vmPodcast = null;
    androidx.lifecycle.LiveData<java.lang.String> vmAuthors = null;
    androidx.lifecycle.LiveData<java.lang.String> vmSpeakers = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
    com.gartetra.radiocapital.backend.model.podcast.Podcast vmPodcastGetValue = null;
    java.lang.String vmAuthorsGetValue = null;
    java.lang.String vmSpeakersGetValue = null;
    java.lang.Boolean vmLoadingGetValue = null;
    // Each block reads one LiveData when it, vm (0x10) or a full refresh (0x20) is dirty, and
    // writes only its own views.
    if ((dirtyFlags & 0x31L) != 0) {
      if (vm != null) {
        // read vm.podcast
        vmPodcast = vm.getPodcast();
      }
      // With a null LiveData the previous observer is dropped; otherwise the LiveData is observed
      // as field 0 and later values arrive through onChangeVmPodcast.
      updateLiveDataRegistration(0, vmPodcast);
      if (vmPodcast != null) {
        vmPodcastGetValue = vmPodcast.getValue();
      }
      java.lang.String vmPodcastGetValueGetPodcastImage = null;
      java.lang.String vmPodcastGetValueGetName = null;
      java.lang.String vmPodcastGetValueGetDescription = null;
      // Before the podcast has a value all three stay null, so the banner gets a null URL and the
      // title and description are set to null.
      if (vmPodcastGetValue != null) {
        // getPodcastImage returns the first non-blank of image, large square and small square
        // image; for example a blank image with null images gives null.
        vmPodcastGetValueGetPodcastImage = vmPodcastGetValue.getPodcastImage();
        vmPodcastGetValueGetName = vmPodcastGetValue.getName();
        vmPodcastGetValueGetDescription = vmPodcastGetValue.getDescription();
      }
      com.gartetra.radiocapital.utils.BindingAdaptersKt.bindImageUrl(this.podcastBanner, vmPodcastGetValueGetPodcastImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, vmPodcastGetValueGetName);
      com.gartetra.radiocapital.utils.BindingAdaptersKt.bindTextNoHtml(this.podcastDescription, vmPodcastGetValueGetDescription);
    }
    // With dirty bits 0x2 alone, 0x2 & 0x31 is 0 and the podcast block was skipped, while 0x2 &
    // 0x32 is nonzero and this block runs.
    if ((dirtyFlags & 0x32L) != 0) {
      if (vm != null) {
        // read vm.authors
        vmAuthors = vm.getAuthors();
      }
      updateLiveDataRegistration(1, vmAuthors);
      if (vmAuthors != null) {
        vmAuthorsGetValue = vmAuthors.getValue();
      }
      // A podcast without authors hides the line.
      this.podcastAuthors.setVisibility(vmAuthorsGetValue != null ? android.view.View.VISIBLE : android.view.View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastAuthors, vmAuthorsGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      if (vm != null) {
        // read vm.speakers
        vmSpeakers = vm.getSpeakers();
      }
      updateLiveDataRegistration(2, vmSpeakers);
      if (vmSpeakers != null) {
        vmSpeakersGetValue = vmSpeakers.getValue();
      }
      // Same rule as for authors: a null string hides the speakers line, while an empty string
      // still shows it.
      this.podcastSpakers.setVisibility(vmSpeakersGetValue != null ? android.view.View.VISIBLE : android.view.View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastSpakers, vmSpeakersGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      if (vm != null) {
        // read vm.loading
        vmLoading = vm.getLoading();
      }
      updateLiveDataRegistration(3, vmLoading);
      if (vmLoading != null) {
        vmLoadingGetValue = vmLoading.getValue();
      }
      // safeUnbox turns a null Boolean into false, so the bar stays GONE until loading has a
      // value.
      this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.podcast
      flag 1 (0x2L): vm.authors
      flag 2 (0x4L): vm.speakers
      flag 3 (0x8L): vm.loading
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
  flag mapping end*/
}
