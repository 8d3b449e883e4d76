/*
 * Holds the typed views and bindable variables of a playlist row, along with the static inflate
 * and bind entry points, while the concrete subclass supplies the setters and dirty tracking. The
 * overloads without a component pass DataBindingUtil's default component. Each inflate path ends
 * in inflateInternal with the item_profile_playlist layout id, and each bind path casts the result
 * to this type.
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
import com.gartetra.radiocapital.profile.PersonalPlaylist;

/**
 * Binding for the item_profile_playlist layout, in the form of ItemProfileReplayBinding: the row
 * takes clickListener, the options button optionsListener.
 */
public abstract class ItemProfilePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playlistImage;

  @NonNull
  public final TextView playlistName;

  /**
   * The options button is the target of mOptionsListener, separate from the row-wide
   * mClickListener.
   */
  @NonNull
  public final ImageButton playlistOptions;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected View.OnClickListener mOptionsListener;

  @Bindable
  protected PersonalPlaylist mPlaylist;

  /**
   * The local field count tells the base class how many observable fields the subclass watches.
   * The views are passed in already resolved from the mapped slots.
   */
  protected ItemProfilePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playlistImage, TextView playlistName, ImageButton playlistOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistImage = playlistImage;
    this.playlistName = playlistName;
    this.playlistOptions = playlistOptions;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setOptionsListener(@Nullable View.OnClickListener optionsListener);

  /**
   * The subclass stores the value in mPlaylist, which is what getPlaylist returns.
   */
  public abstract void setPlaylist(@Nullable PersonalPlaylist playlist);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public View.OnClickListener getOptionsListener() {
    return mOptionsListener;
  }

  @Nullable
  public PersonalPlaylist getPlaylist() {
    return mPlaylist;
  }

  @NonNull
  public static ItemProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfilePlaylistBinding>inflateInternal(inflater, R.layout.item_profile_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached, so the caller must add it to a view
    // group.
    return ViewDataBinding.<ItemProfilePlaylistBinding>inflateInternal(inflater, R.layout.item_profile_playlist, null, false, component);
  }

  /**
   * The view must come from item_profile_playlist, since that layout id is passed on and the result
   * is cast to this type.
   */
  public static ItemProfilePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_profile_playlist.
    return (ItemProfilePlaylistBinding)bind(component, view, R.layout.item_profile_playlist);
  }
}
