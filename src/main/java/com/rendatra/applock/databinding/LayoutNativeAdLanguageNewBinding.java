/*
 * Gives typed access to the views of a native-ad layout whose root is a NativeAdView from the
 * Google Mobile Ads SDK. Either inflate overload builds the view tree and forwards its root to
 * bind, which looks up all ten child views and builds a holder with final fields. No child field
 * is the root itself; the root is reachable only through getRoot. A holder exists only when every
 * child was found, so callers can use each field without null checks.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutNativeAdLanguageNewBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so bind throws ClassCastException if the inflated or passed root is any
   * other view.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvMedia;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final RelativeLayout rlTitleAd;

  @NonNull
  public final TextView tvAdAttribution;

  @NonNull
  public final TextView tvBodyAd;

  @NonNull
  public final TextView tvTitleAd;

  private LayoutNativeAdLanguageNewBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adCallToAction, @NonNull MediaView adMedia,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout clTitle,
      @NonNull CardView cvMedia, @NonNull ImageView ivIconAd,
      @NonNull RelativeLayout rlTitleAd, @NonNull TextView tvAdAttribution,
      @NonNull TextView tvBodyAd, @NonNull TextView tvTitleAd) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adMedia = adMedia;
    this.clAd = clAd;
    this.clTitle = clTitle;
    this.cvMedia = cvMedia;
    this.ivIconAd = ivIconAd;
    this.rlTitleAd = rlTitleAd;
    this.tvAdAttribution = tvAdAttribution;
    this.tvBodyAd = tvBodyAd;
    this.tvTitleAd = tvTitleAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdLanguageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes give no layout parameters, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdLanguageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ad root rather than parent. addView then
    // attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad_language_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdLanguageNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order follows field order. If several views are absent, the first in this sequence,
      // starting with ad_call_to_action, is the one reported.
      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The generic lookup casts to MediaView, so a child with this ID of some other view type
      // throws ClassCastException instead of breaking out.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cv_media;
      CardView cvMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvMedia == null) {
        break missingId;
      }

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.rl_title_ad;
      RelativeLayout rlTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_attribution;
      TextView tvAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAttribution == null) {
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

      // The root cast happens only here, after all ten lookups, so missing children are reported
      // before a wrong root type surfaces as ClassCastException.
      return new LayoutNativeAdLanguageNewBinding((NativeAdView) rootView, adCallToAction, adMedia,
          clAd, clTitle, cvMedia, ivIconAd, rlTitleAd, tvAdAttribution, tvBodyAd, tvTitleAd);
    }
    // For example, if only tv_title_ad is absent, the nine earlier lookups pass, id ends as
    // R.id.tv_title_ad, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
