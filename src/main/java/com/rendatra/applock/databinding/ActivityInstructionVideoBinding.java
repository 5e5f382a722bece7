/*
 * Binds the instruction-video layout, whose root is a ScrollView, to final fields for its title
 * bar, back image and text views. Both inflate methods end in bind, so every path checks the
 * layout in the same way. bind looks up each required view in a fixed order and builds an instance
 * only if all are found; otherwise it throws with the first missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityInstructionVideoBinding implements ViewBinding {
  /**
   * This is the very view handed to bind, cast to ScrollView, and it is what getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNokia;

  @NonNull
  public final TextView tvNokiaDescription;

  @NonNull
  public final TextView tvOpenNokia;

  @NonNull
  public final TextView tvOpenSamsung;

  @NonNull
  public final TextView tvOpenXiaomi1;

  @NonNull
  public final TextView tvOpenXiaomi2;

  @NonNull
  public final TextView tvOtherPhoneDescription;

  @NonNull
  public final TextView tvSamsung;

  @NonNull
  public final TextView tvSamsungDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaomi;

  @NonNull
  public final TextView tvXiaomiDescription;

  private ActivityInstructionVideoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView tvNokia,
      @NonNull TextView tvNokiaDescription, @NonNull TextView tvOpenNokia,
      @NonNull TextView tvOpenSamsung, @NonNull TextView tvOpenXiaomi1,
      @NonNull TextView tvOpenXiaomi2, @NonNull TextView tvOtherPhoneDescription,
      @NonNull TextView tvSamsung, @NonNull TextView tvSamsungDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvXiaomi, @NonNull TextView tvXiaomiDescription) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvNokia = tvNokia;
    this.tvNokiaDescription = tvNokiaDescription;
    this.tvOpenNokia = tvOpenNokia;
    this.tvOpenSamsung = tvOpenSamsung;
    this.tvOpenXiaomi1 = tvOpenXiaomi1;
    this.tvOpenXiaomi2 = tvOpenXiaomi2;
    this.tvOtherPhoneDescription = tvOtherPhoneDescription;
    this.tvSamsung = tvSamsung;
    this.tvSamsungDescription = tvSamsungDescription;
    this.tvTitle = tvTitle;
    this.tvXiaomi = tvXiaomi;
    this.tvXiaomiDescription = tvXiaomiDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached, so the caller must put getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here, so the inflated root, not the parent, is returned and attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_instruction_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id therefore fails here with the same exception as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw, with id still set to the failed
    // lookup; each id assignment must stay before its lookup for the message to name the right
    // view.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported: if both iv_back and
      // tv_title are absent, id is R.id.iv_back at the break.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_nokia;
      TextView tvNokia = ViewBindings.findChildViewById(rootView, id);
      if (tvNokia == null) {
        break missingId;
      }

      id = R.id.tv_nokia_description;
      TextView tvNokiaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNokiaDescription == null) {
        break missingId;
      }

      id = R.id.tv_open_nokia;
      TextView tvOpenNokia = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNokia == null) {
        break missingId;
      }

      id = R.id.tv_open_samsung;
      TextView tvOpenSamsung = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSamsung == null) {
        break missingId;
      }

      id = R.id.tv_open_xiaomi1;
      TextView tvOpenXiaomi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenXiaomi1 == null) {
        break missingId;
      }

      id = R.id.tv_open_xiaomi2;
      TextView tvOpenXiaomi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenXiaomi2 == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_description;
      TextView tvOtherPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_samsung;
      TextView tvSamsung = ViewBindings.findChildViewById(rootView, id);
      if (tvSamsung == null) {
        break missingId;
      }

      id = R.id.tv_samsung_description;
      TextView tvSamsungDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSamsungDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiaomi;
      TextView tvXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaomi == null) {
        break missingId;
      }

      id = R.id.tv_xiaomi_description;
      TextView tvXiaomiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaomiDescription == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new ActivityInstructionVideoBinding((ScrollView) rootView, clTitle, ivBack, tvNokia,
          tvNokiaDescription, tvOpenNokia, tvOpenSamsung, tvOpenXiaomi1, tvOpenXiaomi2,
          tvOtherPhoneDescription, tvSamsung, tvSamsungDescription, tvTitle, tvXiaomi,
          tvXiaomiDescription);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.rendatra.applock:id/tv_title", which names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
