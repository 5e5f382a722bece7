/*
 * Gives typed access to the views of the empty-unlock-history layout: the root, an image and a
 * text view. inflate builds the tree and hands its root to bind. bind checks that both children
 * exist before creating the holder, so callers never get a holder with a missing view.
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

public final class LayoutEmptyUnlockHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as clEmptyList, since both are the same cast root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyList;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final TextView tvEmptyList;

  private LayoutEmptyUnlockHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyList, @NonNull ImageView ivEmptyList,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.clEmptyList = clEmptyList;
    this.ivEmptyList = ivEmptyList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout_ attributes produce no layout parameters, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_unlock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyUnlockHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is not looked up: the passed view is cast, so it must already be a
      // ConstraintLayout.
      ConstraintLayout clEmptyList = (ConstraintLayout) rootView;

      id = R.id.iv_empty_list;
      // Only views below the root are searched. A missing image view breaks out with id set to
      // R.id.iv_empty_list.
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new LayoutEmptyUnlockHistoryBinding((ConstraintLayout) rootView, clEmptyList,
          ivEmptyList, tvEmptyList);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
