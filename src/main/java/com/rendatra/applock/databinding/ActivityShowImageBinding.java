/*
 * Inflates activity_show_image and binds six of its children. One of them, the loading view, is
 * wrapped in its own LayoutLoadingViewBinding rather than kept as a plain view. Either inflate
 * overload ends in bind, which checks each id in turn and builds the object only when all six are
 * present. A missing child aborts with its resource name, and the root must be a ConstraintLayout.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendatra.applock.R;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecycleBin;

  @NonNull
  public final ImageView ivRestore;

  /**
   * Holds the nested binding rather than a view, so views inside the loading layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final ViewPager2 vpImage;

  private ActivityShowImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecycleBin, @NonNull ImageView ivRestore,
      @NonNull LayoutLoadingViewBinding layoutLoadingView, @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecycleBin = ivRecycleBin;
    this.ivRestore = ivRestore;
    this.layoutLoadingView = layoutLoadingView;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // The order is fixed: if iv_restore and vp_image are both missing, only iv_restore is
    // reported, because the search stops there.
    missingId: {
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

      id = R.id.iv_recycle_bin;
      ImageView ivRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBin == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      // Looked up as a plain View because it is handed to the nested bind below rather than stored
      // directly.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // This runs before vp_image is searched, so an exception from the nested bind escapes this
      // method directly and bypasses the missing-id report.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.vp_image;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout, even
      // though all six children were found.
      return new ActivityShowImageBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivRecycleBin, ivRestore, binding_layoutLoadingView, vpImage);
    }
    // The message carries the full resource name, such as "com.rendatra.applock:id/vp_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
