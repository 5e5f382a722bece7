/*
 * Binds the dialog_rate_app layout, a ConstraintLayout root, to seven final fields, one of them
 * rbRating, typed as the imported ScaleRatingBar. Both inflate overloads end in bind, which finds
 * each view among the root's descendants in a fixed order. bind builds the binding only if all
 * seven views are present. On the first absent ID it throws a NullPointerException naming that
 * resource, so a returned binding never holds a null field.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteRate;

  @NonNull
  public final LinearLayout llDialogButtons;

  /**
   * Looked up with the same generic findChildViewById as the other views, so the view at rb_rating
   * must be a ScaleRatingBar or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar rbRating;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after checking each argument for null.
   */
  private DialogRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInviteRate,
      @NonNull LinearLayout llDialogButtons, @NonNull ScaleRatingBar rbRating,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInviteRate = ivInviteRate;
    this.llDialogButtons = llDialogButtons;
    this.rbRating = rbRating;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the layout's own root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the ID just tried and breaks past the return below.
    missingId: {
      id = R.id.iv_invite_rate;
      ImageView ivInviteRate = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteRate == null) {
        break missingId;
      }

      id = R.id.ll_dialog_buttons;
      LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtons == null) {
        break missingId;
      }

      // Searched after ll_dialog_buttons and before tv_cancel, so if both rb_rating and tv_cancel
      // are absent, only rb_rating is reported.
      id = R.id.rb_rating;
      ScaleRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new DialogRateAppBinding((ConstraintLayout) rootView, ivInviteRate, llDialogButtons,
          rbRating, tvCancel, tvContent, tvOk, tvTitle);
    }
    // The name comes from the root's resources, so it reads as the full package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
