/*
 * Binds the dialog_invite_rate_app layout, a ConstraintLayout root holding one ImageView and four
 * TextViews. Both inflate overloads end in bind, which finds the five views among the root's
 * descendants in a fixed order. bind constructs the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first ID it could not find. The resulting
 * fields are final and non-null for the binding's lifetime.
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

public final class DialogInviteRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private DialogInviteRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRate,
      @NonNull TextView tvContent, @NonNull TextView tvLater, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRate = ivRate;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. Attaching happens in the next step,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_invite_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, with id left at the
    // failing lookup. The block itself ends in a return, so leaving it without a break never
    // reaches the throw.
    missingId: {
      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new DialogInviteRateAppBinding((ConstraintLayout) rootView, ivRate, tvContent, tvLater,
          tvRate, tvTitle);
    }
    // Example: if iv_rate and tv_content are found but tv_later is not, id is R.id.tv_later and
    // tv_rate and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
