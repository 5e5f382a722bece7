/*
 * Binds the views of the dialog_delete_confirm layout, whose root is a LinearLayout, to typed
 * final fields so callers skip repeated lookups. Callers either use inflate, which builds the
 * layout and then delegates to bind, or call bind directly on a root that is already inflated.
 * bind looks up ten required descendants by ID in a fixed order and passes them to the private
 * constructor, so every instance holds all ten as non-null. If any of them is absent, bind throws
 * a NullPointerException that names the first missing resource.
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

public final class DialogDeleteConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteCloud;

  @NonNull
  public final ConstraintLayout clDeleteWarning;

  @NonNull
  public final ImageView ivDeleteCloud;

  @NonNull
  public final LinearLayout llDialogButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteCloud;

  @NonNull
  public final TextView tvDeleteWarning;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that builds an instance; each view is stored once and never
   * reassigned.
   */
  private DialogDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeleteCloud, @NonNull ConstraintLayout clDeleteWarning,
      @NonNull ImageView ivDeleteCloud, @NonNull LinearLayout llDialogButtons,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteCloud, @NonNull TextView tvDeleteWarning,
      @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDeleteCloud = clDeleteCloud;
    this.clDeleteWarning = clDeleteWarning;
    this.ivDeleteCloud = ivDeleteCloud;
    this.llDialogButtons = llDialogButtons;
    this.tvCancel = tvCancel;
    this.tvDeleteCloud = tvDeleteCloud;
    this.tvDeleteWarning = tvDeleteWarning;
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
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, if given, only supplies layout params
    // for the root, and attaching is done separately below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so that, after a break, the error message can name
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_delete_cloud;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the ID is absent.
      ConstraintLayout clDeleteCloud = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteCloud == null) {
        // Breaking out skips the remaining lookups. For example, if tv_cancel is absent, id stays
        // R.id.tv_cancel and the five later lookups never run.
        break missingId;
      }

      id = R.id.cl_delete_warning;
      ConstraintLayout clDeleteWarning = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteWarning == null) {
        break missingId;
      }

      id = R.id.iv_delete_cloud;
      ImageView ivDeleteCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCloud == null) {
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

      id = R.id.tv_delete_warning;
      TextView tvDeleteWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWarning == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogDeleteConfirmBinding((LinearLayout) rootView, clDeleteCloud, clDeleteWarning,
          ivDeleteCloud, llDialogButtons, tvCancel, tvDeleteCloud, tvDeleteWarning, tvMessage,
          tvOk, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
