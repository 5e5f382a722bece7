/*
 * Gives typed access to the item_add_app_button layout: a root ConstraintLayout plus the icon and
 * label inside it. Both inflate overloads end in bind, which looks each child up by id and throws
 * if one is absent, so a returned object always holds every view. An instance keeps only these
 * view references.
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

public final class ItemAddAppButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ImageView ivAddApp;

  @NonNull
  public final TextView tvAddApp;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ItemAddAppButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApp, @NonNull ImageView ivAddApp, @NonNull TextView tvAddApp) {
    this.rootView = rootView;
    this.clApp = clApp;
    this.ivAddApp = ivAddApp;
    this.tvAddApp = tvAddApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next lines because, with attach set, the inflater returns the
    // parent rather than the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_add_app_button, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAppButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    ConstraintLayout clApp = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_add_app;
      ImageView ivAddApp = ViewBindings.findChildViewById(rootView, id);
      if (ivAddApp == null) {
        break missingId;
      }

      id = R.id.tv_add_app;
      TextView tvAddApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddApp == null) {
        break missingId;
      }

      return new ItemAddAppButtonBinding((ConstraintLayout) rootView, clApp, ivAddApp, tvAddApp);
    }
    // id still holds the first failed lookup: with the icon found but the label absent, it is
    // R.id.tv_add_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
