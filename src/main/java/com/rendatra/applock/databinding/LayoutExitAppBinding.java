/*
 * Wraps the exit-app layout in a holder exposing its root plus an image and two text views. The
 * inflate overloads create the view tree and defer to bind, which checks the three children in
 * order and fails on the first absent one.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class LayoutExitAppBinding implements ViewBinding {
  /**
   * The root, also exposed as clExitApp because bind passes the same cast view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExitApp;

  @NonNull
  public final ImageView ivThankYou;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMessage;

  private LayoutExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExitApp, @NonNull ImageView ivThankYou,
      @NonNull TextView tvCountdown, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clExitApp = clExitApp;
    this.ivThankYou = ivThankYou;
    this.tvCountdown = tvCountdown;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as clExitApp via a cast, so a root of another type throws
      // ClassCastException before any lookup.
      ConstraintLayout clExitApp = (ConstraintLayout) rootView;

      id = R.id.iv_thank_you;
      ImageView ivThankYou = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYou == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Checked last, so if both tv_countdown and tv_message are absent, the error names
      // tv_countdown.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutExitAppBinding((ConstraintLayout) rootView, clExitApp, ivThankYou,
          tvCountdown, tvMessage);
    }
    // id still holds the ID whose lookup broke out of the block, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
