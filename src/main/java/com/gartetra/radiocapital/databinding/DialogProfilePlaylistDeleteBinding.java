/*
 * View binding for dialog_profile_playlist_delete, a CardView root holding two Buttons, an action
 * and a cancel. inflate builds the layout detached, adds it to the parent only on request, and
 * then calls bind. bind looks up both buttons in order and builds the binding only if both exist.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.radiocapital.R;

public final class DialogProfilePlaylistDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button profilePlaylistDeleteAction;

  @NonNull
  public final Button profilePlaylistDeleteCancel;

  private DialogProfilePlaylistDeleteBinding(@NonNull CardView rootView,
      @NonNull Button profilePlaylistDeleteAction, @NonNull Button profilePlaylistDeleteCancel) {
    this.rootView = rootView;
    this.profilePlaylistDeleteAction = profilePlaylistDeleteAction;
    this.profilePlaylistDeleteCancel = profilePlaylistDeleteCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePlaylistDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePlaylistDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_playlist_delete, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePlaylistDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_playlist_delete_action;
      Button profilePlaylistDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaylistDeleteAction == null) {
        break missingId;
      }

      id = R.id.profile_playlist_delete_cancel;
      Button profilePlaylistDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaylistDeleteCancel == null) {
        break missingId;
      }

      // Requires the root view to be a CardView; another type makes the cast throw.
      return new DialogProfilePlaylistDeleteBinding((CardView) rootView,
          profilePlaylistDeleteAction, profilePlaylistDeleteCancel);
    }
    // If the action button is missing, the cancel lookup never runs, so the message names
    // profile_playlist_delete_action even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
