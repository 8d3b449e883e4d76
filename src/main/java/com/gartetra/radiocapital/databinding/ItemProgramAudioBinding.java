/*
 * Exposes the image, play button and title views of the item_program_audio layout, and holds two
 * bindable values: an Audio and a click listener. Its static inflate and bind methods pass that
 * layout id to ViewDataBinding, which returns the concrete subclass. The setters are abstract, so
 * the getters return whatever the subclass setters last stored. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.backend.model.common.Audio;

public abstract class ItemProgramAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView programAudioImage;

  @NonNull
  public final AppCompatImageButton programAudioPlay;

  @NonNull
  public final AppCompatTextView programAudioTitle;

  /**
   * Returned by getAudio; only setAudio in the subclass writes it.
   */
  @Bindable
  protected Audio mAudio;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive already located; the first three arguments go unchanged to ViewDataBinding.
   */
  protected ItemProgramAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView programAudioImage, AppCompatImageButton programAudioPlay,
      AppCompatTextView programAudioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programAudioImage = programAudioImage;
    this.programAudioPlay = programAudioPlay;
    this.programAudioTitle = programAudioTitle;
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
   * When attachToRoot is true, the new row is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.
   */
  @NonNull
  public static ItemProgramAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramAudioBinding>inflateInternal(inflater, R.layout.item_program_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ItemProgramAudioBinding>inflateInternal(inflater, R.layout.item_program_audio, null, false, component);
  }

  /**
   * Binds a view already inflated from item_program_audio.
   */
  public static ItemProgramAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_program_audio, the layout id given here, for the cast to hold.
    return (ItemProgramAudioBinding)bind(component, view, R.layout.item_program_audio);
  }
}
