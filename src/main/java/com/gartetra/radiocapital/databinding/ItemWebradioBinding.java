/*
 * Declares the typed view fields and variable accessors for item_webradio, plus the static entry
 * points that inflate the layout into a binding or attach one to an existing view. Each inflate
 * overload reaches inflateInternal with R.layout.item_webradio, and each bind overload reaches the
 * base bind with that layout. The concrete subclass supplies the setters and the binding pass.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent;

/**
 * Binding for item_webradio: image, name, description and current song of a web radio. The row and
 * its play icon take clickListener.
 */
public abstract class ItemWebradioBinding extends ViewDataBinding {
  @NonNull
  public final TextView webRadioDescription;

  @NonNull
  public final ImageView webRadioImage;

  @NonNull
  public final TextView webRadioName;

  @NonNull
  public final TextView webRadioNow;

  /**
   * The bindable fields hold what the subclass setters store. The getters return them as they are,
   * and each is null before its setter is called.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected WebRadioContent mWebRadioContent;

  /**
   * Keeps the four child views the subclass found. The subclass passes 0 for _localFieldCount
   * because there are no observed fields to track.
   */
  protected ItemWebradioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView webRadioDescription, ImageView webRadioImage, TextView webRadioName, TextView webRadioNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webRadioDescription = webRadioDescription;
    this.webRadioImage = webRadioImage;
    this.webRadioName = webRadioName;
    this.webRadioNow = webRadioNow;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setWebRadioContent(@Nullable WebRadioContent webRadioContent);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public WebRadioContent getWebRadioContent() {
    return mWebRadioContent;
  }

  /**
   * With a parent, the root gets layout params from it, and attachToRoot decides whether the row
   * is also added.
   */
  @NonNull
  public static ItemWebradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component; the shorter overloads forward here with the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ItemWebradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebradioBinding>inflateInternal(inflater, R.layout.item_webradio, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static ItemWebradioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWebradioBinding>inflateInternal(inflater, R.layout.item_webradio, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_webradio rather than inflating a new one.
   */
  public static ItemWebradioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebradioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWebradioBinding)bind(component, view, R.layout.item_webradio);
  }
}
