/*
 * Wraps the dialog_request_delete layout, whose root is a LinearLayout, in an object exposing six
 * required child views. Both inflate overloads end in bind, which finds the children in a fixed
 * order and builds the binding only when all six exist. Otherwise bind throws, naming the first ID
 * it could not find. Every field is final, so a binding stays tied to the tree it was built from.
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

public final class DialogRequestDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNeverAskAgain;

  @NonNull
  public final ImageView ivNeverAskAgain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNeverAskAgain;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogRequestDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNeverAskAgain, @NonNull ImageView ivNeverAskAgain,
      @NonNull TextView tvMessage, @NonNull TextView tvNeverAskAgain, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNeverAskAgain = clNeverAskAgain;
    this.ivNeverAskAgain = ivNeverAskAgain;
    this.tvMessage = tvMessage;
    this.tvNeverAskAgain = tvNeverAskAgain;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and never added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but not attached to, the inflater still builds the root's layout
    // params from it. addView below does the attaching, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestDeleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, so the code after it runs only on
    // failure.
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_never_ask_again;
      TextView tvNeverAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverAskAgain == null) {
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

      // rootView must be the layout's LinearLayout; a root of another type throws
      // ClassCastException.
      return new DialogRequestDeleteBinding((LinearLayout) rootView, clNeverAskAgain, ivNeverAskAgain,
          tvMessage, tvNeverAskAgain, tvOk, tvTitle);
    }
    // For example, a missing tv_ok leaves id at R.id.tv_ok after four successful lookups; tv_title
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
