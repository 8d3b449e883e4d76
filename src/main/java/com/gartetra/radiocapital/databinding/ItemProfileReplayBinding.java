/*
 * Gives typed access to the four views of the item_profile_replay layout and holds three bindable
 * values: a click listener, an options listener and a PersonalReplay. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds the concrete subclass. The setters
 * are abstract and left to that subclass, so each getter returns whatever its setter last stored.
 * The shorter overloads fill in DataBindingUtil's default component and forward to the ones that
 * take it.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.profile.PersonalReplay;

public abstract class ItemProfileReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageButton audioOptions;

  @NonNull
  public final TextView showName;

  /**
   * Read by getClickListener; only the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected View.OnClickListener mOptionsListener;

  @Bindable
  protected PersonalReplay mReplay;

  /**
   * Stores the four views the subclass has already located; the first three arguments go unchanged
   * to ViewDataBinding.
   */
  protected ItemProfileReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImage, TextView audioName, ImageButton audioOptions, TextView showName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImage = audioImage;
    this.audioName = audioName;
    this.audioOptions = audioOptions;
    this.showName = showName;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setOptionsListener(@Nullable View.OnClickListener optionsListener);

  public abstract void setReplay(@Nullable PersonalReplay replay);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public View.OnClickListener getOptionsListener() {
    return mOptionsListener;
  }

  @Nullable
  public PersonalReplay getReplay() {
    return mReplay;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new row to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemProfileReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; a null component is accepted.
    return ViewDataBinding.<ItemProfileReplayBinding>inflateInternal(inflater, R.layout.item_profile_replay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ItemProfileReplayBinding>inflateInternal(inflater, R.layout.item_profile_replay, null, false, component);
  }

  /**
   * For a view already inflated from item_profile_replay, such as a recycled list row.
   */
  public static ItemProfileReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_profile_replay, the layout id passed here.
    return (ItemProfileReplayBinding)bind(component, view, R.layout.item_profile_replay);
  }
}
