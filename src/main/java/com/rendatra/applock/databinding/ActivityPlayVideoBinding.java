/*
 * Binds the activity_play_video layout to four typed fields: a title container, an ImageView, an
 * included loading layout wrapped in its own binding, and an ExoPlayer StyledPlayerView. The
 * inflate methods expand the layout and pass its root to bind, which resolves each id in order.
 * bind returns only when all four are present; otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.rendatra.applock.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutLoadingViewBinding layoutLoadingView;

  /**
   * Bound like any other view; bind attaches no player, so setting up playback happens outside
   * this class.
   */
  @NonNull
  public final StyledPlayerView spvVideo;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull LayoutLoadingViewBinding layoutLoadingView, @NonNull StyledPlayerView spvVideo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.layoutLoadingView = layoutLoadingView;
    this.spvVideo = spvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand below ensures bind receives this layout's root. A
    // null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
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

      id = R.id.layout_loading_view;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // The loading include is wrapped before spv_video is checked, so its nested bind runs even
      // when the player view later turns out to be missing.
      LayoutLoadingViewBinding binding_layoutLoadingView = LayoutLoadingViewBinding.bind(layoutLoadingView);

      id = R.id.spv_video;
      StyledPlayerView spvVideo = ViewBindings.findChildViewById(rootView, id);
      if (spvVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout, which is also
      // what getRoot declares.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, clTitle, ivBack,
          binding_layoutLoadingView, spvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
