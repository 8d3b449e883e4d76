/*
 * View binding for dialog_profile_generic, whose CardView root holds an action Button plus body
 * and header TextViews. The inflate overloads inflate the layout unattached, add it to the parent
 * only on request, and pass the root to bind. bind resolves the three children in order and
 * returns a binding only if none is missing.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.radiocapital.R;

public final class DialogProfileGenericBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button profileDialogAction;

  @NonNull
  public final TextView profileDialogBody;

  @NonNull
  public final TextView profileDialogHeader;

  private DialogProfileGenericBinding(@NonNull CardView rootView,
      @NonNull Button profileDialogAction, @NonNull TextView profileDialogBody,
      @NonNull TextView profileDialogHeader) {
    this.rootView = rootView;
    this.profileDialogAction = profileDialogAction;
    this.profileDialogBody = profileDialogBody;
    this.profileDialogHeader = profileDialogHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_generic, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileGenericBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_dialog_action;
      Button profileDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogAction == null) {
        break missingId;
      }

      id = R.id.profile_dialog_body;
      TextView profileDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogBody == null) {
        break missingId;
      }

      id = R.id.profile_dialog_header;
      TextView profileDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogHeader == null) {
        break missingId;
      }

      // Casting rootView means bind works only when the root is a CardView; any other type throws
      // ClassCastException.
      return new DialogProfileGenericBinding((CardView) rootView, profileDialogAction,
          profileDialogBody, profileDialogHeader);
    }
    // Lookups stop at the first null, so only one missing view is reported: with body and header
    // both absent, the message names profile_dialog_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
