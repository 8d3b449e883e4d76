/*
 * Declares the typed view fields and variable accessors for item_search, plus the static entry
 * points that create a binding for that layout or attach one to it. Inflate overloads end in
 * inflateInternal with R.layout.item_search, and bind overloads end in the base bind with the same
 * layout. The concrete subclass supplies the setters and the binding pass. Overloads without a
 * component use the default from DataBindingUtil.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.backend.model.common.Audio;

/**
 * Binding for item_search: image, show name, title and date of a search result. The row takes
 * clickListener.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchDate;

  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchTitle;

  /**
   * The bindable fields hold what the subclass setters last stored. The getters return them
   * unchanged, and each is null before its setter runs.
   */
  @Bindable
  protected Audio mAudio;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Keeps the views the subclass located. The subclass passes 0 as _localFieldCount because it
   * observes no fields.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchDate, TextView searchHeader, ImageView searchImage, TextView searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDate = searchDate;
    this.searchHeader = searchHeader;
    this.searchImage = searchImage;
    this.searchTitle = searchTitle;
  }

  public abstract void setAudio(@Nullable Audio audio);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The parent supplies layout params for the root, and attachToRoot chooses whether the row is
   * also added to it.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the shorter overloads forward here with the default one.
   */
  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_search rather than inflating a new
   * one.
   */
  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
