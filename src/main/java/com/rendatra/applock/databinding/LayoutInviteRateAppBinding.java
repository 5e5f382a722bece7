/*
 * Collects the invite-rate layout's views into one holder: the root, two nested containers, an
 * image and five text views. Either inflate overload creates the tree and forwards its root to
 * bind. bind looks up each child in field order, casts the root, and either returns a complete
 * holder or throws naming the first missing ID. The holder has only final fields, set once by the
 * private constructor.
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

public final class LayoutInviteRateAppBinding implements ViewBinding {
  /**
   * Same object as clRate, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGood;

  @NonNull
  public final ConstraintLayout clNotGood;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ImageView ivInviteRate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotGood;

  @NonNull
  public final TextView tvThankUser;

  private LayoutInviteRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGood, @NonNull ConstraintLayout clNotGood,
      @NonNull ConstraintLayout clRate, @NonNull ImageView ivInviteRate,
      @NonNull TextView tvContent, @NonNull TextView tvGood, @NonNull TextView tvMessage,
      @NonNull TextView tvNotGood, @NonNull TextView tvThankUser) {
    this.rootView = rootView;
    this.clGood = clGood;
    this.clNotGood = clNotGood;
    this.clRate = clRate;
    this.ivInviteRate = ivInviteRate;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvMessage = tvMessage;
    this.tvNotGood = tvNotGood;
    this.tvThankUser = tvThankUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until the caller adds it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_invite_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteRateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups are generic: the declared type on the left decides the cast, so a child with this
      // ID but another view class throws ClassCastException.
      id = R.id.cl_good;
      ConstraintLayout clGood = ViewBindings.findChildViewById(rootView, id);
      if (clGood == null) {
        break missingId;
      }

      id = R.id.cl_not_good;
      ConstraintLayout clNotGood = ViewBindings.findChildViewById(rootView, id);
      if (clNotGood == null) {
        break missingId;
      }

      // This cast sits between lookups, so order decides which error appears. If the root is not a
      // ConstraintLayout but cl_good is missing, the NullPointerException for cl_good comes first.
      // Otherwise this cast throws ClassCastException before iv_invite_rate is checked.
      ConstraintLayout clRate = (ConstraintLayout) rootView;

      id = R.id.iv_invite_rate;
      ImageView ivInviteRate = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteRate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_not_good;
      TextView tvNotGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGood == null) {
        break missingId;
      }

      id = R.id.tv_thank_user;
      TextView tvThankUser = ViewBindings.findChildViewById(rootView, id);
      if (tvThankUser == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new LayoutInviteRateAppBinding((ConstraintLayout) rootView, clGood, clNotGood, clRate,
          ivInviteRate, tvContent, tvGood, tvMessage, tvNotGood, tvThankUser);
    }
    // For example, with every view present except tv_thank_user, id is R.id.tv_thank_user here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
