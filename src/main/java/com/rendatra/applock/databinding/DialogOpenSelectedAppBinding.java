/*
 * Binds the dialog_open_selected_app layout, a ConstraintLayout root with two ImageViews and four
 * TextViews, to final fields. inflate builds the layout and delegates to bind. bind searches the
 * root's descendants for each of the six IDs in a fixed order and constructs the binding only when
 * all are found. The first absent view stops the search and raises a NullPointerException whose
 * message carries that view's resource name.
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

public final class DialogOpenSelectedAppBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the six public fields are all descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOpenApp;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private DialogOpenSelectedAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivApp,
      @NonNull ImageView ivCloseBottomSheet, @NonNull TextView tvAppName,
      @NonNull TextView tvMessage, @NonNull TextView tvOpenApp, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.tvAppName = tvAppName;
    this.tvMessage = tvMessage;
    this.tvOpenApp = tvOpenApp;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenSelectedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenSelectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_open_selected_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenSelectedAppBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only after a break from a failed
    // lookup.
    missingId: {
      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageView ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_app;
      TextView tvOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApp == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type makes this cast throw ClassCastException.
      return new DialogOpenSelectedAppBinding((ConstraintLayout) rootView, ivApp, ivCloseBottomSheet,
          tvAppName, tvMessage, tvOpenApp, tvUnlock);
    }
    // If tv_open_app alone is absent, id is R.id.tv_open_app here and tv_unlock is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
