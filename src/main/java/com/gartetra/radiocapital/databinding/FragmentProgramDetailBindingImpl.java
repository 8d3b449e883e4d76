/*
 * Fills the program detail screen from four LiveData fields of the view model: hasSpeakers,
 * program, speakers and loading. Each is observed under local field ids 0 to 3 with dirty bits 0x1
 * to 0x8; the view model itself uses 0x10 and a full rebind uses 0x20. executeBindings tests a
 * separate mask for each source, always including 0x30. Replacing the view model or invalidating
 * therefore refreshes every view, while a single LiveData change refreshes only its own views. For
 * example, a loading change sets 0x8 and touches only the progress bar.
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentProgramDetailBindingImpl extends FragmentProgramDetailBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The calendar button (slot 6) and the audio list (slot 7) are found by id; no expressions
        // drive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_detail_cslendar_button, 6);
        sViewsWithIds.put(R.id.program_audios_list, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The progress bar in slot 5 has no public field; only the loading value drives it here.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public FragmentProgramDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProgramDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, one per observed LiveData. The slots map as 7 for the
        // list, 4 for the author, 1 for the banner, 3 for the description, 6 for the button and 2
        // for the title.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root NestedScrollView sits in slot 0 and is kept privately.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Tags are cleared only on views found by tag, after mapBindings has used them.
        this.programAuthor.setTag(null);
        this.programBanner.setTag(null);
        this.programDescription.setTag(null);
        this.programTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to read every LiveData and register the observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38 and
                // 0x3f), so all four blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only source bits up to 0x20 are ever stored here; the branch bits from 0x40 up
                // exist only in executeBindings' local copy.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the vm variable id; any other id is reported as not set.
        if (12 == variableId) {
            setVm((com.gartetra.radiocapital.ui.program.ProgramDetailFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.gartetra.radiocapital.ui.program.ProgramDetailFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of all four source masks, so a new view model causes all four LiveData
            // to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateLiveDataRegistration and sets that source's
        // dirty bit, so only its dependent views update.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasSpeakers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmProgram((androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.program.Program>) object, fieldId);
            case 2 :
                return onChangeVmSpeakers((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasSpeakers(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasSpeakers, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgram(androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.program.Program> VmProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeakers(androidx.lifecycle.LiveData<java.lang.String> VmSpeakers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock lets changes arriving mid-pass schedule
            // another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String vmProgramGetValueGetImagesGetBannerImage = null;
        java.lang.String vmProgramGetValueGetDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> vmSpeakers = null;
        androidx.lifecycle.LiveData<com.gartetra.radiocapital.backend.model.program.Program> vmProgram = null;
        int vmHasSpeakersBoxedVmHasSpeakersViewVISIBLEViewGONE = 0;
        com.gartetra.radiocapital.ui.program.ProgramDetailFragment.ViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasSpeakers = null;
        boolean vmHasSpeakersBoxedVmHasSpeakers = false;
        java.lang.Boolean vmHasSpeakersGetValue = null;
        boolean vmLoadingBoxedVmLoading = false;
        int vmLoadingBoxedVmLoadingViewVISIBLEViewGONE = 0;
        java.lang.String vmSpeakersGetValue = null;
        com.gartetra.radiocapital.backend.model.program.Program vmProgramGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmLoadingGetValue = null;
        com.gartetra.radiocapital.backend.model.common.Images vmProgramGetValueGetImages = null;
        java.lang.String vmProgramGetValueGetName = null;

        // 0x3f is the union of the six source bits; if none is set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The hasSpeakers block runs for bits 0x1, 0x10 or 0x20. A null view model, LiveData
            // or value unboxes to false, and the author view then becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.hasSpeakers
                        vmHasSpeakers = vm.getHasSpeakers();
                    }
                    updateLiveDataRegistration(0, vmHasSpeakers);


                    if (vmHasSpeakers != null) {
                        // read vm.hasSpeakers.getValue()
                        vmHasSpeakersGetValue = vmHasSpeakers.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSpeakers.getValue())
                    vmHasSpeakersBoxedVmHasSpeakers = androidx.databinding.ViewDataBinding.safeUnbox(vmHasSpeakersGetValue);
                // The chosen branch is recorded in the local copy as 0x80 for true or 0x40 for
                // false.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmHasSpeakersBoxedVmHasSpeakers) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSpeakers.getValue()) ? View.VISIBLE : View.GONE
                    vmHasSpeakersBoxedVmHasSpeakersViewVISIBLEViewGONE = ((vmHasSpeakersBoxedVmHasSpeakers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The program block runs for bits 0x2, 0x10 or 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.program
                        vmProgram = vm.getProgram();
                    }
                    updateLiveDataRegistration(1, vmProgram);


                    if (vmProgram != null) {
                        // read vm.program.getValue()
                        vmProgramGetValue = vmProgram.getValue();
                    }


                // A null program leaves description, name and images null, and null images leave
                // the banner URL null. The title, description and banner then receive null.
                if (vmProgramGetValue != null) {
                    // read vm.program.getValue().getDescription()
                    vmProgramGetValueGetDescription = vmProgramGetValue.getDescription();
                    // read vm.program.getValue().getName()
                    vmProgramGetValueGetName = vmProgramGetValue.getName();
                    // read vm.program.getValue().getImages()
                    vmProgramGetValueGetImages = vmProgramGetValue.getImages();
                }
                if (vmProgramGetValueGetImages != null) {
                    // read vm.program.getValue().getImages().getBannerImage()
                    vmProgramGetValueGetImagesGetBannerImage = vmProgramGetValueGetImages.getBannerImage();
                }
            }
            // The speakers block runs for bits 0x4, 0x10 or 0x20 and yields null whenever the view
            // model, LiveData or value is null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.speakers
                        vmSpeakers = vm.getSpeakers();
                    }
                    updateLiveDataRegistration(2, vmSpeakers);


                    if (vmSpeakers != null) {
                        // read vm.speakers.getValue()
                        vmSpeakersGetValue = vmSpeakers.getValue();
                    }
            }
            // The loading block runs for bits 0x8, 0x10 or 0x20; null unboxes to false, which
            // hides the progress bar.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    vmLoadingBoxedVmLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                // The chosen branch is recorded in the local copy as 0x200 for true or 0x100 for
                // false.
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmLoadingBoxedVmLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) ? View.VISIBLE : View.GONE
                    vmLoadingBoxedVmLoadingViewVISIBLEViewGONE = ((vmLoadingBoxedVmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The author's visibility follows hasSpeakers while its text follows speakers, so the two
        // update independently. The author can hold text while being GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.programAuthor.setVisibility(vmHasSpeakersBoxedVmHasSpeakersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programAuthor, vmSpeakersGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // GONE rather than INVISIBLE means the hidden progress bar takes no space.
            this.mboundView5.setVisibility(vmLoadingBoxedVmLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Banner, description and title all come from the same program snapshot taken above,
            // so they update together on bit 0x2, 0x10 or 0x20.
            com.gartetra.radiocapital.utils.BindingAdaptersKt.bindImageUrl(this.programBanner, vmProgramGetValueGetImagesGetBannerImage);
            com.gartetra.radiocapital.utils.BindingAdaptersKt.bindTextNoHtml(this.programDescription, vmProgramGetValueGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitle, vmProgramGetValueGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasSpeakers
        flag 1 (0x2L): vm.program
        flag 2 (0x4L): vm.speakers
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSpeakers.getValue()) (false)
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSpeakers.getValue()) (true)
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) (false)
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) (true)
    flag mapping end*/
}
