/*
 * Binds the dialog_restore_confirm layout: a LinearLayout root plus eight required children, among
 * them a ConstraintLayout, an ImageView and a nested LinearLayout. The inflate overloads build the
 * tree and delegate to bind. bind resolves each child in a fixed order and either returns a
 * complete binding or throws, naming the first missing ID. The binding only holds references; it
 * adds no listeners and changes no view state.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class DialogRestoreConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteCloud;

  @NonNull
  public final ImageView ivDeleteCloud;

  @NonNull
  public final LinearLayout llDialogButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteCloud;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogRestoreConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeleteCloud, @NonNull ImageView ivDeleteCloud,
      @NonNull LinearLayout llDialogButtons, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteCloud, @NonNull TextView tvMessage, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDeleteCloud = clDeleteCloud;
    this.ivDeleteCloud = ivDeleteCloud;
    this.llDialogButtons = llDialogButtons;
    this.tvCancel = tvCancel;
    this.tvDeleteCloud = tvDeleteCloud;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is not inside any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and no attachment, the inflater still derives the root's layout
    // params from parent. addView then attaches the root only if asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_restore_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Code after this labeled block is the failure path. Success always returns from inside the
    // block.
    missingId: {
      id = R.id.cl_delete_cloud;
      ConstraintLayout clDeleteCloud = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteCloud == null) {
        break missingId;
      }

      id = R.id.iv_delete_cloud;
      ImageView ivDeleteCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCloud == null) {
        break missingId;
      }

      id = R.id.ll_dialog_buttons;
      // This ID is looked up below the root, so it is found only if a descendant carries it.
      LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtons == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_cloud;
      TextView tvDeleteCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCloud == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogRestoreConfirmBinding((LinearLayout) rootView, clDeleteCloud, ivDeleteCloud,
          llDialogButtons, tvCancel, tvDeleteCloud, tvMessage, tvOk, tvTitle);
    }
    // For example, if tv_cancel is the only absent view, three lookups pass, id stays at
    // R.id.tv_cancel, and the message ends with id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
