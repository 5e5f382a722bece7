/*
 * Wraps the item_show_video layout in an object that holds its root and two ImageView children as
 * final fields, so callers skip repeated id lookups. Both inflate overloads build the tree and
 * hand it to bind, the only caller of the private constructor.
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

public final class ItemShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind casts the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clThumbnail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clThumbnail, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.clThumbnail = clThumbnail;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // happens below and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; with
    // both children missing, the message names iv_play. A root that is not a ConstraintLayout
    // fails the cast with ClassCastException before any lookup.
    missingId: {
      ConstraintLayout clThumbnail = (ConstraintLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      return new ItemShowVideoBinding((ConstraintLayout) rootView, clThumbnail, ivPlay, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
