/*
 * Binds the settings screen to a SettingsFragment.ViewModel. Three switches show and edit the view
 * model's autoplay, download and download-on-Wi-Fi LiveData, and a fourth LiveData enables or
 * disables the Wi-Fi switch. Setting the view model, or any observed LiveData change, sets a bit
 * in mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * re-reads only the values whose bits are set. In the other direction, each switch's inverse
 * listener writes its checked state back into the matching MutableLiveData, which then reports a
 * change through the same dirty-flag path.
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.gartetra.radiocapital.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 7 of the bindings array; these views carry no binding
        // expressions, while slots 0 to 3 hold the root and the three switches.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_toolbar, 4);
        sViewsWithIds.put(R.id.settinga_privacy_text, 5);
        sViewsWithIds.put(R.id.settinga_privacy_info_text, 6);
        sViewsWithIds.put(R.id.settinga_info_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener downloadWifiSwitchListener = new InverseBindingListener() {
        // Runs when switchDownloadWifi's checked state changes and copies it into
        // vm.getDownloadContentOnWifi(); if mVm or that LiveData is null, the new state is dropped
        // and the switch keeps what the user set until the next rebind.
        @Override
        public void onChange() {
            // Inverse of vm.getDownloadContentOnWifi()
            //         is vm.getDownloadContentOnWifi().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switchDownloadWifi.isChecked();
            // vm.getDownloadContentOnWifi()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDownloadContentOnWifi = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);

            if (vmJavaLangObjectNull) {


                // vm.getDownloadContentOnWifi()
                vmDownloadContentOnWifi = vm.getDownloadContentOnWifi();

                // Any observer registered for local field 3 in executeBindings then sees this
                // write as a change, which sets bit 0x8 and writes the same value back to the
                // switch on the next pass.
                if ((vmDownloadContentOnWifi) != (null)) {
                    // vm.getDownloadContentOnWifi().setValue((boolean) callbackArg_0)
                    vmDownloadContentOnWifi.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for switchAutoplay and vm.getAutoPlay(), observed as local field 2 with dirty
     * bit 0x4.
     */
    private androidx.databinding.InverseBindingListener autoPlaySwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getAutoPlay()
            //         is vm.getAutoPlay().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switchAutoplay.isChecked();
            // vm.getAutoPlay()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAutoPlay = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);

            if (vmJavaLangObjectNull) {


                // vm.getAutoPlay()
                vmAutoPlay = vm.getAutoPlay();

                if ((vmAutoPlay) != (null)) {
                    // vm.getAutoPlay().setValue((boolean) callbackArg_0)
                    vmAutoPlay.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for switchDownload and vm.getDownloadContent(), observed as local field 1 with
     * dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener downloadSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getDownloadContent()
            //         is vm.getDownloadContent().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switchDownload.isChecked();
            // vm.getDownloadContent()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDownloadContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);

            if (vmJavaLangObjectNull) {


                // vm.getDownloadContent()
                vmDownloadContent = vm.getDownloadContent();

                if ((vmDownloadContent) != (null)) {
                    // vm.getDownloadContent().setValue((boolean) callbackArg_0)
                    vmDownloadContent.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills an 8-slot array: slot 0 the root, 1 to 3
     * the switches, 4 to 7 the views listed in sViewsWithIds.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the base class's parameter order, which differs from slot order, and
        // reserves 4 local fields, one per observed LiveData, matching the ids 0 to 3 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so they hold no binding markers
        // afterwards.
        this.rootLayout.setTag(null);
        this.switchAutoplay.setTag(null);
        this.switchDownload.setTag(null);
        this.switchDownloadWifi.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so it replaces the all-ones start value
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 alone triggers a full pass: every mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38 and 0x20) contains 0x20, e.g. 0x20 & 0x34 = 0x20, so all values are
                // re-read and the listeners are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the variable or a LiveData, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is vm; any other id returns false so the caller knows this layout has no
        // such variable, and a wrong type for id 12 throws ClassCastException.
        if (12 == variableId) {
            setVm((com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel Vm) {
        // The inverse listeners and executeBindings read mVm when they run, so both pick up the
        // new view model on their next call.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads and
            // re-registers all four LiveData but does not re-attach the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 enabledWifiSwitch, 1
        // downloadContent, 2 autoPlay, 3 downloadContentOnWifi; any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnabledWifiSwitch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDownloadContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAutoPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDownloadContentOnWifi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1 and returns true so
     * a rebind is requested; other ids leave the flags untouched.
     */
    private boolean onChangeVmEnabledWifiSwitch(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnabledWifiSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2 for downloadContent.
     */
    private boolean onChangeVmDownloadContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDownloadContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4 for autoPlay.
     */
    private boolean onChangeVmAutoPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAutoPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x8 for downloadContentOnWifi.
     */
    private boolean onChangeVmDownloadContentOnWifi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDownloadContentOnWifi, int fieldId) {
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
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.getDownloadContent().getValue()
        java.lang.Boolean vmDownloadContentGetValue = null;
        // vm.getAutoPlay()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAutoPlay = null;
        // vm.getEnabledWifiSwitch()
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnabledWifiSwitch = null;
        // vm.getEnabledWifiSwitch() != null
        boolean vmEnabledWifiSwitchJavaLangObjectNull = false;
        // vm.getEnabledWifiSwitch().getValue()
        java.lang.Boolean vmEnabledWifiSwitchGetValue = null;
        // vm
        com.gartetra.radiocapital.ui.settings.SettingsFragment.ViewModel vm = mVm;
        // vm.getEnabledWifiSwitch().getValue() != null
        boolean vmEnabledWifiSwitchGetValueJavaLangObjectNull = false;
        // vm.getEnabledWifiSwitch().getValue() != null ? vm.getEnabledWifiSwitch().getValue() : false
        boolean vmEnabledWifiSwitchGetValueJavaLangObjectNullVmEnabledWifiSwitchGetValueFalse = false;
        // vm.getDownloadContentOnWifi()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDownloadContentOnWifi = null;
        // vm.getDownloadContentOnWifi().getValue()
        java.lang.Boolean vmDownloadContentOnWifiGetValue = null;
        // vm.getDownloadContent()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDownloadContent = null;
        // vm.getAutoPlay().getValue()
        java.lang.Boolean vmAutoPlayGetValue = null;

        // 0x3f covers all six flags; with none set nothing is read, and every later check fails as
        // well.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is enabledWifiSwitch (0x1), a new vm (0x10) or a full invalidate (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.getEnabledWifiSwitch()
                        vmEnabledWifiSwitch = vm.getEnabledWifiSwitch();
                    }
                    // Registers slot 0 on the current LiveData and drops the observer of the
                    // previous one; with a null vm this only unregisters.
                    updateLiveDataRegistration(0, vmEnabledWifiSwitch);


                    // read vm.getEnabledWifiSwitch() != null
                    vmEnabledWifiSwitchJavaLangObjectNull = (vmEnabledWifiSwitch) != (null);


                    // A null LiveData or a null value leaves the result false, so the Wi-Fi switch
                    // stays disabled until the view model supplies true.
                    if (vmEnabledWifiSwitchJavaLangObjectNull) {


                        // read vm.getEnabledWifiSwitch().getValue()
                        vmEnabledWifiSwitchGetValue = vmEnabledWifiSwitch.getValue();


                        // read vm.getEnabledWifiSwitch().getValue() != null
                        vmEnabledWifiSwitchGetValueJavaLangObjectNull = (vmEnabledWifiSwitchGetValue) != (null);


                        if (vmEnabledWifiSwitchGetValueJavaLangObjectNull) {


                            // read vm.getEnabledWifiSwitch().getValue() != null ? vm.getEnabledWifiSwitch().getValue() : false
                            vmEnabledWifiSwitchGetValueJavaLangObjectNullVmEnabledWifiSwitchGetValueFalse = (vmEnabledWifiSwitchGetValueJavaLangObjectNull) ? (vmEnabledWifiSwitchGetValue) : (false);
                        }
                    }
            }
            // 0x32 is downloadContent, vm or full invalidate; a null vm or an unset value leaves
            // vmDownloadContentGetValue null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.getDownloadContent()
                        vmDownloadContent = vm.getDownloadContent();
                    }
                    updateLiveDataRegistration(1, vmDownloadContent);


                    if (vmDownloadContent != null) {
                        // read vm.getDownloadContent().getValue()
                        vmDownloadContentGetValue = vmDownloadContent.getValue();
                    }
            }
            // Example: a change to autoPlay alone gives dirtyFlags 0x4; 0x4 & 0x34 is non-zero
            // while 0x31, 0x32 and 0x38 give zero, so only autoPlay is re-read and only
            // switchAutoplay is updated.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.getAutoPlay()
                        vmAutoPlay = vm.getAutoPlay();
                    }
                    updateLiveDataRegistration(2, vmAutoPlay);


                    if (vmAutoPlay != null) {
                        // read vm.getAutoPlay().getValue()
                        vmAutoPlayGetValue = vmAutoPlay.getValue();
                    }
            }
            // 0x38 is downloadContentOnWifi, vm or full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.getDownloadContentOnWifi()
                        vmDownloadContentOnWifi = vm.getDownloadContentOnWifi();
                    }
                    updateLiveDataRegistration(3, vmDownloadContentOnWifi);


                    if (vmDownloadContentOnWifi != null) {
                        // read vm.getDownloadContentOnWifi().getValue()
                        vmDownloadContentOnWifiGetValue = vmDownloadContentOnWifi.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing view model or unset value
            // shows the switch as off.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoplay, safeUnbox(vmAutoPlayGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidate (0x20); the null argument installs
            // no plain OnCheckedChangeListener, only the inverse listener that writes back to the
            // view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoplay, null, autoPlaySwitchListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchDownload, null, downloadSwitchListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchDownloadWifi, null, downloadWifiSwitchListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDownload, safeUnbox(vmDownloadContentGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDownloadWifi, safeUnbox(vmDownloadContentOnWifiGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the enabled state comes from enabledWifiSwitch; the checked state of this same
            // switch comes from downloadContentOnWifi above.
            this.switchDownloadWifi.setEnabled(vmEnabledWifiSwitchGetValueJavaLangObjectNullVmEnabledWifiSwitchGetValueFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enabledWifiSwitch
        flag 1 (0x2L): vm.downloadContent
        flag 2 (0x4L): vm.autoPlay
        flag 3 (0x8L): vm.downloadContentOnWifi
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
