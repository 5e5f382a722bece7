/*
 * Binds the activity_add_image_video layout to typed fields, including a tab layout, a ViewPager2
 * and a frame container. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and hand the root to bind. bind resolves the seven required children
 * by id and creates the instance only if every lookup succeeds. Otherwise it throws with the first
 * missing id.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendatra.applock.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddImageVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding built from the included loading layout, not a plain View.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final TabLayout tlImageVideo;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpImageVideo;

  /**
   * Reachable only from bind, so every field is non-null once construction finishes.
   */
  private ActivityAddImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull TabLayout tlImageVideo, @NonNull TextView tvHide, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpImageVideo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.layoutLoadingView = layoutLoadingView;
    this.tlImageVideo = tlImageVideo;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
    this.vpImageVideo = vpImageVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the check below so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_add_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddImageVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // A null lookup breaks to the code after this block; only a run with every view found reaches
    // the return.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, which is done only after the null check
      // above.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.tl_image_video;
      TabLayout tlImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (tlImageVideo == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_image_video;
      ViewPager2 vpImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpImageVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddImageVideoBinding((ConstraintLayout) rootView, clTitle, flContainer,
          ivBack, binding_layoutLoadingView, tlImageVideo, tvHide, tvTitle, vpImageVideo);
    }
    // For example, if vp_image_video is the only missing view, id holds R.id.vp_image_video at the
    // break, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
