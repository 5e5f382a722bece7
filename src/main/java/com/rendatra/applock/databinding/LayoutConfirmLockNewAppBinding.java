/*
 * Holds typed references to the views of the confirm-lock-new-app layout, so callers need no
 * lookups of their own. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up each required child, casts the root itself, and builds the holder. Callers with an
 * already inflated view can call bind directly. Every field is final and set once in the private
 * constructor, so a holder either has all its references or is never created.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class LayoutConfirmLockNewAppBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as clConfirmLockNewApp,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConfirmLockNewApp;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final ImageView ivNewApp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewAppName;

  private LayoutConfirmLockNewAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clConfirmLockNewApp, @NonNull ConstraintLayout clLock,
      @NonNull FrameLayout flAdPlaceholder, @NonNull ImageView ivNewApp,
      @NonNull TextView tvCancel, @NonNull TextView tvLock, @NonNull TextView tvMessage,
      @NonNull TextView tvNewAppName) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCancel = clCancel;
    this.clConfirmLockNewApp = clConfirmLockNewApp;
    this.clLock = clLock;
    this.flAdPlaceholder = flAdPlaceholder;
    this.ivNewApp = ivNewApp;
    this.tvCancel = tvCancel;
    this.tvLock = tvLock;
    this.tvMessage = tvMessage;
    this.tvNewAppName = tvNewAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmLockNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element are not turned into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmLockNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent instead of the new root.
    // parent only supplies layout parameters here, and attaching is done separately below. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_confirm_lock_new_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmLockNewAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, break leaves this block with id still holding the ID just tried, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.cl_bottom;
      // The generic lookup infers ConstraintLayout from the assignment, so a child with this ID of
      // another view type throws ClassCastException rather than returning null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so bind throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      ConstraintLayout clConfirmLockNewApp = (ConstraintLayout) rootView;

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.fl_ad_placeholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_new_app;
      ImageView ivNewApp = ViewBindings.findChildViewById(rootView, id);
      if (ivNewApp == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_app_name;
      TextView tvNewAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppName == null) {
        break missingId;
      }

      return new LayoutConfirmLockNewAppBinding((ConstraintLayout) rootView, clBottom, clCancel,
          clConfirmLockNewApp, clLock, flAdPlaceholder, ivNewApp, tvCancel, tvLock, tvMessage,
          tvNewAppName);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, if cl_bottom is
    // found but cl_cancel is not, id was last set to R.id.cl_cancel and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
