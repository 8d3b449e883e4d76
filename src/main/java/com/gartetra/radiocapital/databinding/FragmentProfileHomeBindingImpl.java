/*
 * Binds the profile home layout to a ProfileHomeFragment.ViewModel. setVm or setVariable stores
 * the vm, and two LiveData fields on it, logoutOngoing and displayName, are observed. Each change
 * sets a bit in mDirtyFlags and asks for a rebind: 0x1 for logoutOngoing, 0x2 for displayName, 0x4
 * for the vm itself and 0x8 for a full refresh. executeBindings later takes and clears those bits
 * under the object lock. It re-reads only the vm fields whose bits are set and pushes the results
 * into the delete and logout buttons, the image, the progress bar and the user name text.
 */
package com.gartetra.radiocapital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

public class FragmentProfileHomeBindingImpl extends FragmentProfileHomeBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing extra to wire
     * in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that no expression touches to slots 6 to 8 of the bindings array;
        // slot 0 is the root and slots 1 to 5 are the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_home_toolbar, 6);
        sViewsWithIds.put(R.id.profile_home_tabs, 7);
        sViewsWithIds.put(R.id.profile_contents_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects the layout's views into a nine-slot array (the root plus eight children) and hands
     * it to the private constructor.
     */
    public FragmentProfileHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Array slots are passed in the parent
        // constructor's parameter order, not in index order.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the bound views once mapping is done; setRootTag then
        // marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.profileHomeDelete.setTag(null);
        this.profileHomeImage.setTag(null);
        this.profileHomeLogout.setTag(null);
        this.profileHomeUser.setTag(null);
        this.signinProgress.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get their initial state even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside both masks used in executeBindings
                // (0xd and 0xe), so the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the vm or one of its fields changed since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the vm variable, the same id setVm passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (12 == variableId) {
            setVm((com.gartetra.radiocapital.ui.profile.ProfileHomeFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.gartetra.radiocapital.ui.profile.ProfileHomeFragment.ViewModel Vm) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit, so field changes that are already recorded stay pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for logoutOngoing and 1
        // for displayName. The return value tells the caller whether the change dirtied the
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLogoutOngoing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLogoutOngoing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLogoutOngoing, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayName(androidx.lifecycle.LiveData<java.lang.String> VmDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the flags in one locked step. A change that arrives
            // during this pass therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValueInt0 = 0;
        int vmLogoutOngoingViewINVISIBLEViewVISIBLE = 0;
        int vmLogoutOngoingViewVISIBLEViewINVISIBLE = 0;
        com.gartetra.radiocapital.ui.profile.ProfileHomeFragment.ViewModel vm = mVm;
        java.lang.String vmDisplayNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLogoutOngoing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue = false;
        boolean vmLogoutOngoingBooleanFalseBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmDisplayName = null;

        // 0xf covers all four bits; with none set, no vm field is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd stands for logoutOngoing, vm and full refresh. For example, a displayName-only
            // change (0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read vm.logoutOngoing
                    vmLogoutOngoing = (vm != null) ? vm.getLogoutOngoing() : null;
                    // Moves the observer in slot 0 to the current LiveData, so value changes on a
                    // newly set vm reach onChangeVmLogoutOngoing; a null vm leaves nothing
                    // observed in that slot.
                    updateLiveDataRegistration(0, vmLogoutOngoing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.logoutOngoing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmLogoutOngoing != null) ? vmLogoutOngoing.getValue() : null);
                // A missing vm, LiveData or value unboxes to false above, which yields the idle
                // state: buttons enabled, image shown, progress hidden.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.logoutOngoing.getValue()) ? false : true
                    vmLogoutOngoingBooleanFalseBooleanTrue = ((androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue) ? (false) : (true));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.logoutOngoing.getValue()) ? View.INVISIBLE : View.VISIBLE
                    vmLogoutOngoingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.logoutOngoing.getValue()) ? View.VISIBLE : View.INVISIBLE
                vmLogoutOngoingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                    // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(vm.logoutOngoing.getValue()) ? false : true)
                    androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLogoutOngoingBooleanFalseBooleanTrue) ? 1 : 0;
            }
            // 0xe stands for displayName, vm and full refresh. A logoutOngoing-only change (0x1)
            // gives 0x1 & 0xe = 0 and skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read vm.displayName
                    vmDisplayName = (vm != null) ? vm.getDisplayName() : null;
                    // Points observer slot 1 at the current displayName LiveData, so its value
                    // changes reach onChangeVmDisplayName.
                    updateLiveDataRegistration(1, vmDisplayName);


                    // read vm.displayName.getValue()
                    vmDisplayNameGetValue = vmDisplayName != null ? vmDisplayName.getValue() : null;


            }
        }
        // Worked case: when logoutOngoing holds true, delete and logout are disabled, the image
        // becomes INVISIBLE and the progress bar VISIBLE. With false or null, all four settings
        // flip.
        if ((dirtyFlags & 0xdL) != 0) {

            this.profileHomeDelete.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValueInt0 != 0);
            this.profileHomeImage.setVisibility(vmLogoutOngoingViewINVISIBLEViewVISIBLE);
            this.profileHomeLogout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmLogoutOngoingGetValueInt0 != 0);
            this.signinProgress.setVisibility(vmLogoutOngoingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name, coming from a missing vm, LiveData or value, is handed to the adapter
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileHomeUser, vmDisplayNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.logoutOngoing
        flag 1 (0x2L): vm.displayName
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
