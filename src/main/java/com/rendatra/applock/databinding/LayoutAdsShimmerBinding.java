/*
 * Wraps the layout_ads_shimmer layout: its ConstraintLayout root, exposed again as clShimmer, plus
 * one ImageView and three TextViews as final fields. inflate produces the view tree from the
 * resource and hands it to bind, which casts the root, finds each child by id and throws on the
 * first absent one, so a binding only exists with every view present.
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

public final class LayoutAdsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind assigns the cast root here, so changes through either field affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clShimmer;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBodyAd;

  @NonNull
  public final TextView tvTitleAd;

  private LayoutAdsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShimmer, @NonNull ImageView ivIconAd,
      @NonNull TextView tvAction, @NonNull TextView tvBodyAd, @NonNull TextView tvTitleAd) {
    this.rootView = rootView;
    this.clShimmer = clShimmer;
    this.ivIconAd = ivIconAd;
    this.tvAction = tvAction;
    this.tvBodyAd = tvBodyAd;
    this.tvTitleAd = tvTitleAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach, so the returned root is detached and its XML layout parameters
    // are not built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run icon, action, body, title; id is written before each search, so if body and title
    // are both absent the message names tv_body_ad only. The cast of rootView comes first and
    // throws ClassCastException for a root that is not a ConstraintLayout.
    missingId: {
      ConstraintLayout clShimmer = (ConstraintLayout) rootView;

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_body_ad;
      TextView tvBodyAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyAd == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView tvTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      return new LayoutAdsShimmerBinding((ConstraintLayout) rootView, clShimmer, ivIconAd, tvAction,
          tvBodyAd, tvTitleAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
