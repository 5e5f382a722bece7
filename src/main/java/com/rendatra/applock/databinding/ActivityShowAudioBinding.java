/*
 * Binds the audio viewer screen's views to typed fields: inflate loads
 * R.layout.activity_show_audio and passes the root to bind, which resolves five children in order
 * and builds the instance, or throws NullPointerException naming the first missing id. The loading
 * view is exposed as its own LayoutLoadingViewBinding rather than as a plain view.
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

public final class ActivityShowAudioBinding implements ViewBinding {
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
   * Holds a nested binding, not a View, so its child views are reached through that object's
   * fields.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  @NonNull
  public final ViewPager2 vpAudio;

  private ActivityShowAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivRecycleBin,
      @NonNull ImageView ivRestore, @NonNull LayoutLoadingViewBinding layoutLoadingView,
      @NonNull ViewPager2 vpAudio) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecycleBin = ivRecycleBin;
    this.ivRestore = ivRestore;
    this.layoutLoadingView = layoutLoadingView;
    this.vpAudio = vpAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; addView attaches it, and
    // that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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
      // Fetched as a plain View because it is wrapped in a binding on the next line; a null here
      // still leaves through the same missing-id path.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Runs only after layout_loading_view was found, and any exception from it propagates from
      // here before vp_audio is looked up.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.vp_audio;
      ViewPager2 vpAudio = ViewBindings.findChildViewById(rootView, id);
      if (vpAudio == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityShowAudioBinding((ConstraintLayout) rootView, clTitle, ivBack, ivRecycleBin,
          ivRestore, binding_layoutLoadingView, vpAudio);
    }
    // Example: if vp_audio is absent, the first five lookups succeed, id holds R.id.vp_audio, and
    // the message ends with package:id/vp_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
