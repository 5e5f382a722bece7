/*
 * Binds the activity_request_contact_permission layout to five typed fields: a Button, two
 * ImageViews and two TextViews under a ConstraintLayout root. inflate expands the layout without
 * letting the inflater attach it, optionally adds it to the parent, and then calls bind, which
 * resolves each id in a fixed order. The private constructor runs only when all five are found, so
 * no field of a returned instance is null. The first absent id aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ActivityRequestContactPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btEnablePermission;

  @NonNull
  public final ImageView ivAccessStorage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccessStorage;

  @NonNull
  public final TextView tvAccessStorageContent;

  /**
   * Private, so bind is the only way in, after all lookups succeed. The two ImageView parameters
   * and the two TextView parameters share types, so the argument order here and in bind's call
   * must stay aligned.
   */
  private ActivityRequestContactPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btEnablePermission, @NonNull ImageView ivAccessStorage,
      @NonNull ImageView ivClose, @NonNull TextView tvAccessStorage,
      @NonNull TextView tvAccessStorageContent) {
    this.rootView = rootView;
    this.btEnablePermission = btEnablePermission;
    this.ivAccessStorage = ivAccessStorage;
    this.ivClose = ivClose;
    this.tvAccessStorage = tvAccessStorage;
    this.tvAccessStorageContent = tvAccessStorageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from a non-null parent, but attachment is done by hand, so the returned
    // binding wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_request_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestContactPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Checked first, so if both the button and a later view are absent, the exception names
      // bt_enable_permission.
      id = R.id.bt_enable_permission;
      Button btEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (btEnablePermission == null) {
        break missingId;
      }

      id = R.id.iv_access_storage;
      ImageView ivAccessStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessStorage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_access_storage;
      TextView tvAccessStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessStorage == null) {
        break missingId;
      }

      id = R.id.tv_access_storage_content;
      TextView tvAccessStorageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessStorageContent == null) {
        break missingId;
      }

      return new ActivityRequestContactPermissionBinding((ConstraintLayout) rootView,
          btEnablePermission, ivAccessStorage, ivClose, tvAccessStorage, tvAccessStorageContent);
    }
    // getResourceName converts the id of the failed lookup into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
