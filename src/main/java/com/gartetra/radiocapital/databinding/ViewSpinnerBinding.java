/*
 * Binds the view_spinner layout, whose root is a single TextView, so callers reach that one view
 * both as the root and as spinnerSeason.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetra.radiocapital.R;

public final class ViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerSeason;

  private ViewSpinnerBinding(@NonNull TextView rootView, @NonNull TextView spinnerSeason) {
    this.rootView = rootView;
    this.spinnerSeason = spinnerSeason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand only when attachToParent is set, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the spinnerSeason view, so both fields hold the same object; a root that
    // is not a TextView throws ClassCastException.
    TextView spinnerSeason = (TextView) rootView;

    return new ViewSpinnerBinding((TextView) rootView, spinnerSeason);
  }
}
