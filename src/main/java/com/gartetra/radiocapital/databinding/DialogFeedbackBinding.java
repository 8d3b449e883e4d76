/*
 * View binding for the dialog_feedback layout: a CardView root holding yes, no and unknown buttons
 * and a header TextView. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all four are found.
 * Callers then read the public view fields and getRoot.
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

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button feedbackDialogActionNo;

  @NonNull
  public final Button feedbackDialogActionUnknown;

  @NonNull
  public final Button feedbackDialogActionYes;

  @NonNull
  public final TextView profileDialogHeader;

  private DialogFeedbackBinding(@NonNull CardView rootView,
      @NonNull Button feedbackDialogActionNo, @NonNull Button feedbackDialogActionUnknown,
      @NonNull Button feedbackDialogActionYes, @NonNull TextView profileDialogHeader) {
    this.rootView = rootView;
    this.feedbackDialogActionNo = feedbackDialogActionNo;
    this.feedbackDialogActionUnknown = feedbackDialogActionUnknown;
    this.feedbackDialogActionYes = feedbackDialogActionYes;
    this.profileDialogHeader = profileDialogHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // inflater returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_dialog_action_no;
      Button feedbackDialogActionNo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogActionNo == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_action_unknown;
      Button feedbackDialogActionUnknown = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogActionUnknown == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_action_yes;
      Button feedbackDialogActionYes = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogActionYes == null) {
        break missingId;
      }

      id = R.id.profile_dialog_header;
      TextView profileDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other view type makes this throw
      // ClassCastException.
      return new DialogFeedbackBinding((CardView) rootView, feedbackDialogActionNo,
          feedbackDialogActionUnknown, feedbackDialogActionYes, profileDialogHeader);
    }
    // Reached only after a failed lookup. For example, if the yes button is absent, id still holds
    // feedback_dialog_action_yes and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
