/*
 * Binds the views of the dialog_relock_mode layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up seven required child views by ID and hands them,
 * with the root, to the private constructor. Callers read the public fields once inflate or bind
 * returns. A missing child makes bind throw rather than return a partly filled binding.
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

public final class DialogRelockModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAfterExit;

  @NonNull
  public final ConstraintLayout clCustomTime;

  @NonNull
  public final ImageView ivAfterExit;

  @NonNull
  public final ImageView ivCustomTime;

  @NonNull
  public final TextView tvAfterExit;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind makes every instance, and only after all seven lookups have returned non-null
   * views.
   */
  private DialogRelockModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAfterExit, @NonNull ConstraintLayout clCustomTime,
      @NonNull ImageView ivAfterExit, @NonNull ImageView ivCustomTime,
      @NonNull TextView tvAfterExit, @NonNull TextView tvCustomTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAfterExit = clAfterExit;
    this.clCustomTime = clCustomTime;
    this.ivAfterExit = ivAfterExit;
    this.ivCustomTime = ivCustomTime;
    this.tvAfterExit = tvAfterExit;
    this.tvCustomTime = tvCustomTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelockModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // happens by hand below. When attachToParent is true, parent must be non-null, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.dialog_relock_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelockModeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_after_exit;
      ConstraintLayout clAfterExit = ViewBindings.findChildViewById(rootView, id);
      if (clAfterExit == null) {
        break missingId;
      }

      id = R.id.cl_custom_time;
      ConstraintLayout clCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (clCustomTime == null) {
        break missingId;
      }

      id = R.id.iv_after_exit;
      ImageView ivAfterExit = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterExit == null) {
        break missingId;
      }

      id = R.id.iv_custom_time;
      ImageView ivCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_after_exit;
      TextView tvAfterExit = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterExit == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRelockModeBinding((ConstraintLayout) rootView, clAfterExit, clCustomTime,
          ivAfterExit, ivCustomTime, tvAfterExit, tvCustomTime, tvTitle);
    }
    // Reached only through a break, with id still holding the last ID tried. For example, if only
    // tv_title is absent, the six earlier lookups pass and the message ends with that ID's
    // resource name, id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
