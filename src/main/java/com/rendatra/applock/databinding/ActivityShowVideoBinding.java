/*
 * Inflates activity_show_video and binds six of its children. The loading view is wrapped in a
 * nested LayoutLoadingViewBinding instead of being stored as a View. Both inflate overloads pass
 * the inflated root to bind. bind checks each id in order and calls the private constructor only
 * when all are found. A missing child ends bind with a NullPointerException naming the resource,
 * and the root must be a ConstraintLayout.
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

public final class ActivityShowVideoBinding implements ViewBinding {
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
   * A nested binding rather than a view; children of the loading layout are reached through its
   * fields.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final ViewPager2 vpVideoThumbnail;

  /**
   * Private, so instances exist only after bind has found all six children. Arguments are stored
   * as given.
   */
  private ActivityShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecycleBin, @NonNull ImageView ivRestore,
      @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull ViewPager2 vpVideoThumbnail) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecycleBin = ivRecycleBin;
    this.ivRestore = ivRestore;
    this.layoutLoadingView = layoutLoadingView;
    this.vpVideoThumbnail = vpVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // Search order is fixed: if iv_back and iv_restore are both absent, iv_back is reported and
    // nothing after it is searched.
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
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Runs before vp_video_thumbnail is searched, so an exception from the nested bind leaves
      // this method directly.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.vp_video_thumbnail;
      ViewPager2 vpVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoThumbnail == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException even with all six
      // children present.
      return new ActivityShowVideoBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivRecycleBin, ivRestore, binding_layoutLoadingView, vpVideoThumbnail);
    }
    // The message carries the full resource name, such as
    // "com.rendatra.applock:id/vp_video_thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
