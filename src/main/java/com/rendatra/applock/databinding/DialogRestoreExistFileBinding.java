/*
 * Binds the dialog_restore_exist_file layout, a LinearLayout root with six required children: one
 * LinearLayout and five TextViews. inflate builds the tree and calls bind, which finds each child
 * by ID in field order. bind returns a binding only when all six exist; otherwise it throws with
 * the first missing ID.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class DialogRestoreExistFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes the views in this exact parameter order.
   */
  private DialogRestoreExistFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogButtons, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvRename, @NonNull TextView tvReplace,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDialogButtons = llDialogButtons;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvRename = tvRename;
    this.tvReplace = tvReplace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreExistFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreExistFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_restore_exist_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreExistFileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Leaving this labeled block by break skips the return, so the lines after it run only when a
    // view is missing.
    missingId: {
      id = R.id.ll_dialog_buttons;
      LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtons == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRestoreExistFileBinding((LinearLayout) rootView, llDialogButtons, tvCancel,
          tvMessage, tvRename, tvReplace, tvTitle);
    }
    // For example, a missing tv_rename follows three successful lookups; tv_replace and tv_title
    // are never tried, and the message names tv_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
