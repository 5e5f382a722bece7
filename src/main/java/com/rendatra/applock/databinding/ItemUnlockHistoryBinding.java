/*
 * Wraps the item_unlock_history layout, exposing its ConstraintLayout root as clApp and five
 * children, two ImageViews and three TextViews, as final fields. Either inflate overload, or bind
 * on an existing tree, ends in bind, which checks every child before the private constructor runs,
 * so a returned binding holds no null view.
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

public final class ItemUnlockHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, not a nested container.
   */
  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivLockType;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvIsSuccessful;

  @NonNull
  public final TextView tvTime;

  private ItemUnlockHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApp, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivLockType, @NonNull TextView tvAppName,
      @NonNull TextView tvIsSuccessful, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clApp = clApp;
    this.ivAppIcon = ivAppIcon;
    this.ivLockType = ivLockType;
    this.tvAppName = tvAppName;
    this.tvIsSuccessful = tvIsSuccessful;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent and no attach, so the root's XML layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, so bind
    // always receives the layout's own root; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_unlock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlockHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The root is cast first, then five children are looked up in declaration order with id
    // updated before each, so the thrown message names the first one missing; with only tv_time
    // absent, it names tv_time after the other four succeed.
    missingId: {
      ConstraintLayout clApp = (ConstraintLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_type;
      ImageView ivLockType = ViewBindings.findChildViewById(rootView, id);
      if (ivLockType == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_is_successful;
      TextView tvIsSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSuccessful == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemUnlockHistoryBinding((ConstraintLayout) rootView, clApp, ivAppIcon, ivLockType,
          tvAppName, tvIsSuccessful, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
