/*
 * Declares the binding for item_calendar_audio rows. It keeps an image and two text views as final
 * fields, plus two bindable variables: the Audio to show and a click listener. The subclass
 * implements both setters, while the getters return the stored values. The static factories
 * inflate R.layout.item_calendar_audio or wrap an existing root, and they use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for item_calendar_audio: one audio of the selected day. A click anywhere on the row goes
 * to clickListener.
 */
public abstract class ItemCalendarAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView programName;

  /**
   * Null until the first setAudio call; getAudio hands back this reference as is.
   */
  @Bindable
  protected Audio mAudio;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views must come in the declared order; audioName and programName are both TextView, so a
   * swap would not be caught by the compiler.
   */
  protected ItemCalendarAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImage, TextView audioName, TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImage = audioImage;
    this.audioName = audioName;
    this.programName = programName;
  }

  /**
   * The subclass supplies both setter bodies; null is an accepted value for either.
   */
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

  @NonNull
  public static ItemCalendarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When used inside a RecyclerView adapter, attachToRoot must be false because the RecyclerView
    // adds the row view itself.
    return ViewDataBinding.<ItemCalendarAudioBinding>inflateInternal(inflater, R.layout.item_calendar_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row gets no parent layout parameters until it is added to a container.
    return ViewDataBinding.<ItemCalendarAudioBinding>inflateInternal(inflater, R.layout.item_calendar_audio, null, false, component);
  }

  public static ItemCalendarAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of an item_calendar_audio
    // layout for the cast to succeed.
    return (ItemCalendarAudioBinding)bind(component, view, R.layout.item_calendar_audio);
  }
}
