/*
 * Binds a confirmation dialog whose root is a LinearLayout: a title, a message, a never-ask-again
 * row with its icon, and a button bar holding ok, cancel and delete-cloud texts. inflate creates
 * the tree and passes it to bind. bind resolves the eight child views in a fixed order and either
 * returns a holder with all of them or throws, naming the first one it could not find. The holder
 * keeps no other state beyond these final view references.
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

public final class DialogBackupConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNeverAskAgain;

  @NonNull
  public final ImageView ivNeverAskAgain;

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

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogBackupConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNeverAskAgain, @NonNull ImageView ivNeverAskAgain,
      @NonNull LinearLayout llDialogButtons, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteCloud, @NonNull TextView tvMessage, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNeverAskAgain = clNeverAskAgain;
    this.ivNeverAskAgain = ivNeverAskAgain;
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
  public static DialogBackupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point. The root is added to it
    // by the addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_backup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // exception code. Lookups run in the order shown, so with both tv_message and tv_ok absent the
    // error names tv_message.
    missingId: {
      id = R.id.cl_never_ask_again;
      ConstraintLayout clNeverAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (clNeverAskAgain == null) {
        break missingId;
      }

      id = R.id.iv_never_ask_again;
      ImageView ivNeverAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivNeverAskAgain == null) {
        break missingId;
      }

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

      // The cast of rootView to LinearLayout throws ClassCastException if bind is handed a tree
      // whose root is some other view type.
      return new DialogBackupConfirmBinding((LinearLayout) rootView, clNeverAskAgain,
          ivNeverAskAgain, llDialogButtons, tvCancel, tvDeleteCloud, tvMessage, tvOk, tvTitle);
    }
    // The resource name, such as "com.rendatra.applock:id/tv_ok", is added to the message. The
    // exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
