/*
 * Keeps the profile registration screen's two buttons and its progress bar in step with the view
 * model's sign-in-ongoing LiveData. Setting the view model, or a change in that LiveData, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the current value and applies it to the views. While sign-in is ongoing,
 * both buttons are disabled and the progress bar is visible; otherwise the buttons are enabled and
 * the bar is invisible. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentProfileRegistrationBindingImpl extends FragmentProfileRegistrationBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag: the toolbar goes to slot 4 and the sign-in
     * description to slot 5. No expressions drive either view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_toolbar, 4);
        sViewsWithIds.put(R.id.signin_description, 5);
    }

    public FragmentProfileRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-entry array, one entry per view slot (0 to 5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfileRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, used by signInOngoing under local id 0. The
        // slots map as 0 for the root layout, 1 and 2 for the buttons, 4 for the toolbar, 5 for
        // the description and 3 for the progress bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the references are held.
        this.fullscreenContent.setTag(null);
        this.profileRegistration.setTag(null);
        this.profileRegistrationCancel.setTag(null);
        this.signinProgress.setTag(null);
        // Storing the binding on the root lets a later bind or lookup on that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies the initial view model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit and lies inside the 0x7 mask tested in
                // executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 are ever stored here; the branch bits 0x8 and 0x10 live
            // only in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id for the vm variable; any other id returns false so the caller knows it was
        // not handled.
        if (12 == variableId) {
            setVm((com.gartetra.radiocapital.ui.profile.ProfileRegistrationFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.gartetra.radiocapital.ui.profile.ProfileRegistrationFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read signInOngoing from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that executeBindings registers signInOngoing under.
                return onChangeVmSignInOngoing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSignInOngoing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSignInOngoing, int fieldId) {
        // A LiveData change arrives with fieldId 0; marking 0x1 and returning true triggers a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSignInOngoing = null;
        com.gartetra.radiocapital.ui.profile.ProfileRegistrationFragment.ViewModel vm = mVm;
        java.lang.Boolean vmSignInOngoingGetValue = null;
        boolean vmSignInOngoingBoxedVmSignInOngoing = false;
        int vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingViewVISIBLEViewINVISIBLE = 0;
        boolean vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingNot = false;
        boolean vmSignInOngoingVmSignInOngoingNot = false;

        // 0x7 covers signInOngoing (0x1), vm (0x2) and the full-rebind bit (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.signInOngoing
                    vmSignInOngoing = vm.getSignInOngoing();
                }
                // Points observer slot 0 at the current LiveData so that its later changes reach
                // onChangeVmSignInOngoing.
                updateLiveDataRegistration(0, vmSignInOngoing);


                // A null view model, a null LiveData or a null value all leave the Boolean null,
                // and safeUnbox turns that into false. That gives enabled buttons and an invisible
                // bar.
                if (vmSignInOngoing != null) {
                    // read vm.signInOngoing.getValue()
                    vmSignInOngoingGetValue = vmSignInOngoing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.signInOngoing.getValue())
                vmSignInOngoingBoxedVmSignInOngoing = androidx.databinding.ViewDataBinding.safeUnbox(vmSignInOngoingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSignInOngoingBoxedVmSignInOngoing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.signInOngoing.getValue() ? View.VISIBLE : View.INVISIBLE
                vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingViewVISIBLEViewINVISIBLE = ((vmSignInOngoingBoxedVmSignInOngoing) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.signInOngoing.getValue())
                vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingNot = !vmSignInOngoingBoxedVmSignInOngoing;
            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.signInOngoing.getValue()))
            vmSignInOngoingVmSignInOngoingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingNot));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The buttons are enabled only when sign-in is not ongoing; for a value of TRUE, both
            // get setEnabled(false) and the bar gets VISIBLE.
            this.profileRegistration.setEnabled(vmSignInOngoingVmSignInOngoingNot);
            this.profileRegistrationCancel.setEnabled(vmSignInOngoingVmSignInOngoingNot);
            // INVISIBLE rather than GONE keeps the bar's space in the layout when it is hidden.
            this.signinProgress.setVisibility(vmSignInOngoingBoxedVmSignInOngoingVmSignInOngoingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.signInOngoing
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.signInOngoing.getValue() ? View.VISIBLE : View.INVISIBLE (false)
        flag 4 (0x10L): vm.signInOngoing.getValue() ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
