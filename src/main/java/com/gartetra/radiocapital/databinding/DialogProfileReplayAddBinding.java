/*
 * View binding for dialog_profile_replay_add: a CardView root with an action Button, a cancel
 * Button and a LinearLayout for playlist choices. The inflate overloads build the view hierarchy
 * and hand it to bind. bind finds all three children by id in order and throws on the first one
 * absent, so a binding it returns never holds null fields.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.radiocapital.R;

public final class DialogProfileReplayAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button profileReplayAction;

  @NonNull
  public final Button profileReplayAddCancel;

  /**
   * Bound as a plain LinearLayout container; children added to it at run time are not tracked by
   * this binding.
   */
  @NonNull
  public final LinearLayout profileReplayPlaylistsChoices;

  private DialogProfileReplayAddBinding(@NonNull CardView rootView,
      @NonNull Button profileReplayAction, @NonNull Button profileReplayAddCancel,
      @NonNull LinearLayout profileReplayPlaylistsChoices) {
    this.rootView = rootView;
    this.profileReplayAction = profileReplayAction;
    this.profileReplayAddCancel = profileReplayAddCancel;
    this.profileReplayPlaylistsChoices = profileReplayPlaylistsChoices;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileReplayAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileReplayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; attaching happens below, so bind
    // receives the card, not the parent.
    View root = inflater.inflate(R.layout.dialog_profile_replay_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileReplayAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_replay_action;
      Button profileReplayAction = ViewBindings.findChildViewById(rootView, id);
      if (profileReplayAction == null) {
        break missingId;
      }

      id = R.id.profile_replay_add_cancel;
      Button profileReplayAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (profileReplayAddCancel == null) {
        break missingId;
      }

      id = R.id.profile_replay_playlists_choices;
      // The LinearLayout type comes from the assignment; a view of another class under this id
      // throws ClassCastException here.
      LinearLayout profileReplayPlaylistsChoices = ViewBindings.findChildViewById(rootView, id);
      if (profileReplayPlaylistsChoices == null) {
        break missingId;
      }

      return new DialogProfileReplayAddBinding((CardView) rootView, profileReplayAction,
          profileReplayAddCancel, profileReplayPlaylistsChoices);
    }
    // Turns the last id tried into its resource name for the error; for example, a missing choices
    // list gives a message ending in profile_replay_playlists_choices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
