/*
 * Binds the empty-list layout's root and its two required children, an image and a text view, into
 * one holder with final fields. Either inflate overload builds the tree and passes its root to
 * bind, which casts the root, looks up the children, and throws if one is absent.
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

public final class LayoutEmptyListFileBinding implements ViewBinding {
  /**
   * Same object as clEmptyList, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyList;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final TextView tvEmptyList;

  private LayoutEmptyListFileBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmptyListFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent. parent
    // only supplies layout parameters, and addView attaches the root afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_list_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself serves as clEmptyList, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any child is searched.
      ConstraintLayout clEmptyList = (ConstraintLayout) rootView;

      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new LayoutEmptyListFileBinding((ConstraintLayout) rootView, clEmptyList, ivEmptyList,
          tvEmptyList);
    }
    // id still holds the ID of the lookup that broke out. For example, it is R.id.tv_empty_list
    // when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
