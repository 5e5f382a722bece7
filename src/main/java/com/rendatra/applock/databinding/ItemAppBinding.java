/*
 * Exposes the item_app layout's views as final fields: an icon, a SwitchCompat and two text views
 * under a ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, then
 * delegates to bind. bind resolves four ids in a fixed order and aborts with a
 * NullPointerException naming the first missing one.
 */
package com.rendatra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendatra.applock.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final SwitchCompat scSelectApp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clApp,
      @NonNull ImageView ivAppIcon, @NonNull SwitchCompat scSelectApp,
      @NonNull TextView tvAppName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clApp = clApp;
    this.ivAppIcon = ivAppIcon;
    this.scSelectApp = scSelectApp;
    this.tvAppName = tvAppName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the new root, which is what bind expects, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    // Callers passing true must also pass a parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clApp = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.sc_select_app;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      SwitchCompat scSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (scSelectApp == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemAppBinding((ConstraintLayout) rootView, clApp, ivAppIcon, scSelectApp,
          tvAppName, tvStatus);
    }
    // Reached only through a break, so id names the failing lookup, for example R.id.tv_status
    // when the first three succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
