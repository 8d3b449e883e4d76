/*
 * Wraps the splash layout in a plain view binding: inflate builds R.layout.fragment_splash and
 * bind wraps its root, which is also exposed as fullscreenContent because both are one
 * ConstraintLayout.
 */
package com.gartetra.radiocapital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartetra.radiocapital.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullscreenContent;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself, then adds it by hand;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException here, and a root that is not a ConstraintLayout
    // throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is fullscreenContent, so both fields refer to one object.
    ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

    return new FragmentSplashBinding((ConstraintLayout) rootView, fullscreenContent);
  }
}
