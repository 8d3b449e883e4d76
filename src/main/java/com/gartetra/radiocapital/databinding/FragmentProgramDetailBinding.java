package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.ui.program.ProgramDetailFragment;

/**
 * Typed access to fragment_program_detail. It holds the ProgramDetailFragment ViewModel in mVm and
 * exposes the views that have ids.
 */
public abstract class FragmentProgramDetailBinding extends ViewDataBinding {

    @Bindable
    protected ProgramDetailFragment.ViewModel mVm;
    protected FragmentProgramDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView programAudiosList, AppCompatTextView programAuthor, ShapeableImageView programBanner
        , TextView programDescription, ImageButton programDetailCslendarButton, TextView programTitle
        ) {
        // _localFieldCount is the number of LiveData fields the Impl may observe; it passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.programAudiosList = programAudiosList;
        this.programAuthor = programAuthor;
        this.programBanner = programBanner;
        this.programDescription = programDescription;
        // The field name follows the view id program_detail_cslendar_button, so renaming the id
        // renames this field.
        this.programDetailCslendarButton = programDetailCslendarButton;
        this.programTitle = programTitle;
    }

    // views
    @NonNull
    public final RecyclerView programAudiosList;
    @NonNull
    public final AppCompatTextView programAuthor;
    @NonNull
    public final ShapeableImageView programBanner;
    @NonNull
    public final TextView programDescription;
    @NonNull
    public final ImageButton programDetailCslendarButton;
    @NonNull
    public final TextView programTitle;
    // methods
    public abstract void setVm(@Nullable ProgramDetailFragment.ViewModel vm);

    /**
     * Returns the last vm given to setVm, which may be null. Changing it through setVm is what
     * schedules a rebind.
     */
    @Nullable
    public ProgramDetailFragment.ViewModel getVm() {
        return mVm;
    }

    // binding inflate methods
    /**
     * Inflates the binding from a layout inflater, using the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup to which the View should be attached.
     * @param attachToRoot Whether to inflate the binding as a child of the root ViewGroup.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing the binding for fragment_program_detail.
        return (FragmentProgramDetailBinding) ViewDataBinding.inflateInternal(inflater,
           R.layout.fragment_program_detail, root, attachToRoot,
           bindingComponent);
    }
    /**
     * Inflates the binding from a layout inflater, using the default binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The root ViewGroup to which the View should be attached.
     * @param attachToRoot Whether to inflate the binding as a child of the root ViewGroup.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding from a layout inflater, using the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached, and the caller
        // must attach it.
        return (FragmentProgramDetailBinding) ViewDataBinding.inflateInternal(inflater,
           R.layout.fragment_program_detail, null, false, bindingComponent);
    }
    /**
     * Inflates the binding from a layout inflater, using the default binding component.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view, using the given binding component.
     * @param view The root view to bind.
     * @param bindingComponent The binding component to use in the binding.
     * @return The instantiated binding.
     */
    @NonNull
    @Deprecated
    public static FragmentProgramDetailBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_program_detail layout for this cast to hold.
        return (FragmentProgramDetailBinding)bind(bindingComponent, view, com.gartetra.radiocapital.R.layout.fragment_program_detail);
    }
    /**
     * Binds the given root view, using the default binding component.
     * @param view The root view to bind.
     * @return The instantiated binding.
     */
    @NonNull
    public static FragmentProgramDetailBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
