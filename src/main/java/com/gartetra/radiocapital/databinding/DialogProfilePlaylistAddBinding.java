/*
 * View binding for dialog_profile_playlist_add: a CardView root with an instruction action Button,
 * a cancel Button, a Material TextInputLayout and a TextInputEditText. Inflation always goes
 * through bind, which finds the four children by id in a set order and fails on the first that is
 * absent. All fields are final, so they do not change once the binding is built.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetra.radiocapital.R;

public final class DialogProfilePlaylistAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button profileInstructionAction;

  @NonNull
  public final Button profilePlaylistAddCancel;

  @NonNull
  public final TextInputEditText profilePlaylistAddInputEdit;

  @NonNull
  public final TextInputLayout profilePlaylistAddInputLayout;

  private DialogProfilePlaylistAddBinding(@NonNull CardView rootView,
      @NonNull Button profileInstructionAction, @NonNull Button profilePlaylistAddCancel,
      @NonNull TextInputEditText profilePlaylistAddInputEdit,
      @NonNull TextInputLayout profilePlaylistAddInputLayout) {
    this.rootView = rootView;
    this.profileInstructionAction = profileInstructionAction;
    this.profilePlaylistAddCancel = profilePlaylistAddCancel;
    this.profilePlaylistAddInputEdit = profilePlaylistAddInputEdit;
    this.profilePlaylistAddInputLayout = profilePlaylistAddInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePlaylistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePlaylistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here, so the inflater returns the
    // card rather than the parent.
    View root = inflater.inflate(R.layout.dialog_profile_playlist_add, parent, false);
    // Attaching is left to addView so it happens only on request; a null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePlaylistAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_instruction_action;
      Button profileInstructionAction = ViewBindings.findChildViewById(rootView, id);
      if (profileInstructionAction == null) {
        break missingId;
      }

      id = R.id.profile_playlist_add_cancel;
      Button profilePlaylistAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaylistAddCancel == null) {
        break missingId;
      }

      id = R.id.profile_playlist_add__input_edit;
      // The generic findChildViewById takes TextInputEditText from the assignment, so a view of
      // another type under this id fails the implicit cast with ClassCastException.
      TextInputEditText profilePlaylistAddInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaylistAddInputEdit == null) {
        break missingId;
      }

      id = R.id.profile_playlist_add_input_layout;
      TextInputLayout profilePlaylistAddInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaylistAddInputLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must be a CardView or the cast
      // throws.
      return new DialogProfilePlaylistAddBinding((CardView) rootView, profileInstructionAction,
          profilePlaylistAddCancel, profilePlaylistAddInputEdit, profilePlaylistAddInputLayout);
    }
    // For example, if only the cancel button is missing, id was last set to
    // profile_playlist_add_cancel, and getResourceName turns it into the full resource name shown
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
